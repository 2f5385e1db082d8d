package com.talvenia.selravio.views.card;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * New card order screen, opened by CardStatusBanner with the selected card.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class IssueNewCardActivity extends SelravioActivity {
}
