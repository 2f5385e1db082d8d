package com.talvenia.selravio.views.sendmoney;

import com.talvenia.selravio.views.SelravioActivity;

import unnamed.BaseStandingOrderView;
import unnamed.SwipeListBinding;

/**
 * Base of the swipeable order lists (StandingOrderListActivity); the list adapters start the PIN
 * screen for a deletion from it and wait for the result. No file of the first commit holds it;
 * written from its callers: each subclass names the presenter of its list.
 */
public abstract class SepaListActivity extends SelravioActivity {

    protected BaseStandingOrderView presenter;

    protected abstract BaseStandingOrderView createPresenter(SwipeListBinding listBinding);
}
