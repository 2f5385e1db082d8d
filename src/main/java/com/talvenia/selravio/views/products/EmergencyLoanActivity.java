/*
 * Hosts the emergency loan or overdraft offer. onCreate builds EmergencyLoanPresenter for the
 * product type read from the intent and registers it as the view model. The presenter's outcomes
 * come back through the public callbacks. An eligible loan opens LoanEligibleActivity, an approved
 * overdraft opens OverdraftResumeActivity, a refusal opens LoanNotEligibleActivity, and a
 * navigation opens whatever intent it builds. Every outcome closes this screen; only the two
 * successes set RESULT_OK first.
 */
package com.talvenia.selravio.views.products;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ActivityEmergencyLoanBinding;
import unnamed.EmergencyLoanPresenter;

/**
 * The emergency loan / overdraft offer, opened from the products tab, the product rows and deep links
 * with the product type as an extra (EmergencyLoanPresenter runs its check). No file of the first
 * commit holds it; written from its callers: the request code that MainActivity waits for, and what
 * the presenter hands back once the server answered the eligibility check.
 */
public class EmergencyLoanActivity extends SelravioActivity {

    /**
     * Request code for starting this screen for a result; RESULT_OK is set only on the two success
     * paths.
     */
    public static final int REQUEST_CODE = 6;

    /** The offer (activity_emergency_loan, bound by ActivityEmergencyLoanBinding) run by EmergencyLoanPresenter for the product type. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEmergencyLoanBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency_loan);
        setViewModel(new EmergencyLoanPresenter(this, binding, getProductType()));
    }

    /** The product the screen offers: LOAN or OVERDRAFT. */
    public ProductsDisplayModel.Type getProductType() {
        // Read by type through ProductExtras on every call, so each call reads the intent again.
        return ProductExtras.find(getIntent(), ProductsDisplayModel.Type.class);
    }

    /** Eligible: the loan offer comes next. */
    public void onLoanEligible(ParcelableLoan loan) {
        hideProgress();
        // The loan travels under the target class's name as its key.
        startActivity(new Intent(this, LoanEligibleActivity.class).putExtra(LoanEligibleActivity.class.getName(), loan));
        setResult(RESULT_OK);
        finish();
    }

    /** An overdraft was granted: its summary comes next. */
    public void onOverdraftApproved(ParcelableOverdraft overdraft) {
        hideProgress();
        startActivity(new Intent(this, OverdraftResumeActivity.class).putExtra(OverdraftResumeActivity.class.getName(), overdraft));
        setResult(RESULT_OK);
        finish();
    }

    /** Refused: the screen that says why, for this product type and the error's reason. */
    public void onLoanError(SelravioException error) {
        hideProgress();
        // Both extras are keyed by their type's class name, matching how LoanNotEligibleActivity
        // reads them by type. No result is set, so the caller gets the default RESULT_CANCELED.
        startActivity(new Intent(this, LoanNotEligibleActivity.class)
                .putExtra(ProductsDisplayModel.Type.class.getName(), getProductType())
                .putExtra(SelravioException.REASON_OF_ERROR.class.getName(), error.getReason()));
        finish();
    }

    public void handleNavigation(ActionNavigation navigation) {
        // The navigation builds its own intent; this screen closes after starting it, without
        // setting a result.
        startActivity(navigation.createIntent(this));
        finish();
    }
}
