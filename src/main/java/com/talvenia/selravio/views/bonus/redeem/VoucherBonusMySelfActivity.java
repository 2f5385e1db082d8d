/*
 * Redeem picker run by SendBonusRedeemPresenter over the data-bound activity_redeem layout, with
 * this screen as host and BookingView. Lifecycle is all it forwards: onStart calls onDismiss,
 * onStop calls onAction, and onDestroy calls refresh.
 */
package com.talvenia.selravio.views.bonus.redeem;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.SendBonusRedeemPresenter;
import unnamed.BookingView;
import unnamed.RedeemPickerBinding;

/**
 * Bonus voucher for oneself, opened from the bonus redeem tab: the redeem
 * picker (activity_redeem, RedeemPickerBinding) run by SendBonusRedeemPresenter, which redeems the
 * chosen amount.
 */
public class VoucherBonusMySelfActivity extends SelravioActivity implements BookingView {

    private SendBonusRedeemPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RedeemPickerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem);
        // The same screen serves as both the host activity and the BookingView.
        presenter = new SendBonusRedeemPresenter(this, binding, this);
    }

    /** The presenter keeps the customer and dashboard up to date while the screen shows. */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.onDismiss();
    }

    @Override
    protected void onStop() {
        // The presenter is called before super.onStop, the mirror of onStart.
        presenter.onAction();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Guards against an onCreate that ended before the presenter existed.
        if (presenter != null) {
            presenter.refresh();
        }
        super.onDestroy();
    }
}
