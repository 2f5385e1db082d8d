package com.talvenia.selravio.views.card.inputcodes;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * CVC entry for a renewed card's activation, opened by CardStatusBanner.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class CvcActivateRenewalActivity extends SelravioActivity {
}
