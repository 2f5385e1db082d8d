package com.talvenia.selravio.views.sendmoney;

import com.talvenia.selravio.views.SelravioActivity;

import unnamed.SearchListBinding2;
import unnamed.TransactionListPresenter;

/**
 * Base of the searchable transfer histories (StandingOrderHistoryActivity). No file of the first commit
 * holds it; written from its subclass, which names the presenter of its list.
 */
public abstract class SepaHistoryActivity extends SelravioActivity {

    protected TransactionListPresenter presenter;

    protected abstract TransactionListPresenter createPresenter(SearchListBinding2 binding);
}
