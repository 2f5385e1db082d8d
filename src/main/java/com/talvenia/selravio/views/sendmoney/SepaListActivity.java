package com.talvenia.selravio.views.sendmoney;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.BaseStandingOrderView;
import unnamed.RecyclerItemClickListener;
import unnamed.SwipeListBinding;

/**
 * Base of the swipeable order lists (StandingOrderListActivity); the list adapters start the PIN
 * screen for a deletion from it and wait for the result. No file of the first commit holds it;
 * written from its callers: each subclass names the presenter of its list, which the list
 * (activity_sepa_list, bound by SwipeListBinding) is handed to: a row opens its order, the empty
 * state's button a new one, and the list follows the orders as they load.
 */
public abstract class SepaListActivity extends SelravioActivity {

    protected BaseStandingOrderView presenter;

    protected abstract BaseStandingOrderView createPresenter(SwipeListBinding listBinding);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sepa_list);
        presenter = createPresenter(binding);
        presenter.setActivity(this);
        presenter.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onActivityReady(SepaListActivity.this);
            }
        }, new RecyclerItemClickListener<>(this, new RecyclerItemClickListener.ItemClickCallback<SepaStandingOrder>() {
            @Override
            public void onItemClick(SepaStandingOrder order) {
                presenter.onOrderSelected(order);
            }
        }));
        presenter.handleIntent(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.registerListener();
    }

    @Override
    protected void onStop() {
        presenter.unregisterListener();
        super.onStop();
    }
}
