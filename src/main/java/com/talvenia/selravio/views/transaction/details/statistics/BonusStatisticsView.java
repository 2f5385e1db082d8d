/*
 * Shows bonus statistics in a three-panel layout: the header panel shows how many entries the
 * filtered result holds and the action panel shows their total amount. Inflation, action-button
 * choice and label text all run from the StatisticsView constructor, so the binding exists before
 * setData or setActionListener is called.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;
import com.talvenia.selravio.data.models.transaction.statistics.TransactionStatisticsMetaData;

import unnamed.ThreePanelBinding;

public class BonusStatisticsView extends StatisticsView {

    /**
     * Assigned while the superclass constructor runs, so a field initializer here would run
     * afterwards and overwrite it.
     */
    private ThreePanelBinding binding;

    public BonusStatisticsView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void inflateBinding() {
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.three_panel, container, true);

    }

    @Override
    protected void bindLabels() {
        binding.headerBinding.label.setText(R.string.txDetails_statisics_transactions);
        binding.actionBinding.button.setText(R.string.txDetails_bonus_button_text);
    }

    @Override
    public void setActionButton() {
        actionButton = binding.contentBinding.button;
    }

    @Override
    public void setActionListener(View.OnClickListener listener) {
        // Both the content and the action buttons get the same listener, while hideActionButton
        // hides only the content button chosen in setActionButton.
        binding.contentBinding.button.setOnClickListener(listener);
        binding.actionBinding.button.setOnClickListener(listener);
    }

    @Override
    public void setData(ResultTransactionsFiltered filtered) {
        binding.headerBinding.value.setText(filtered.getCollectionData().getTotalEntriesForDisplay());
        final TransactionStatisticsMetaData metaData = filtered.getMetaData();
        binding.actionBinding.value.setText(metaData.getTotalAmountNormalize());
    }
}
