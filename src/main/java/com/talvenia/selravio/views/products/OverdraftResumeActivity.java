/*
 * Shows an overdraft's summary. The overdraft is read from the intent by type, set on
 * ActivityOverdraftResumeBinding for the layout and passed to OverdraftResumePresenter. The
 * activity does not keep the presenter.
 */
package com.talvenia.selravio.views.products;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ActivityOverdraftResumeBinding;
import unnamed.OverdraftResumePresenter;

/**
 * The summary of an overdraft, opened from the product rows, deep links and the emergency offer with
 * the overdraft as an extra (OverdraftResumePresenter opens the PIN entry that ends it). No file of
 * the first commit holds it; written from its callers.
 */
public class OverdraftResumeActivity extends SelravioActivity {

    /** The overdraft's summary (activity_overdraft_resume, bound by ActivityOverdraftResumeBinding) and its presenter. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOverdraftResumeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_overdraft_resume);
        // getOverdraft runs twice, once for the binding and once for the presenter; both read the
        // same intent extra.
        binding.setOverdraft(getOverdraft());
        new OverdraftResumePresenter(this, binding, getOverdraft());
    }

    public ParcelableOverdraft getOverdraft() {
        // EmergencyLoanActivity puts the overdraft under this activity's class name.
        return ProductExtras.find(getIntent(), ParcelableOverdraft.class);
    }
}
