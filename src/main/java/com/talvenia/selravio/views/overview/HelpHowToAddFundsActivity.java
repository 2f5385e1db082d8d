package com.talvenia.selravio.views.overview;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * How-to-add-funds help, opened from the overview (BaseViewHolder).
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class HelpHowToAddFundsActivity extends SelravioActivity {
}
