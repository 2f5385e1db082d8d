package com.talvenia.selravio.views.cardselection;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Card choice screen, opened by CardStatusBanner with the available cards and the card mode as extras.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class AvailableCardsSelectionActivity extends SelravioActivity {
}
