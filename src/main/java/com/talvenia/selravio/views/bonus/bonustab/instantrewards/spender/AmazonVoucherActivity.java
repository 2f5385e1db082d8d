/*
 * Voucher screen that only inflates its layout through data binding and installs the toolbar from
 * the included layout; no code here fills its views.
 */
package com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ActivityAmazonVoucherBinding;

/**
 * Amazon voucher screen, opened from the bonus redeem tab (BonusRedeemFragment), whose voucher
 * header moves into this screen's voucher (activity_amazon_voucher, ActivityAmazonVoucherBinding).
 * No first-commit logic fills it.
 */
public class AmazonVoucherActivity extends SelravioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both sets the content view and returns the binding, so no
        // separate setContentView call is needed.
        ActivityAmazonVoucherBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_amazon_voucher);
        // The toolbar lives in the included layout and is reached through includedBinding.
        setupToolbar(binding.includedBinding.toolbar);
    }
}
