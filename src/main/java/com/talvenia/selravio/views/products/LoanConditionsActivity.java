/*
 * Shows a loan's conditions. The loan is read from the intent by type, set on LoanDetailBinding
 * for the layout and handed to LoanConditionsPresenter. The activity does not keep the presenter.
 */
package com.talvenia.selravio.views.products;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.LoanConditionsPresenter;
import unnamed.LoanDetailBinding;

/**
 * The conditions of an active or offered loan, opened from the product rows, deep links and the
 * emergency loan offer with the loan as an extra (LoanConditionsPresenter opens the PIN entry that
 * takes it). No file of the first commit holds it; written from its callers.
 */
public class LoanConditionsActivity extends SelravioActivity {

    /** The loan's details (activity_loan_conditions, bound by LoanDetailBinding, which holds the loan) and their presenter. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoanDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_loan_conditions);
        // getLoan is called twice, so the binding and the presenter each get a loan from its own
        // read of the intent.
        binding.setLoan(getLoan());
        new LoanConditionsPresenter(this, binding, getLoan());
    }

    public ParcelableLoan getLoan() {
        return ProductExtras.find(getIntent(), ParcelableLoan.class);
    }
}
