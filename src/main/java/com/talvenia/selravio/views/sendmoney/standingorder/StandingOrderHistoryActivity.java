/*
 * Standing-order history screen: SepaHistoryActivity does the work, and this subclass only
 * supplies a StandingOrderInputPresenter built on its binding.
 */
package com.talvenia.selravio.views.sendmoney.standingorder;

import com.talvenia.selravio.views.sendmoney.SepaHistoryActivity;

import unnamed.SepaHistoryBinding;
import unnamed.StandingOrderInputPresenter;
import unnamed.TransactionListPresenter;

public class StandingOrderHistoryActivity
        extends SepaHistoryActivity {

    @Override
    protected TransactionListPresenter createPresenter(SepaHistoryBinding binding) {
        return new StandingOrderInputPresenter(binding);
    }
}
