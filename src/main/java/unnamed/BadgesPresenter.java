/*
 * Supplies BadgesFragment with data from the first bonus dashboard and the user's primary card,
 * and stores the explanation's collapse state per customer. The constructor fetches the dashboard
 * and card lists and selects the card. subscribe attaches one listener to both lists that rebinds
 * the view and reselects the card; unsubscribe removes all listeners from both. Each help-text
 * getter returns a NativeBridge lookup string unless a positive amount or an available card
 * supplies a real value.
 */
package unnamed;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.bonus.Badge;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.transaction.UserData;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class BadgesPresenter extends BasePresenter implements BadgesContract {

    private final BadgesView view;
    private final BonusManager preferences;
    private final CustomerController customerController;
    private final List<BonusDashboard> dashboards;
    private final SessionController userDataStore;
    private final CreditCardController creditCardController;
    private final List<CreditCard> creditCards;

    /**
     * Null when there is no card selection; loadCreditCard replaces it whenever either list
     * changes while subscribed.
     */
    private CreditCard creditCard;

    public BadgesPresenter(final BadgesView view) {
        this.view = view;
        this.preferences = new BonusManager();
        this.customerController = new CustomerController();
        this.dashboards = preferences.observeDashboard();
        this.userDataStore = new SessionController();
        creditCardController = new CreditCardController();
        creditCards = creditCardController.getAllCards();
        loadCreditCard();
    }

    /**
     * Asks a new CustomerController whether a session exists and passes that flag to
     * getCardSelection, then keeps the primary card of the result.
     */
    private void loadCreditCard() {
        final CustomerController customerController = new CustomerController();
        final boolean customerAvailable = customerController.hasSession();
        final CardStatusPair cardSelection = creditCardController
                .getCardSelection(customerAvailable);
        creditCard = cardSelection != null ? cardSelection.getPrimaryCard() : null;
    }

    @Override
    public List<Badge> getBadges() {
        // Only the first dashboard is read; a null or empty list yields a new empty list, so the
        // fragment binds nothing.
        return dashboards != null && !dashboards.isEmpty() ?
                dashboards.get(0).getBadges() : new ArrayList<Badge>();
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        // Stored under the current customer's id through a new UserRepository, which
        // updateExpandState later reads back from the session's user data.
        new UserRepository().setMeritExplanationCollapsed(collapsed, userDataStore.getCustomerId());
    }

    @Override
    public String getBalanceText() {
        String balanceText = NativeBridge.lookupString(12366);
        int balance = preferences.getSecondItemCost();
        // Zero or negative costs keep the lookup text; for example, 1500 is shown as the
        // locale-formatted 1500.
        if (balance > 0) {
            balanceText = LocaleFormatter.formatNumber(Double.valueOf(balance));
        }
        return balanceText;
    }

    @Override
    public String getAtmText() {
        String atmText = NativeBridge.lookupString(12367);
        if (creditCard != null) {
            final AtmDetailsWrapper wrapper = new AtmDetailsWrapper(creditCard.getAtm_details());
            atmText = wrapper.getFeeText();
        }
        return atmText;
    }

    @Override
    public String getCreditText() {
        String creditText = NativeBridge.lookupString(12368);
        int amount = preferences.getFirstItemCost();
        if (amount > 0) {
            creditText = LocaleFormatter.formatNumber(Double.valueOf(amount));
        }
        return creditText;
    }

    @Override
    public String getCountText() {
        String countText = NativeBridge.lookupString(12369);
        if (creditCard != null) {
            final AtmDetailsWrapper wrapper = new AtmDetailsWrapper(creditCard.getAtm_details());
            // The free withdrawal count replaces the fallback only when it is positive.
            if (wrapper.monthlyFreeWithdrawals() > 0) {
                countText = Integer.toString(wrapper.monthlyFreeWithdrawals());
            }
        }
        return countText;
    }

    @Override
    public void reload() {
        preferences.refreshBonusDashboard();
    }

    @Override
    public void updateExpandState() {
        final UserData userData = userDataStore.getUserData();
        // Expands when no user data exists, so a new session shows the explanation open.
        if (userData != null && userData.isMeritExplanationCollapsed()) {
            view.collapseExplanation();
        } else {
            view.expandExplanation();
        }
    }

    @Override
    public void subscribe() {
        // One subscriber serves both sources, and any change from either rebinds the badges and
        // reselects the card. The casts require both lists to be QueryResults instances.
        final RealmChangeListener dataSubscriber = new RealmChangeListener() {
            @Override
            public void onChange(final Object dashboards) {
                // Badges rebind before the card is reselected, so the new card affects only the
                // help texts read later.
                view.refreshBadges();
                loadCreditCard();
            }
        };

        ((QueryResults) dashboards).addChangeListener(dataSubscriber);
        ((QueryResults) creditCards).addChangeListener(dataSubscriber);
    }

    /**
     * Paired with subscribe; calls removeAllChangeListeners() on the same two sources.
     */
    @Override
    public void unsubscribe() {
        ((QueryResults) dashboards).removeAllChangeListeners();
        ((QueryResults) creditCards).removeAllChangeListeners();
    }
}
