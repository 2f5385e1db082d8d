package com.talvenia.selravio.views.card.inputcodes;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * CVC validation, opened by PayPinDialogs.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class CvcValidationActivity extends SelravioActivity {
}
