/*
 * Shows why a loan or overdraft was refused. onCreate sets the rejected-loan layout and builds
 * LoanNotEligiblePresenter with the product type and refusal reason read from the intent. The
 * presenter is not stored, and this activity holds no state of its own.
 */
package com.talvenia.selravio.views.products;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.CollapsingToolbarListBinding;
import unnamed.LoanNotEligiblePresenter;

/**
 * The screen that says why a loan or overdraft was refused (LoanNotEligiblePresenter fills it by the
 * product type and the refusal's reason, each taken by its type; without them only the footnote is
 * bound): EmergencyLoanActivity opens it on a refused check, the PIN entry when a loan request
 * fails. No file of the first commit holds it; written from its callers.
 */
public class LoanNotEligibleActivity extends SelravioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CollapsingToolbarListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency_loan_rejected);
        // Each value is looked up by its class, which is why EmergencyLoanActivity keys these
        // extras with the type's class name.
        new LoanNotEligiblePresenter(this, binding, ProductExtras.find(getIntent(), ProductsDisplayModel.Type.class),
                ProductExtras.find(getIntent(), SelravioException.REASON_OF_ERROR.class));
    }
}
