/*
 * Standing-order list screen: SepaListActivity handles the list, and this subclass only supplies a
 * StandingOrderListPresenter for its swipe list binding.
 */
package com.talvenia.selravio.views.sendmoney.standingorder;

import com.talvenia.selravio.views.sendmoney.SepaListActivity;

import unnamed.BaseStandingOrderView;
import unnamed.StandingOrderListPresenter;
import unnamed.SwipeListBinding;

public class StandingOrderListActivity extends SepaListActivity {
    @Override
    protected BaseStandingOrderView createPresenter(SwipeListBinding listBinding) {
        return new StandingOrderListPresenter(listBinding);
    }
}
