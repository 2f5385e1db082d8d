/*
 * Shows the fee schedule screen: inflates the text_info layout, hands its binding to a
 * LinkedTextSetter kept in the inherited viewModel field, and sets the toolbar title.
 */
package com.talvenia.selravio.views.feeschedule;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.DetailTextBinding;
import unnamed.LinkedTextSetter;

public class FeeScheduleActivity extends SelravioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DetailTextBinding b = DataBindingUtil.setContentView(this, R.layout.text_info);
        viewModel = new LinkedTextSetter(this, b);

        setupToolbarWithTitleRes(b.info.toolbar, R.string.drawer_item_fee_schedule);
    }
}
