package com.talvenia.selravio.views.products;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The screen that offers a loan the customer is eligible for (LoanEligiblePresenter fills it). No file of the first commit holds it; written
 * from its callers.
 */
public class LoanEligibleActivity extends SelravioActivity {
}
