package com.talvenia.selravio.views.sendmoney;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.SepaHistoryBinding;
import unnamed.TransactionListPresenter;

/**
 * Base of the searchable transfer histories (StandingOrderHistoryActivity). No file of the first commit
 * holds it; written from its subclass, which names the presenter of its list: the history
 * (sepa_history, bound by SepaHistoryBinding) lists the past transfers, a picked one becomes the
 * template of the new order, and the button opens a blank one.
 */
public abstract class SepaHistoryActivity extends SelravioActivity {

    protected TransactionListPresenter presenter;

    protected abstract TransactionListPresenter createPresenter(SepaHistoryBinding binding);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SepaHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.sepa_history);
        presenter = createPresenter(binding);
        presenter.setupViews(this);
        presenter.setupUI(this);
        presenter.loadTransactions();
        presenter.setupList(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTransactionSelected(SepaHistoryActivity.this, (SepaCreditTransferDetails) v.getTag());
            }
        });
        presenter.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onManualEntry(SepaHistoryActivity.this);
            }
        });
        presenter.updateEmptyState();
    }
}
