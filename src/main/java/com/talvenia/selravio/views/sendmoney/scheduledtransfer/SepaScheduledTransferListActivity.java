package com.talvenia.selravio.views.sendmoney.scheduledtransfer;

import com.talvenia.selravio.views.sendmoney.SepaListActivity;

import unnamed.BaseStandingOrderView;
import unnamed.StandingOrdersListFragment;
import unnamed.SwipeListBinding;

/**
 * The list of scheduled SEPA transfers that the navigation menu, MainPresenter and TransferNavigator
 * open; its rows delete through the PIN screen (StandingOrderListAdapter). No file of the first commit
 * holds it; it is the swipeable order list (as StandingOrderListActivity is) with the presenter whose
 * adapter deletes scheduled transfers.
 */
public class SepaScheduledTransferListActivity extends SepaListActivity {

    @Override
    protected BaseStandingOrderView createPresenter(SwipeListBinding listBinding) {
        // This presenter's adapter deletes scheduled transfers through the PIN screen.
        return new StandingOrdersListFragment(listBinding);
    }
}
