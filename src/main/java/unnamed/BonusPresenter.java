/*
 * Builds on BonusDashboardPresenter's dashboardSource, customerSource, customer and
 * bonusController. onDataLoaded attaches one listener to each source, and unsubscribe defers
 * entirely to the base class.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * Listens to the bonus dashboard and customer data and updates the view when they change.
 */
public class BonusPresenter extends BonusDashboardPresenter {

    private final BonusView view;
    private final TransactionRepository retrievalStore;

    /**
     * Owns a fresh TransactionRepository per presenter; the view is held for the presenter's
     * lifetime.
     */
    public BonusPresenter(final SelravioActivity activity, final BonusView view) {
        super(activity);
        this.view = view;
        retrievalStore = new TransactionRepository();
    }

    private void subscribeDashboard() {
        final RealmChangeListener<QueryResults<BonusDashboard>> dashboardSubscriber = new RealmChangeListener<QueryResults<BonusDashboard>>() {
            @Override
            public void onChange(final QueryResults<BonusDashboard> dashboardObservable) {
                // A null or empty result is ignored, so the texts and badges keep their last
                // values instead of being cleared.
                if (dashboardObservable != null && !dashboardObservable.isEmpty()) {
                    view.updateTexts();
                    view.refreshBadgesPage();
                }
            }
        };
        dashboardSource.addChangeListener(dashboardSubscriber);
    }

    private void subscribeCustomer() {
        final RealmChangeListener<QueryResults<Customer>> customerSubscriber = new RealmChangeListener<QueryResults<Customer>>() {
            @Override
            public void onChange(final QueryResults<Customer> ignored) {
                view.updateViewModel();
            }
        };
        customerSource.addChangeListener(customerSubscriber);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    protected void onDataLoaded() {
        // Each call creates and adds new listener objects; BonusFragment calls this once per
        // initViews.
        subscribeCustomer();
        subscribeDashboard();
    }

    public String getLastBonusRetrievalTime() {
        // Requires the base class's customer to be non-null.
        return retrievalStore.getLastBonusRetrievalTime(customer.getId());
    }

    /**
     * @return the second item cost as a string
     */
    public String getSecondItemCost() {
        // The string form is handed to BonusPagerAdapter for the redeem page.
        return String.valueOf(bonusController.getSecondItemCost());
    }
}
