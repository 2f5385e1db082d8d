package com.talvenia.selravio.views.products;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The screen that says why a loan or overdraft was refused (LoanNotEligiblePresenter fills it);
 * the PIN entry opens it when a loan request fails. No file of the first commit holds it; written
 * from its callers.
 */
public class LoanNotEligibleActivity extends SelravioActivity {
}
