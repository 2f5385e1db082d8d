/*
 * Reuses the SEPA history screen and supplies only its presenter: createPresenter returns a
 * SepaInputPresenter built on the history binding. Picking a past transfer or entering one by hand
 * is therefore handled by that presenter, and everything else is inherited from
 * SepaHistoryActivity.
 */
package com.talvenia.selravio.views.sendmoney.scheduledtransfer;

import com.talvenia.selravio.views.sendmoney.SepaHistoryActivity;

import unnamed.SepaHistoryBinding;
import unnamed.SepaInputPresenter;
import unnamed.TransactionListPresenter;

/**
 * The history that the scheduled-transfer list opens (StandingOrderNavigator.openHistory): a past
 * SEPA transfer is picked as the template of a scheduled one, or one is entered by hand
 * (SepaInputPresenter). No file of the first commit holds it; it is the history screen (as
 * StandingOrderHistoryActivity is for standing orders) with the scheduled-transfer presenter.
 */
public class ShceduleTransferHistoryActivity extends SepaHistoryActivity {

    @Override
    protected TransactionListPresenter createPresenter(SepaHistoryBinding binding) {
        return new SepaInputPresenter(binding);
    }
}
