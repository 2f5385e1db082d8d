/*
 * Decides what the bonus tab shows: the retry view when there is no dashboard value, otherwise the
 * details, each under a looked-up tag. The constructor takes the dashboard stream, decides once
 * and subscribes, so each emission decides again. unsubscribe and loadBonusDashboard let the
 * fragment stop and restart that subscription. Whether the tutorial was seen is a flag in
 * FirstOnSuccessPreferences.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;

import app.strings.NativeBridge;

public class BonusTabPresenterImpl extends BasePresenter implements BonusTabPresenter {

    private final BonusTabView view;
    private final BonusManager bonusController;
    protected CustomerController customerController;
    protected Customer customer;
    private AccountController accountController;
    private final FirstOnSuccessPreferences tutorialStore;
    private Observable<BonusDashboard> dashboardSource;

    public BonusTabPresenterImpl(BonusTabView view) {
        this.view = view;
        bonusController = new BonusManager();
        customerController = new CustomerController();
        customer = customerController.getCustomer();
        accountController = new AccountController();
        tutorialStore = new FirstOnSuccessPreferences();
        loadDashboard();
    }

    private void refreshView() {
        if (dashboardSource == null || dashboardSource.isEmpty()) {
            view.showRetry(NativeBridge.lookupString(12119));
        } else {
            view.showDetails(NativeBridge.lookupString(12120));
        }
    }

    @Override
    public void refreshAccount() {
        if (accountController != null) {
            // The callback's handlers take no action; the bonus refresh below starts without
            // waiting for the accounts.
            accountController.fetchAccounts(new ApiCallbacks.ResultCallback() {
                public void onAccountLoaded(Account account) {
                }

                @Override
                public void onError(SelravioException e) {
                }

                @Override
                public void onRetrievedObject(Object o) {
                    onAccountLoaded((Account) o);
                }
            });
        }
        if (bonusController != null) {
            bonusController.refresh();
        }
    }

    @Override
    public void showTutorialIfNeeded() {
        // Shows the tutorial only while the stored flag is false; markTutorialSeen sets it to
        // true.
        if (!tutorialStore.isCardFirstOnSuccess()) {
            view.showTutorial();
        }
    }

    @Override
    public void loadBonusDashboard() {
        ChangeListener<Observable<BonusDashboard>> subscriber = new ChangeListener<Observable<BonusDashboard>>() {
            @Override
            public void onNext(Observable<BonusDashboard> results) {
                refreshView();
            }
        };
        // Uses dashboardSource as loadDashboard assigned it in the constructor.
        dashboardSource.subscribe(subscriber);
    }

    @Override
    public void unsubscribe() {
        dashboardSource.unsubscribe();
    }

    @Override
    public void markTutorialSeen() {
        tutorialStore.setCardFirstOnSuccess(true);
    }

    public void loadDashboard() {
        dashboardSource = bonusController.observeDashboard();
        // Draws the initial state before subscribing, so the tab shows details or retry even if no
        // emission follows.
        refreshView();
        loadBonusDashboard();
    }
}
