/*
 * Shows outgoing SEPA statistics in a settings-options layout whose title shows the amount text
 * from TransactionDetailsView. The first row holds the average, the second the transaction count
 * and the third the total sent. Each row's value view is registered with SendMoneyStatisticsView
 * during inflation.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

import unnamed.SettingsOptionsBinding;
import unnamed.TransactionDetailsView;

public class SepaRemoteIbanStatisticsView extends SendMoneyStatisticsView {

    protected SettingsOptionsBinding binding;

    /**
     * Set after the superclass constructor returns; only initView, called from setData, reads it.
     */
    private TransactionDetailsView details;

    public SepaRemoteIbanStatisticsView(Context context, ViewGroup container, TransactionDetailsView details) {
        super(context, container);
        this.details = details;
    }

    @Override
    protected void inflateBinding() {
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.settings_options, container, true);
        setPreviousTransactions(binding.secondRowBinding.label);
        setPreviousTransactionsData(binding.secondRowBinding.value);
        setAverageData(binding.firstRowBinding.value);
        setTotalData(binding.thirdRowBinding.value);
    }

    @Override
    protected void initView() {

        binding.titleBinding.text.setText(details.getAmountText());
    }

    @Override
    public void setActionButton() {
        actionButton = binding.footerBinding.button;
    }


    @Override
    public void setActionListener(View.OnClickListener listener) {
        binding.footerBinding.button.setOnClickListener(listener);
    }

    @Override
    protected void setAverageData(ResultTransactionsFiltered filtered) {
        super.setAverageData(filtered);

        binding.firstRowBinding.label.setText(R.string.txDetails_average_sct_payout_text);
    }

    @Override
    protected void setTotalReceivedData(ResultTransactionsFiltered filtered) {
        // Does not call super: it writes the outgoing amount straight into the third row's value,
        // the same view registered with setTotalData, so the parent's incoming amount is never
        // shown here.
        binding.thirdRowBinding.value.setText(filtered.getMetaData().getOutgoingAmountNormalize());

        binding.thirdRowBinding.label.setText(R.string.txDetails_sent_sct_text);
    }

}
