package com.talvenia.selravio.views.products;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The result of an overdraft request (OverdraftResultPresenter fills it); the PIN entry opens it
 * with REJECTED_EXTRA when the request is refused. No file of the first commit holds it; written
 * from its callers.
 */
public class OverdraftResultActivity extends SelravioActivity {

    public static final String REJECTED_EXTRA = "rejected";
}
