/*
 * Shows sent-money statistics for one recipient in a panel with header, legend, chart, footer and
 * summary sections. inflateBinding registers the legend, chart and footer text views with
 * SendMoneyStatisticsView. That class's setData then calls initView to fill the header from the
 * TransactionDetailsView, and afterwards fills the registered views from the filtered result. The
 * average and footer overrides add labels naming the recipient of the first filtered transaction.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;
import com.talvenia.selravio.data.models.transactiondetails.Recipient;

import java.util.List;

import unnamed.ContactAvatarHelper;
import unnamed.StatsPanelBinding;
import unnamed.TransactionDetailsView;

public class P2pRemoteIbanStatisticsView extends SendMoneyStatisticsView {

    protected StatsPanelBinding binding;

    /**
     * Assigned only after the superclass constructor returns, so inflateBinding and the other
     * construction-time hooks must not read it; initView runs later, from setData.
     */
    private TransactionDetailsView details;

    public P2pRemoteIbanStatisticsView(Context context, ViewGroup container, TransactionDetailsView details) {
        super(context, container);

        this.details = details;
    }

    // Recipient name of the first filtered transaction, or an empty string
    private String recipientName(ResultTransactionsFiltered filtered) {
        List<TransactionFilteredDetail> data = filtered.getData();

        // An empty list and a missing name both yield "", so with no data the localized texts
        // receive an empty name rather than failing.
        return data.size() > 0 && data.get(0).getTransaction_type_details().getRecipient_name() != null ?
                data.get(0).getTransaction_type_details().getRecipient_name() : "";
    }


    private void setColoredText(TextView textView, String text) {
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_yellow));
    }

    @Override
    protected void inflateBinding() {
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.stats_panel, container, true);

        // These calls pass TextViews, so they pick the overloads that register views, not the ones
        // that fill data.
        setPreviousTransactions(binding.legendBinding.label);
        setPreviousTransactionsData(binding.legendBinding.value);
        setAverageData(binding.chartBinding.value);
        setTotalData(binding.footerBinding.value);

    }

    @Override
    protected void initView() {
        Recipient recipient = details.getRecipient();

        binding.headerBinding.layout.setGravity(Gravity.START);

        binding.headerBinding.indicator.setVisibility(View.GONE);
        binding.headerBinding.title.setText(R.string.txDetails_headerLabel_sent);
        setColoredText(binding.headerBinding.dateText, " " + details.getDateText());

        // With a recipient, the header shows an avatar and the recipient's name; without one, the
        // name slot shows the amount text instead.
        if (recipient != null) {

            ContactAvatarHelper avatarHelper = new ContactAvatarHelper(binding.headerBinding.avatar, binding.headerBinding.avatarLabel);
            avatarHelper.setName(recipient.getName());
            avatarHelper.setRecipient(recipient);
            avatarHelper.refresh();

            setColoredText(binding.headerBinding.nameText, recipient.getName());

        } else {
            setColoredText(binding.headerBinding.nameText, details.getAmountText());
        }
    }

    @Override
    public void setActionButton() {
        actionButton = binding.summaryBinding.button;
    }

    @Override
    public void setActionListener(OnClickListener listener) {
        binding.summaryBinding.button.setOnClickListener(listener);
    }

    @Override
    protected void setAverageData(ResultTransactionsFiltered filtered) {
        // The parent writes the outgoing amount into the chart value; this override only adds the
        // recipient-specific label.
        super.setAverageData(filtered);

        String recipientName = recipientName(filtered);

        String chartText =
                details.getLocalizedText(getContext().getString(R.string.txDetails_average_recipientSpecific_text),
                        recipientName);
        binding.chartBinding.label.setText(chartText);
    }

    @Override
    protected void setTotalReceivedData(ResultTransactionsFiltered filtered) {
        // The parent writes the incoming amount into the footer value; the label names the
        // recipient of the first filtered transaction.
        super.setTotalReceivedData(filtered);

        String footerText = details.getLocalizedText(getContext().getString(R.string.txDetails_received_recipientSpecific_text),
                recipientName(filtered));

        binding.footerBinding.label.setText(footerText);
    }

}
