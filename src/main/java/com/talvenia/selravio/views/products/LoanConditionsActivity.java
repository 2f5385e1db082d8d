package com.talvenia.selravio.views.products;

import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * The conditions of an active or offered loan, opened from the product rows, deep links and the
 * emergency loan offer with the loan as an extra (LoanConditionsPresenter opens the PIN entry that
 * takes it). No file of the first commit holds it; written from its callers.
 */
public class LoanConditionsActivity extends SelravioActivity {

    public ParcelableLoan getLoan() {
        return ProductExtras.find(getIntent(), ParcelableLoan.class);
    }
}
