/*
 * Hosts the spending statistics screen. It binds the layout, hands the activity and binding to a
 * SpendingStatisticsFragment stored as the view model, and forwards pause and resume to it as
 * onConfirm and onFinished.
 */
package com.talvenia.selravio.views.statistics;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ActivityPfmBinding;
import unnamed.SpendingStatisticsFragment;

public class PfmActivity extends SelravioActivity<SpendingStatisticsFragment> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPfmBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_pfm);
        // Created on every onCreate, so a recreated activity gets a fresh instance.
        viewModel = new SpendingStatisticsFragment(this, binding);
    }

    /**
     * Pause is forwarded as onConfirm and resume as onFinished, and these are the only lifecycle
     * calls the view model receives from this activity.
     */
    @Override protected void onPause() {
        super.onPause();

        if(viewModel != null)
            viewModel.onConfirm();
    }

    @Override protected void onResume() {
        super.onResume();

        if(viewModel != null)
            viewModel.onFinished();
    }
}
