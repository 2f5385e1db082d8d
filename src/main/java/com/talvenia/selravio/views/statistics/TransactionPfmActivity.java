/*
 * Transaction list screen for one spending category. It sets the toolbar title and reads the
 * category, start date and end date that a Bubble put in the intent. It then loads the matching
 * transactions from the repository and shows them through the inherited recycler setup.
 */
package com.talvenia.selravio.views.statistics;

import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.views.transaction.TransactionsFilteredListActivity;

import java.util.Date;

import unnamed.TransactionRepository;

public class TransactionPfmActivity
        extends TransactionsFilteredListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarWithTitleRes(binding.toolbarLayout.toolbar, R.string.transaction_pfm_title);

        // Without extras, the transaction list is never loaded and setupRecyclerView is not
        // called.
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            // The casts must match the types Bubble stored under "category", "start" and "end", or
            // ClassCastException is thrown. A missing key passes null to the repository.
            PFMHelper.PFMDetails.CATEGORY category = (PFMHelper.PFMDetails.CATEGORY) bundle.getSerializable("category");
            Date startDate = (Date) bundle.getSerializable("start");
            Date endDate = (Date) bundle.getSerializable("end");
            transactions = new TransactionRepository().getTransactionsByCategory(
                    category, startDate, endDate);
            setupRecyclerView();
        }
    }
}
