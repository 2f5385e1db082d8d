/*
 * Shows a searchable list of transactions taken from a TransactionFilter, narrowed through the
 * adapter's Filter, with titleView shown when nothing matches. onCreate reads the optional
 * initiate_search flag and search text from the intent, creates the repository, observes its
 * results and builds the adapter. Each result update, submitted query and text change reruns the
 * filter and then updateEmptyState. onPrepareOptionsMenu applies the intent's query or expands the
 * search field. onDestroy refreshes the adapter, releases the repository and drops the observers.
 */
package com.talvenia.selravio.views.overview.transactions;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.DebugLog;
import unnamed.ApiRestClient;
import unnamed.Observable;
import unnamed.ActivityTransactionsBinding;
import unnamed.ResultObserver;
import unnamed.TransactionFilter;
import unnamed.TransactionsAdapter;

public class TransactionsSearchActivity extends SelravioActivity {

	private ActivityTransactionsBinding binding;
	/**
	 * Holds the last query that was typed, submitted or passed in the intent, and may be null. New
	 * results are refiltered with it, so a fresh result set keeps the user's filter.
	 */
	private String searchQuery;
	/**
	 * Boxed Boolean that onCreate sets on both branches, so onPrepareOptionsMenu can unbox it
	 * without getting a null.
	 */
	private Boolean initiateSearch;
	private TransactionsAdapter adapter;
	private TransactionFilter repository;
	private Observable<TransactionDisplayModel> transactions;

	/**
	 * On every new result set, the observer refilters with the current searchQuery and then
	 * updates the empty state. onResult uses the adapter, which setupRecyclerView creates right
	 * after this in onCreate, so results must arrive after that point.
	 */
	private void observeTransactions() {
		transactions = repository.getTransactionResults();
		ResultObserver<Observable<TransactionDisplayModel>> observer = new ResultObserver<Observable<TransactionDisplayModel>>() {
			@Override
			public void onResult(Observable<TransactionDisplayModel> results) {
				adapter.getFilter().filter(searchQuery, new Filter.FilterListener() {
					@Override
					public void onFilterComplete(int count) {
						updateEmptyState();
					}
				});
			}
		};
		transactions.addObserver(observer);
	}

	private void setupRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new TransactionsAdapter(this, repository.getTransactionResults(), repository);
		binding.recyclerView.setAdapter(adapter);
	}

	/**
	 * titleView shows only when the adapter displays zero items, for example when a query matches
	 * nothing. One or more items hide it again.
	 */
	public void updateEmptyState() {
		if (adapter.getDisplayedCount() == 0) {
			binding.titleView.setVisibility(View.VISIBLE);
		} else {
			binding.titleView.setVisibility(View.GONE);
		}
	}

	/**
	 * Takes a View so it can serve as a click handler, but it only writes a debug log, as does
	 * filterTransactions below.
	 */
	public void showSideBar(View v) {
		DebugLog.debug("debug", "Showing side bar");
	}

	public void filterTransactions(View v) {
		DebugLog.debug("debug", "Filtering transactions");
	}

	@Override
	public void registerConnectivityReceiver() {
		// Each broadcast re-reads network availability and runs the minimum-version check only
		// when online. It then passes the state to setOnline.
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				online = ApiRestClient.isNetworkAvailable();
				if (online) {
					MyApplication.checkMinimumVersion();
				}
				setOnline(online);
			}
		};
		super.registerConnectivityReceiver();
	}

	@Override
	protected void onStart() {
		super.onStart();
		registerConnectivityReceiver();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_transactions);
		setupToolbarWithTitleRes(binding.includedBinding.closeButton, 2131296709);
		Bundle extras = getIntent().getExtras();
		// Without extras, searchQuery stays null and initiateSearch is false, so the menu opens
		// with no filter and the search field closed.
		if (extras != null) {
			initiateSearch = extras.getBoolean("initiate_search");
			searchQuery = extras.getString("search");
		} else {
			initiateSearch = false;
		}
		repository = new TransactionFilter();
		// Must run before onDestroy, which calls removeAllObservers on transactions.
		observeTransactions();
		setupRecyclerView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.transactions_search, menu);
		// Collapsing the search field leaves the screen through onBackPressed. Returning true lets
		// both the expand and the collapse go ahead.
		MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.menu_item_search), new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem menuItem) {
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem menuItem) {
				onBackPressed();
				return true;
			}
		});
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.menu_item_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		// Submit and text change both store the query and refilter. Only submit also hides the
		// keyboard.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query){
				searchQuery = query;
				adapter.getFilter().filter(query, new Filter.FilterListener() {
					@Override
					public void onFilterComplete(int count) {
						updateEmptyState();
					}
				});
				DebugLog.debug("Search box", "on query submit: " + query);
				hideKeyboard();
				return true;
			}
			@Override
			public boolean onQueryTextChange(String newText) {
				searchQuery = newText;
				adapter.getFilter().filter(newText, new Filter.FilterListener() {
					@Override
					public void onFilterComplete(int count) {
						updateEmptyState();
					}
				});
				DebugLog.debug("Search box", "on text change text: " + newText);
				return true;
			}
		});
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.refreshResults();
		}
		repository.release();
		// Removing the observers stops later result updates from refiltering this destroyed
		// activity's adapter.
		transactions.removeAllObservers();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem searchItem = menu.findItem(R.id.menu_item_search);
		// apply the query passed in the intent, or open the search field
		if (initiateSearch) {
			// Once the user types, searchQuery is no longer null, so a later prepare refilters
			// with the typed text instead of expanding the field again.
			if (searchQuery != null) {
				adapter.getFilter().filter(searchQuery, new Filter.FilterListener() {
					@Override
					public void onFilterComplete(int count) {
						updateEmptyState();
					}
				});
			} else {
				searchItem.expandActionView();
			}
		}
		return true;
	}
}
