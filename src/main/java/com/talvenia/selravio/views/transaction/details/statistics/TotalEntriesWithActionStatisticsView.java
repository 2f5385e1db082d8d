/*
 * Shows only the number of filtered entries in a two-item list, with a footer button as the single
 * action button that hideActionButton hides and setActionListener wires.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

import unnamed.TwoItemListBinding;

public class TotalEntriesWithActionStatisticsView extends StatisticsView {

    /**
     * Filled during the superclass constructor, before this class's constructor body runs; leaving
     * it without an initializer keeps that value.
     */
    private TwoItemListBinding binding;

    public TotalEntriesWithActionStatisticsView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void inflateBinding() {
        // attachToRoot is true, so the layout is added to the passed container rather than to this
        // view.
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.two_item_list, container, true);

    }

    @Override
    protected void bindLabels() {
        binding.item.label.setText(R.string.txDetails_statisics_transactions);
    }

    @Override
    public void setActionButton() {
        actionButton = binding.footer.button;
    }

    @Override
    public void setActionListener(View.OnClickListener listener) {
        binding.footer.button.setOnClickListener(listener);
    }

    @Override
    public void setData(ResultTransactionsFiltered filtered) {
        binding.item.value.setText(filtered.getCollectionData().getTotalEntriesForDisplay());
    }


}
