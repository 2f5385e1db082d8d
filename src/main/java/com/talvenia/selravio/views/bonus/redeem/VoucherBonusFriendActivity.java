/*
 * Redeem picker whose presenter, AffiliateRedeemPresenter, is built on the data-bound
 * activity_redeem layout and gets this screen as host and BookingView. The screen only forwards
 * lifecycle: onStart and onStop call presenter.onDismiss and presenter.onAction, and onDestroy
 * calls presenter.refresh.
 */
package com.talvenia.selravio.views.bonus.redeem;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.AffiliateRedeemPresenter;
import unnamed.BookingView;
import unnamed.RedeemPickerBinding;

/**
 * Bonus voucher for a friend, opened from the bonus redeem tab and SendBonusBanner: the redeem
 * picker (activity_redeem, RedeemPickerBinding) run by AffiliateRedeemPresenter, which sends the
 * chosen amount on to the contacts step.
 */
public class VoucherBonusFriendActivity extends SelravioActivity implements BookingView {

    private AffiliateRedeemPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RedeemPickerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem);
        // The screen is passed twice, once as the host activity and once as the BookingView.
        presenter = new AffiliateRedeemPresenter(this, binding, this);
    }

    /** The presenter keeps the customer and dashboard up to date while the screen shows. */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.onDismiss();
    }

    @Override
    protected void onStop() {
        // Called before super.onStop, as the mirror of onStart, where the presenter is called
        // after super.onStart.
        presenter.onAction();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The null check keeps onDestroy from throwing when onCreate stopped before the presenter
        // was built.
        if (presenter != null) {
            presenter.refresh();
        }
        super.onDestroy();
    }
}
