/*
 * Base screen for lists of transactions shown in a RecyclerView. onCreate inflates the
 * transactions layout through data binding. A subclass then assigns the shared transactions list
 * and calls setupRecyclerView, which attaches a vertical linear layout manager, a default item
 * animator and an adapter built from that list.
 */
package com.talvenia.selravio.views.transaction;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.List;

import unnamed.ActivityTransactionsBinding;
import unnamed.TransactionsAdapter;

public abstract class TransactionsFilteredListActivity extends SelravioActivity {
    protected ActivityTransactionsBinding binding;
    protected LinearLayoutManager layoutManager;
    protected TransactionsAdapter adapter;
    protected List<TransactionDisplayModel> transactions;

    protected void setupRecyclerView() {

        layoutManager = new LinearLayoutManager(getApplicationContext());
        //noinspection ConstantConditions
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new TransactionsAdapter(this, transactions);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding stays null until this runs, so subclasses may call setupRecyclerView only after
        // super.onCreate has returned.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transactions);

    }


}
