/*
 * Info screen for standing orders: sets its layout through data binding and uses the included
 * toolbar as the action bar with a fixed title.
 */
package com.talvenia.selravio.views.sendmoney.standingorder;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ContainerIncludeBinding;

public class StandingOrderInfoActivity
        extends SelravioActivity {

    ContainerIncludeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_standing_order_info);

        // This field is valid only after setContentView has assigned the binding.
        Toolbar toolbar = this.binding.includedBinding.toolbar;
        setSupportActionBar(toolbar);
        setupToolbarWithTitleRes(toolbar, R.string.standing_order_info_title);
    }
}
