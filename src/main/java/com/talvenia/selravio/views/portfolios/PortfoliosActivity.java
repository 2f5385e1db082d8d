/*
 * Lists the user's portfolios and their accounts in an expandable list, loading them page by page
 * through a PortfoliosViewModel, and opens the main screen on the account the user taps. onResume
 * starts over at page 1 with an empty adapter and asks the view model for that page. The adapter's
 * load-more listener asks for each next page by raising currentPage. The view model answers
 * through the inner ViewCallback, which switches between the list and the empty or error text and
 * hands results to the adapter. A menu item opens the portfolios settings screen.
 */
package com.talvenia.selravio.views.portfolios;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.models.portfolios.Portfolio;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityPortfoliosBinding;
import unnamed.BasePresenter;
import unnamed.OnLoadMoreListener;
import unnamed.PortfoliosData;
import unnamed.PortfoliosExpandableAdapter;

public class PortfoliosActivity extends SelravioActivity {

    private ActivityPortfoliosBinding binding;
    private ViewCallback listener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Number of the page last requested. onResume sets it to 1 and each load-more raises it by
     * one, so it counts the pages requested since the screen last resumed.
     */
    private int currentPage;
    PortfoliosExpandableAdapter adapter;

    protected PortfoliosViewModel createPortfoliosViewModel() {
        return new PortfoliosViewModel(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_portfolios);
        setupToolbarWithHomeTitle(binding.toolbarLayout.toolbar, R.drawable.ic_toolbar_home);
        listener = new ViewCallback();
        ((PortfoliosViewModel) viewModel).setViewCallback(listener);
        loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When there is no view model the counter is left unchanged, so the next load-more
                // asks for the same page again.
                if (viewModel != null) {
                    currentPage += 1;
                    ((PortfoliosViewModel) viewModel).loadPortfolios(currentPage);
                }
            }
        };
        // The adapter starts with no portfolios and only gets data when ViewCallback receives a
        // result.
        this.adapter = new PortfoliosExpandableAdapter(this, new ArrayList<>(), loadMoreListener);
        binding.portfoliosList.setAdapter(this.adapter);
        binding.portfoliosList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                ((PortfoliosViewModel) PortfoliosActivity.this.viewModel).selectAccount(PortfoliosActivity.this.adapter.getAccount(groupPosition, childPosition), PortfoliosActivity.this.adapter.getPortfolioName(groupPosition));
                // The account is stored in selectAccount before the overview (the main screen)
                // starts, so the overview opens on that account.
                PortfoliosActivity.this.startActivity(new Intent(PortfoliosActivity.this, MainActivity.class));
                // Returning false leaves the click unconsumed, so the list still runs its own
                // default handling.
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.portfolios, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        this.loadMoreListener = null;
        this.listener = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_portfolios_settings:
                startActivity(new Intent(this, PortfoliosSettingsActivity.class));
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen resets the page to 1 and clears the adapter before reloading,
        // so pages loaded before leaving are dropped.
        this.currentPage = 1;
        this.adapter.setPortfolios(new ArrayList());
        ((PortfoliosViewModel) this.viewModel).loadPortfolios(this.currentPage);
    }

    @Override
    public BasePresenter createViewModel() {
        // Returns the PortfoliosViewModel that every cast of viewModel in this class relies on.
        return createPortfoliosViewModel();
    }

    public class ViewCallback implements PortfoliosViewModel.ViewModelListener {
        @Override
        public void showLoading() {
            PortfoliosActivity.this.showProgress();
        }

        @Override
        public void showError(PortfoliosViewModel.ErrorType errorType) {
            // Hides the list and shows the message in emptyText instead. UNEXPECTED, the only
            // ErrorType, maps to portfolios_error.
            binding.portfoliosList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            String text = "";
            switch (errorType) {
                case UNEXPECTED:
                    text = PortfoliosActivity.this.getString(R.string.portfolios_error);
                    break;
            }
            binding.emptyText.setText(text);
        }

        @Override
        public void showPortfolios(List<Portfolio> portfolios) {
            // This is the path for a plain list from the view model's listCallback. The adapter's
            // list is replaced and then notified, so the view redraws once with the new data.
            binding.portfoliosList.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            PortfoliosActivity.this.adapter.setPortfolios(portfolios);
            PortfoliosActivity.this.adapter.notifyDataSetChanged();
        }

        @Override
        public void showAccounts(PortfoliosData accounts) {
            binding.portfoliosList.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            // The portfolios carry their accounts, so one replace before one notify, and the
            // adapter never redraws with only half the data.
            PortfoliosActivity.this.adapter.setPortfolios(accounts.getPortfolios());
            PortfoliosActivity.this.adapter.notifyDataSetChanged();
        }

        @Override
        public void hideLoading() {
            PortfoliosActivity.this.hideProgress();
        }

        @Override
        public void showEmpty() {
            // The view model sends this only for a page-1 result with no portfolios, so a later
            // page never blanks the list.
            binding.portfoliosList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(PortfoliosActivity.this.getString(R.string.portfolios_empty));
        }
    }
}
