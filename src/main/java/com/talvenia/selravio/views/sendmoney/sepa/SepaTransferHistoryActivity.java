/*
 * The same inherited SEPA history screen as the scheduled-transfer one, differing only in its
 * presenter: createPresenter returns a SepaTransferHistoryPresenter built on the history binding.
 * That presenter handles both picking a past transfer and starting with a blank receiver.
 */
package com.talvenia.selravio.views.sendmoney.sepa;

import com.talvenia.selravio.views.sendmoney.SepaHistoryActivity;

import unnamed.SepaHistoryBinding;
import unnamed.SepaTransferHistoryPresenter;
import unnamed.TransactionListPresenter;

/**
 * The SEPA transfer history that the navigation menu and TransferNavigator open as the first step of
 * a transfer: a past SEPA transfer is picked as the template of the receiver, or a blank receiver is
 * opened (SepaTransferHistoryPresenter). No file of the first commit holds it; it is the history
 * screen (as StandingOrderHistoryActivity is for standing orders) with the SEPA transfer's presenter.
 */
public class SepaTransferHistoryActivity extends SepaHistoryActivity {

    @Override
    protected TransactionListPresenter createPresenter(SepaHistoryBinding binding) {
        return new SepaTransferHistoryPresenter(binding);
    }
}
