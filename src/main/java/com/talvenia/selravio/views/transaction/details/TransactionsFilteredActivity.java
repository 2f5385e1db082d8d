/*
 * Lists transactions that match a filter chosen on the details screen, which passes the filter
 * details, the details model and the current page in the intent extras. onCreate turns the passed
 * details into the first list of transactions, sets up the toolbar and the recycler, and then adds
 * a scroll listener that loads more pages, starting from the page it was given. Each loaded page
 * arrives in onRetrievedObject, is interpreted and appended to the same list, and the adapter is
 * marked fully loaded once the current page reaches the total page count.
 */
package com.talvenia.selravio.views.transaction.details;

import android.os.Bundle;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.transactioninterpreter.TransactionInterpreter;
import com.talvenia.selravio.controllers.statistics.StatisticsController;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;
import com.talvenia.selravio.data.models.transaction.statistics.TransactionStatisticsCollectionData;
import com.talvenia.selravio.views.transaction.TransactionsFilteredListActivity;

import java.util.ArrayList;

import unnamed.TransactionListInterpreter;
import unnamed.TransactionPageLoader;
import unnamed.ApiCallbacks;

public class TransactionsFilteredActivity extends TransactionsFilteredListActivity implements ApiCallbacks.ResultCallback {

    /**
     * Extra keys shared with TransactionDetailsActivity, which writes them when it opens this
     * screen.
     */
    public static final String CurrentPage = "current_page";
    public static final String FilterBy = "filter_by";
    public static final String DetailsModel = "details_model";
    private TransactionListInterpreter presenter;

    private void setupPageLoader(int current_page) {
        // The loader reads layoutManager, which setupRecyclerView creates, so this must run after
        // loadInitialPage; this activity is the loader's result callback.
        TransactionPageLoader pageLoader = new TransactionPageLoader(layoutManager, new StatisticsController(), presenter.getDetailModel(), binding.closeButton, this, current_page, binding.recyclerView);
        binding.recyclerView.addOnScrollListener(pageLoader);
    }

    private void loadInitialPage() {
        setupToolbar(binding.includedBinding.toolbar);
        setupRecyclerView();
    }

    @Override
    public void onRetrievedObject(Object object) {
        appendResults((ResultTransactionsFiltered) object);
    }

    @Override
    public void onError(SelravioException e) {
        hideProgress();
        super.onError(e);
    }

    public void appendResults(ResultTransactionsFiltered results) {
        // New rows are added to the same list the adapter was built with. Example: current page 3
        // of 3 marks everything loaded, while page 2 of 3 leaves loading open.
        transactions.addAll(presenter.interpretFilteredTransactions(results));
        adapter.setDisplayedTransactions(transactions);
        TransactionStatisticsCollectionData collectionData = results.getCollectionData();
        if (collectionData.getCurrent_page() >= collectionData.getTotal_pages()) {
            adapter.setAllLoaded(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            TransactionDetailsModel transactionModel = extras.getParcelable(DetailsModel);
            presenter = new TransactionListInterpreter(transactionModel);
            ArrayList filteredDetails = extras.getParcelableArrayList(FilterBy);
            // transactions must be set before loadInitialPage, because setupRecyclerView builds
            // the adapter from it.
            transactions = TransactionInterpreter.getInstance().interpretListOfTransactionsFiltered(filteredDetails);
            // Falls back to page 1 when the details screen sent no page number.
            int current_page = extras.getInt(CurrentPage, 1);

            loadInitialPage();
            setupPageLoader(current_page);
        } else {
            finish();
        }

    }
}
