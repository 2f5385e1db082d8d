package com.talvenia.selravio.views.sendmoney.sepa;

import com.talvenia.selravio.views.sendmoney.SepaHistoryActivity;

import unnamed.SearchListBinding2;
import unnamed.SepaInputPresenter;
import unnamed.TransactionListPresenter;

/**
 * The SEPA transfer history that the navigation menu and TransferNavigator open: a past SEPA transfer
 * is picked as the template of a new one, or one is entered by hand (SepaInputPresenter). No file of
 * the first commit holds it; it is the history screen (as StandingOrderHistoryActivity is for standing
 * orders) with the SEPA presenter.
 */
public class SepaTransferHistoryActivity extends SepaHistoryActivity {

    @Override
    protected TransactionListPresenter createPresenter(SearchListBinding2 binding) {
        return new SepaInputPresenter(binding);
    }
}
