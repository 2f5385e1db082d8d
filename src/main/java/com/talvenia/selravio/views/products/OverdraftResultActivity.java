/*
 * Shows an overdraft request's outcome: onCreate sets the result layout and builds
 * OverdraftResultPresenter over this activity and its binding. No extra is read here.
 */
package com.talvenia.selravio.views.products;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.OverdraftDetailBinding;
import unnamed.OverdraftResultPresenter;

/**
 * The result of an overdraft request (OverdraftResultPresenter fills it); the PIN entry opens it
 * with REJECTED_EXTRA when the request is refused. No file of the first commit holds it; written
 * from its callers.
 */
public class OverdraftResultActivity extends SelravioActivity {

    /**
     * Key of the extra that marks a refused request. Senders and the presenter must both use this
     * constant so the key stays the same.
     */
    public static final String REJECTED_EXTRA = "rejected";

    /** The result (activity_overdraft_result, bound by OverdraftDetailBinding); the presenter reads REJECTED_EXTRA. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OverdraftDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_overdraft_result);
        new OverdraftResultPresenter(this, binding);
    }
}
