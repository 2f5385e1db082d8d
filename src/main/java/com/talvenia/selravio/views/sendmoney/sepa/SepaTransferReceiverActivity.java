package com.talvenia.selravio.views.sendmoney.sepa;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Receiver entry of a SEPA transfer, opened by SepaTransferNavigator and TransactionNavigator.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class SepaTransferReceiverActivity extends SelravioActivity {
}
