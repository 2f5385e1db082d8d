package com.talvenia.selravio.fidorcash.views.nearbystoreslist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.talvenia.selravio.fidorcash.R;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.models.StoreMap;
import com.talvenia.selravio.fidorcash.viewmodels.nearbystoreslist.NearbyStoresListViewModelInput;
import com.talvenia.selravio.fidorcash.views.SelravioCashActivity;
import com.talvenia.selravio.views.ViewModelInput;

import java.util.List;

import unnamed.StoreListView;
import unnamed.StoreMapAdapter;

/**
 * The nearby stores as a list; picking one hands it back to the map.
 */
public class NearbyStoresListActivity extends SelravioCashActivity implements StoreListView, StoreMapAdapter.OnStoreClickListener {

    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets viewModel, which input() below needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_stores_list);
        setupToolbarWithHomeTitle((Toolbar) findViewById(R.id.toolbar), R.string.cash_nearby);
        list = (RecyclerView) findViewById(R.id.stores_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Called only after the RecyclerView has its layout manager, so showStores can fill it at
        // once.
        input().loadStores();
    }

    @Override
    protected ViewModelInput noActivityStarted() {
        return (ViewModelInput) getIntent().getSerializableExtra(SelravioCashPluginCoordinator.KEY_VIEWMODEL);
    }

    private NearbyStoresListViewModelInput input() {
        return (NearbyStoresListViewModelInput) viewModel;
    }

    @Override
    public void setLoading(boolean loading) {
        // The same loading view serves both states and is looked up on every call.
        findViewById(R.id.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStores(List<StoreMap> stores) {
        // A new adapter on every call replaces the whole list, so only the latest stores show.
        StoreMapAdapter adapter = new StoreMapAdapter(this, stores, true);
        adapter.setOnStoreClickListener(this);
        list.setAdapter(adapter);
    }

    @Override
    public void onStoreClick(StoreMap store) {
        // The view model hands the chosen store back to the map.
        input().selectStore(store);
    }

    @Override
    public void onBackPressed() {
        input().goBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cash_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home steps back one screen, while close cancels the whole cash flow.
        if (item.getItemId() == android.R.id.home) {
            input().goBack();
            return true;
        } else if (item.getItemId() == R.id.menu_close) {
            input().cancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean shouldFinishOnComplete() {
        return true;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return false;
    }
}
