/*
 * Drives the bonus list screen. The constructor fetches the customer and three live lists once.
 * addListeners reacts to changes in those lists by telling the view to retry, reload or update its
 * loading state, and removeListeners undoes that. openBonus loads the transaction behind a bonus
 * along one of two paths and either shows its details or reports failure. A failed bonus is kept
 * in selectedBonus so loadNextPage can try it again.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModelMapper;
import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.transaction.UserSessionData;

import java.util.List;

/**
 * Presenter for the bonus list and bonus transaction details; it wires observable bonus, dashboard
 * and session lists to the listener passed in.
 */
public class BonusTransactionListPresenter extends BasePresenter implements BonusTransactionView {
    private final BonusTransactionListener view;
    private final BonusManager bonusRepository;
    /**
     * Set only by setSelectedBonus, which resetBonus calls after a failed load; loadNextPage reads
     * it, and nothing here clears it.
     */
    private Bonus selectedBonus;
    private final TransactionRepository transactionLoader;
    private final SessionController sessionProvider;
    private final FirstOnSuccessPreferences featureToggles;
    /**
     * Fetched once at construction; getTitle always uses this customer's id.
     */
    private final Customer customer;
    private final List<BonusDashboard> dashboards;
    private final List<Bonus> bonuses;
    /**
     * addListeners and removeListeners cast these three lists to Observable, so the lists the
     * managers return must implement Observable or those casts throw.
     */
    private final List<UserSessionData> sessions;

    /**
     * All collaborators are built here, so the observed lists are fixed for the presenter's
     * lifetime and are never reassigned.
     */
    public BonusTransactionListPresenter(BonusTransactionListener coordinator) { this.view = coordinator;
        bonusRepository = new BonusManager();
        transactionLoader = new TransactionRepository();
        sessionProvider = new SessionController();
        featureToggles = new FirstOnSuccessPreferences();
        customer = new CustomerController().getCustomer();
        dashboards = bonusRepository.observeDashboard();
        bonuses = bonusRepository.observeBonuses();
        sessions = sessionProvider.getUserSessions();
    }

    /**
     * onRequestFinished is called even when the transaction is null, so the view always leaves its waiting
     * state; details open only for a non-null transaction.
     */
    private void showTransaction(TransactionDisplayModel transaction) {
        view.onRequestFinished();
        if (transaction != null) {
            TransactionDetailsModel model = TransactionDetailsModelMapper.from(transaction);
            // The details screen gets the mapped model, not the raw transaction.
            view.openTransactionDetails(model);
        }
    }

    /**
     * Pending bonuses use getTransactionOrFetch, while cleared ones go through
     * getTransactionAsync.
     */
    private void fetchPendingTransaction(final Bonus bonus) {
        // The bonus sequence selects the transaction to load; the callback turns success into
        // showTransaction and errors into markBonusReversed or resetBonus.
        transactionLoader.getTransactionOrFetch(bonus.getSequence(), new ApiCallbacks.ResultCallback() {
            public void onTransactionLoaded(TransactionDisplayModel transaction) {
                showTransaction(transaction);
            }

            @Override
            public void onError(SelravioException exception) {
                SelravioException.REASON_OF_ERROR reason = exception.getReason();
                // An empty response marks the bonus reversed instead of retrying; every other
                // error, including a null reason, goes through resetBonus.
                if (reason != null && reason == SelravioException.REASON_OF_ERROR.EMPTY_RESPONSE) {
                    // Example: a pending bonus whose lookup ends in EMPTY_RESPONSE is marked
                    // reversed and the view only leaves its waiting state; onRequestFailed is not
                    // called and selectedBonus stays unchanged.
                    bonusRepository.markBonusReversed(bonus);
                    view.onRequestFinished();
                } else {
                    resetBonus(bonus);
                }
            }

            @Override
            public void onRetrievedObject(Object data) {
                // The cast assumes the loader always delivers a TransactionDisplayModel here; any
                // other type throws ClassCastException.
                onTransactionLoaded((TransactionDisplayModel) data);
            }
        });
    }

    private void fetchClearedTransaction(final Bonus bonus) {
        transactionLoader.getTransactionAsync(bonus.getSequence(), new ApiCallbacks.ResultCallback() {
            public void onTransactionLoaded(TransactionDisplayModel transaction) {
                showTransaction(transaction);
            }

            @Override
            public void onError(SelravioException exception) {
                // Unlike the pending path, every error here, an empty response included, goes to
                // resetBonus.
                resetBonus(bonus);
            }

            @Override
            public void onRetrievedObject(Object data) {
                onTransactionLoaded((TransactionDisplayModel) data);
            }
        });
    }

