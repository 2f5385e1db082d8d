package com.talvenia.selravio.views.sendmoney.sepa;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * SEPA transfer history, opened from the navigation menu and TransferNavigator.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class SepaTransferHistoryActivity extends SelravioActivity {
}
