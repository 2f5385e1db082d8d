/*
 * Abstract presenter for bonus screens that reads a bonus dashboard stream and customer data from
 * controllers created in the constructor. The constructor fetches the dashboard observable, the
 * cached customer and a customer-loading observable. Subclasses implement onDataLoaded, and
 * unsubscribe releases both streams. The balance text reads the dashboard's latest value and falls
 * back to a looked-up string when there is none.
 */
package unnamed;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.NotificationBannerController;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;

public abstract class BonusDashboardPresenter extends BasePresenter {

    private final SelravioActivity activity;
    protected final BonusManager bonusController;
    protected final CustomerController customerController;
    private final NotificationBannerController notificationBannerController;
    protected Observable<BonusDashboard> dashboardSource;
    protected Observable<Customer> customerSource;
    protected Customer customer;

    public BonusDashboardPresenter(SelravioActivity activity) {
        this.activity = activity;
        this.bonusController = new BonusManager();
        this.customerController = new CustomerController();
        this.notificationBannerController = new NotificationBannerController();
        loadSources();
    }

    private void loadSources() {
        dashboardSource = bonusController.observeDashboard();
        customer = this.customerController.getCustomer();
        customerSource = this.customerController.loadCustomer();
    }

    /**
     * Returns null when the stream is missing or has no value yet, so callers must handle null.
     */
    private BonusDashboard getDashboard() {
        BonusDashboard dashboard;
        if (dashboardSource == null || dashboardSource.isEmpty()) {
            dashboard = null;
        } else {
            dashboard = dashboardSource.getValue();
        }
        return dashboard;
    }

    public ItemCallback getNotificationBanner(SelravioActivity activity) {
        return notificationBannerController.getBanner(activity, NotificationBannerController.Screen.BONUS);
    }

    public void unsubscribe() {
        dashboardSource.unsubscribe();
        customerSource.unsubscribe();
    }

    protected abstract void onDataLoaded();

    public String getRewardBalanceText() {
        BonusDashboard dashboard = getDashboard();
        // Joins the formatted balance, a looked-up string and the euro unit resource; without a
        // dashboard it returns a different looked-up string.
        return dashboard != null ? LocaleFormatter.formatNumber(dashboard.getReward_balance()) + NativeBridge.lookupString(12189) + activity.getString(R.string.bonus_unit_euro) : NativeBridge.lookupString(12190);
    }
}
