package com.talvenia.selravio.views.products;

import android.content.Intent;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * The emergency loan / overdraft offer, opened from the products tab, the product rows and deep links
 * with the product type as an extra (EmergencyLoanPresenter runs its check). No file of the first
 * commit holds it; written from its callers: the request code that MainActivity waits for, and what
 * the presenter hands back once the server answered the eligibility check.
 */
public class EmergencyLoanActivity extends SelravioActivity {

    public static final int REQUEST_CODE = 4;

    /** The product the screen offers: LOAN or OVERDRAFT. */
    public ProductsDisplayModel.Type getProductType() {
        return ProductExtras.find(getIntent(), ProductsDisplayModel.Type.class);
    }

    /** Eligible: the loan's conditions come next. */
    public void onLoanEligible(ParcelableLoan loan) {
        hideProgress();
        startActivity(new Intent(this, LoanConditionsActivity.class).putExtra(LoanConditionsActivity.class.getName(), loan));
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

    public void onLoanError(SelravioException error) {
        hideProgress();
        onError(error);
    }

    public void handleNavigation(ActionNavigation navigation) {
        startActivity(navigation.createIntent(this));
        finish();
    }
}
