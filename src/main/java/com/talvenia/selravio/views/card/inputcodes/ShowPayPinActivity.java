package com.talvenia.selravio.views.card.inputcodes;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Shows the pay PIN handed in as a string extra by PayPinDialogs.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class ShowPayPinActivity extends SelravioActivity {
}
