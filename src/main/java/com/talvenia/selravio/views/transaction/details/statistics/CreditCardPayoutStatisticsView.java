/*
 * Base for statistics views built on a four-item list: the second item shows the number of
 * filtered entries, the first the average amount and the third the total amount. Subclasses supply
 * only bindLabels, so label text comes from them while the values and the footer button come from
 * here.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

import unnamed.FourItemListBinding;

public abstract class CreditCardPayoutStatisticsView extends StatisticsView {

    /**
     * Protected so subclasses can label the items; it is set during the superclass constructor, so
     * it must keep no initializer.
     */
    protected FourItemListBinding binding;

    public CreditCardPayoutStatisticsView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void inflateBinding() {

        binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.four_item_list, container, true);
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
        binding.secondItem.value.setText(filtered.getCollectionData().getTotalEntriesForDisplay());
        binding.firstItem.value.setText(filtered.getMetaData().getAverageAmountNormalize());
        binding.thirdItem.value.setText(filtered.getMetaData().getTotalAmountNormalize());
    }
}
