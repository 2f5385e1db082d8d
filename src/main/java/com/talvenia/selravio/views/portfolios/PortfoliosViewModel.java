/*
 * Fetches portfolios page by page from a PortfolioRepository and reports loading, results,
 * emptiness and failures to a ViewModelListener. It also records a chosen account in
 * AccountController. The listener must be set, by constructor or setViewCallback, before
 * loadPortfolios runs, because every result goes through it. Only page 1 shows and hides loading,
 * can report empty and reports errors; later pages only deliver data. A separate list callback
 * built in createCallback maps a plain portfolio list onto the same listener methods.
 */
package com.talvenia.selravio.views.portfolios;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.portfolios.Portfolio;
import com.talvenia.selravio.data.models.portfolios.RetailAccount;

import java.util.List;

import unnamed.ApiCallbacks;
import unnamed.BasePresenter;
import unnamed.PortfolioRepository;
import unnamed.PortfoliosData;

public class PortfoliosViewModel extends BasePresenter {
    private ApiCallbacks.ResultCallback<List<Portfolio>> listCallback;
    private boolean autoRefresh = true;
    private PortfolioRepository repository = new PortfolioRepository();
    private AccountController accountController = new AccountController();
    private ViewModelListener viewCallback;

    public PortfoliosViewModel(ViewModelListener callback, boolean autoRefresh) {
        this.viewCallback = callback;
        this.autoRefresh = autoRefresh;
        // createCallback captures the listener passed here, not the field, so a later
        // setViewCallback does not change whom listCallback notifies.
        createCallback(callback);
    }

    public PortfoliosViewModel(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        createCallback(this.viewCallback);
    }

    private void createCallback(final ViewModelListener listener) {
        this.listCallback = new ApiCallbacks.ResultCallback<List<Portfolio>>() {
            @Override
            public void onRetrievedObject(List<Portfolio> modelList) {
                listener.hideLoading();
                // Null and empty are treated alike. A list of size 0 gives showEmpty, while a list
                // of size 3 gives showPortfolios.
                if (modelList == null || modelList.size() == 0) {
                    listener.showEmpty();
                } else {
                    listener.showPortfolios(modelList);
                }
            }

            @Override
            public void onError(SelravioException apiError) {
                listener.hideLoading();
                listener.showError(ErrorType.UNEXPECTED);
            }
        };
    }

    public void loadPortfolios(final int page) {
        // Only the first page drives the loading indicator, so fetching page 2 on load-more does
        // not show it.
        if (page == 1) {
            this.viewCallback.showLoading();
        }
        this.repository.fetchPortfolios(this.autoRefresh, page, new ApiCallbacks.ResultCallback<PortfoliosData>() {
            @Override
            public void onRetrievedObject(PortfoliosData modelList) {
                if (page == 1) {
                    PortfoliosViewModel.this.viewCallback.hideLoading();
                }
                // For page 1, a missing or empty list shows the empty state. For page 2 or later,
                // the first test fails on the page check. A non-null empty list then still goes to
                // showAccounts, while a null result is dropped.
                if ((modelList == null || modelList.getPortfolios() == null || modelList.getPortfolios().size() == 0) && page == 1) {
                    PortfoliosViewModel.this.viewCallback.showEmpty();
                } else if (modelList != null && modelList.getPortfolios() != null) {
                    PortfoliosViewModel.this.viewCallback.showAccounts(modelList);
                }
            }

            @Override
            public void onError(SelravioException apiError) {
                // Errors on later pages are not reported, so a failed load-more leaves the shown
                // list as it is.
                if (page == 1) {
                    PortfoliosViewModel.this.viewCallback.hideLoading();
                    PortfoliosViewModel.this.viewCallback.showError(ErrorType.UNEXPECTED);
                }
            }
        });
    }

    public void selectAccount(RetailAccount account, String holderName) {
        // The account id goes to setToken on this instance's controller, and the holder name to
        // the static setCurrentAccountId.
        this.accountController.setToken(account.getId());
        AccountController.setCurrentAccountId(holderName);
    }

    public void setViewCallback(ViewModelListener callback) {
        // Replaces the listener that loadPortfolios calls. listCallback keeps the one captured at
        // construction.
        this.viewCallback = callback;
    }

    public interface ViewModelListener {
        void hideLoading();

        void showAccounts(PortfoliosData portfoliosData);

        void showEmpty();

        void showError(ErrorType errorType);

        void showLoading();

        void showPortfolios(List<Portfolio> list);
    }

    public enum ErrorType {
        UNEXPECTED
    }
}