    /**
     * Remembers the bonus so loadNextPage can reopen it later, then calls onRequestFinished followed by
     * onRequestFailed.
     */
    private void resetBonus(Bonus bonus) {
        setSelectedBonus(bonus);
        view.onRequestFinished();
        view.onRequestFailed();
    }

    @Override
    public void addListeners() {
        ((Observable<Bonus>) bonuses).addListener(new ChangeListener<Observable<Bonus>>() {
            @Override
            public void onChanged(Observable<Bonus> dataSet){
                // A change to the bonus list makes the view retry and then load more, in that
                // order.
                view.onRetry();
                view.onLoadMore();
            }
        });
        getDashboardObservable().addListener(new ChangeListener<Observable<BonusDashboard>>() {
            @Override
            public void onChanged(Observable<BonusDashboard> dataSet){
                view.onDashboardChanged();
                // Here and in the session listener, refresh recomputes the loading state from
                // hasUserData.
                refresh();
            }
        });
        ((Observable<UserSessionData>) sessions).addListener(new ChangeListener<Observable<UserSessionData>>() {
            @Override
            public void onChanged(Observable<UserSessionData> dataSet){
                refresh();
            }
        });
    }

    @Override
    public void openBonus(Bonus bonus) {
        // onRequestStarted comes first; every callback path in the two fetch methods ends in
        // onRequestFinished, whether or not details open.
        view.onRequestStarted();
        // Example: a bonus with isTxCleared true loads through fetchClearedTransaction, and one
        // with false goes to fetchPendingTransaction.
        if (bonus.isTxCleared()) fetchClearedTransaction(bonus);
        else fetchPendingTransaction(bonus);
    }

    /**
     * Removes the listeners added in addListeners; without it the callbacks keep reaching the
     * view.
     */
    @Override
    public void removeListeners() {
        ((Observable<Bonus>) bonuses).removeListener();
        getDashboardObservable().removeListener();
        ((Observable<UserSessionData>) sessions).removeListener();
    }

    /**
     * Package-private, so other code in this package can set the bonus that loadNextPage will
     * reopen.
     */
    void setSelectedBonus(Bonus bonus) {
        this.selectedBonus = bonus;
    }

    @Override
    public void loadBonuses() {
        // With no bonuses yet, a full refresh runs and onRequestFinished fires on both success and error;
        // otherwise a plain refresh is used.
        if (bonuses == null || bonuses.isEmpty()) {
            view.onRequestStarted();
            bonusRepository.refreshAll(new ApiCallbacks.ResultCallback() {
                @Override
                public void onError(SelravioException exception) { view.onRequestFinished();
                }

                @Override
                public void onRetrievedObject(Object data) { view.onRequestFinished();
                }
            });
        } else {
            // This path passes no callback, so the view gets no started or finished calls.
            bonusRepository.refresh();
        }
    }

    @Override
    public String getTitle() {
        // The title text is whatever getLastBonusRetrievalTime returns for the customer id.
        return transactionLoader.getLastBonusRetrievalTime(customer.getId());
    }


    @Override
    public boolean hasBonuses() {
        // True while at least one bonus is loaded.
        return !bonuses.isEmpty();
    }

    @Override
    public boolean hasDashboard() {
        // True when at least one dashboard exists; getCount relies on this before reading index 0.
        return !dashboards.isEmpty();
    }

    @Override
    public int getCount() {
        if (hasDashboard()) {
            // Only the first dashboard's reward balance is used; with no dashboards the count is
            // 0.
            return dashboards.get(0).getReward_balance();
        }
        return 0;
    }

    @Override
    public List<Bonus> getBonuses() {
        return bonuses;
    }

    @Override
    public BonusManager getBonusManager() {
        return bonusRepository;
    }

    @Override
    public void refresh() {
        // The view's loading flag is set from hasUserData on every call.
        view.setLoading(sessionProvider.hasUserData());
    }

    @Override
    public void loadNextPage() {
        // Reopens the remembered bonus; with none selected, it mirrors resetBonus's onRequestFinished then
        // onRequestFailed without changing the selection.
        if (selectedBonus != null) openBonus(selectedBonus);
        else {
            view.onRequestFinished();
            view.onRequestFailed();
        }
    }

    @Override
    public void showError() {
        // Only clears the manager's user data flag; the view is not told anything here.
        bonusRepository.setUserDataFlag(false);
    }

    @Override
    public boolean isLoading() {
        // Reports the preferences' isCardFirstOnSuccess value as this presenter's loading state.
        return featureToggles.isCardFirstOnSuccess();
    }

    public Observable<BonusDashboard> getDashboardObservable() {
        // Returns the same object on every call, so addListeners and removeListeners act on the
        // same observable.
        return (Observable<BonusDashboard>) dashboards;
    }
}
