package com.talvenia.selravio.views.sendmoney.scheduledtransfer;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * List of scheduled SEPA transfers, opened from the navigation menu and MainPresenter.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class SepaScheduledTransferListActivity extends SelravioActivity {
}
