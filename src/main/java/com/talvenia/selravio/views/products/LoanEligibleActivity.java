package com.talvenia.selravio.views.products;

import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.LoanEligiblePresenter;
import unnamed.LoanSummaryBinding;

/**
 * The screen that offers a loan the customer is eligible for: EmergencyLoanActivity opens it with
 * the offered loan, and LoanEligiblePresenter fills it and opens the PIN entry that takes the loan.
 * No file of the first commit holds it; written from its callers.
 */
public class LoanEligibleActivity extends SelravioActivity {

    /** The loan summary (activity_loan_eligible, bound by LoanSummaryBinding) for the loan put by type. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's layout params come from setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_loan_eligible, null);
        setContentView(root);
        // The binding is made on the root already on screen. The loan is the first ParcelableLoan
        // extra, or null.
        new LoanEligiblePresenter(this, LoanSummaryBinding.inflate(root, null), ProductExtras.find(getIntent(), ParcelableLoan.class));
    }
}
