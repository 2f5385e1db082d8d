/*
 * Presenter for the main screen: it creates the controllers and stores behind the side menu
 * header, the tab pager and the unread badge, and turns intent extras and push notifications into
 * tab changes or started activities. The two-argument constructor builds every collaborator, takes
 * five observable collections from them and then runs processIntentExtras, which already relies on
 * view and binding. openDrawer attaches change listeners to those collections that refresh header
 * texts, the badge, user-data routing and the first-load swap, and closeDrawer removes them. The
 * no-argument constructor leaves every field null, so methods that use view, binding or the stores
 * without a check cannot run on such an instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.pushnotifications.PushNotificationHelper;
import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.EboxMessage;
import com.talvenia.selravio.data.models.sidemenu.GroupSideMenu;
import com.talvenia.selravio.data.models.slip.Slip;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.SepaScheduledTransferListActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderListActivity;

import java.util.List;

import app.strings.NativeBridge;

/**
 * Presenter of the main activity.
 */
public class MainPresenter implements SideMenuController {

    private final MainNavigator view;
    private final FirstOnSuccessPreferences stateHolder;
    private final FirstOnSuccessRepository firstOnSuccess;
    private final AccountController accountController;
    private final CustomerController customerController;
    private final SideMenuProvider sideMenuProvider;
    private final SessionController userDataStore;
    /**
     * Set from a boolean intent extra in processIntentExtras and cleared by refreshMenu, so the
     * pager-to-root-layout swap there happens at most once per true value.
     */
    private boolean awaitingLoad;
    /**
     * Badge drawable created in processIntentExtras; getRootItem returns null until then, and
     * refreshTabBadge needs it to exist.
     */
    private CountBadgeDrawable pageNavigator;
    private HomeActivityBinding binding;
    private final EboxMessageManager messageStore;
    private final ContactManager sessionHelper;
    /**
     * These five collections are fetched once in the constructor; openDrawer and closeDrawer add
     * and remove listeners on these same instances.
     */
    private final Observable<Customer> customers;
    private final Observable<EboxMessage> eboxMessages;
    private final Observable<Account> accounts;
    private final Observable<FirstOnSuccess> firstOnSuccessData;
    private final Observable<UserData> userData;

    public MainPresenter() {
        this.view = null;
        this.binding = null;
        this.stateHolder = null;
        this.firstOnSuccess = null;
        this.messageStore = null;
        this.accountController = null;
        this.customerController = null;
        this.sideMenuProvider = null;
        this.sessionHelper = null;
        this.userDataStore = null;
        this.customers = null;
        this.eboxMessages = null;
        this.accounts = null;
        this.firstOnSuccessData = null;
        this.userData = null;
    }

    public MainPresenter(MainNavigator view, HomeActivityBinding newBinding) {
        this.view = view;
        this.binding = newBinding;
        this.stateHolder = new FirstOnSuccessPreferences();
        this.firstOnSuccess = FirstOnSuccessStore.getInstance();
        this.messageStore = new EboxMessageManager();
        this.accountController = new AccountController();
        // view must be non-null here, since the customer controller is built from
        // view.getMainActivity().
        this.customerController = new CustomerController(view.getMainActivity());
        this.sideMenuProvider = new SideMenuProvider();
        this.sessionHelper = new ContactManager();
        this.userDataStore = new SessionController();

        this.customers = customerController.loadCustomer();
        this.eboxMessages = messageStore.observeMessages();
        this.accounts = accountController.getAccountsCollection();
        this.firstOnSuccessData = stateHolder.getFirstOnSuccessData();
        this.userData = userDataStore.getUserDataList();

        // Runs last because processIntentExtras and what it calls use the fields assigned above,
        // such as stateHolder, binding and view.
        processIntentExtras();
    }

    /**
     * Select the defined tab in Viewpager.
     *
     * @param index tab index.
     */
    void selectTab(final int index) {
        // Negative indexes, such as the -1 that callers use for no tab, are ignored. The change is
        // posted to a Handler on the current thread's Looper so it runs after the work in
        // progress, and it jumps without smooth scrolling.
        if (index >= 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    binding.viewPager.setCurrentItem(index, false);
                }
            });
        }
    }

    /**
     * Sets the ebox first-on-success flag.
     */
    private void resetSession() {
        stateHolder.setEboxFirstOnSuccess(true);
    }

    /**
     * Opens the badges dashboard.
     */
    private void openBadgesDashboard() {
        // Posted rather than called directly so the navigation happens after the current message;
        // Handler() needs a Looper on the calling thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                view.openCards();
            }
        });
    }

    /**
     * Opens the badge redemption.
     */
    private void openBadgesRedeem() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                view.openLogin();
            }
        });
    }


    /**
     * Creates command when a slip is expiring soon or is already expired.
     *
     * @return Command.
     */
    private PushCommand slipExpiryCommand() {
        // The provider is looked up by a name string and cast; a null or empty pending-slip list
        // yields SLIP_OUT_EXPIRED, any pending slip yields SLIP_OUT_EXPIRES_SOON.
        final PendingSlipsProvider provider = (PendingSlipsProvider) PluginFactory.getInstance(NativeBridge.lookupString(10361));
        final Observable<Slip> pendingSlips = provider.getPendingSlips();

        if (pendingSlips != null && !pendingSlips.isEmpty()) {
            return PushCommand.SLIP_OUT_EXPIRES_SOON;
        }

        return PushCommand.SLIP_OUT_EXPIRED;
    }

    /**
     * The category mapped here therefore gets the same null result as a category that matches
     * nothing.
     */
    private PushCommand noCommand() {
        return null;
    }

    @Override
    public int getMenuPosition(int resourceId) {
        return sideMenuProvider.indexOfLabel(resourceId);
    }

    /**
     * Map {@link ContentCategory} to {@link PushCommand}.
     *
     * @param category Category from push notification.
     * @return Command or null if category not defined.
     * @see ContentCategory
     * @see PushCommand
     */
    public PushCommand toPushCommand(ContentCategory category) {
        // category must be non-null. Its toString() is matched case-sensitively against seven
        // looked-up names in order; the first match decides, and no match leaves the result null,
        // which handlePushCommand treats as no action apart from clearing the cache.
        PushCommand pushCommand = null;
        String name = category.toString();
        if (name.equals(NativeBridge.lookupString(10362))) {
            pushCommand = PushCommand.EBOX_MESSAGE;

        } else if (name.equals(NativeBridge.lookupString(10363))) {
            pushCommand = PushCommand.CREDIT_CARD;

        } else if (name.equals(NativeBridge.lookupString(10364))) {
            // Unlike the other branches, this one queries pending slips at mapping time to choose
            // between two commands.
            pushCommand = slipExpiryCommand();

        } else if (name.equals(NativeBridge.lookupString(10365))) {
            pushCommand = PushCommand.SLIP_EXPIRED;

        } else if (name.equals(NativeBridge.lookupString(10366))) {
            pushCommand = PushCommand.BADGES_DASHBOARD;

        } else if (name.equals(NativeBridge.lookupString(10367))) {
            pushCommand = PushCommand.BADGES_REDEEM;

        } else if (name.equals(NativeBridge.lookupString(10368))) {
            pushCommand = noCommand();

        }

        return pushCommand;
    }

    /**
     * Hides the pager and shows the root layout while the first load is pending.
     */
    @Override
    public void refreshMenu() {
        // Acts only while awaitingLoad is set and the first-on-success flag is false; clearing
        // awaitingLoad at the end makes later calls do nothing until it is set again. Below API 23
        // the contacts sync is started here with no callback.
        if (awaitingLoad && !firstOnSuccess.isFirstOnSuccess()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                sessionHelper.syncContactsWithCallback(null);
            }

            binding.viewPager.setVisibility(View.INVISIBLE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            awaitingLoad = false;
        }
    }

    /**
     * Handle action based on push notification.
     *
     * @param activity    Caller.
     * @param pushCommand PushCommand mapped from push notification contentCategory.
     */
    public void handlePushCommand(Activity activity, PushCommand pushCommand, String objectId) {
        // A null command creates no intent and keeps tab at -1, yet the response cache is still
        // cleared. For SLIP_OUT_EXPIRED and SLIP_OUT_EXPIRES_SOON the activity must implement
        // ProductsNavigator, or the cast fails.
        Intent intent = null;
        int tab = -1;
        if (pushCommand != null) {
            Class<?> klass = pushCommand.getAction();
            if (klass != null) {
                intent = new Intent(activity, klass);
            }

            tab = pushCommand.getTabPosition();
            switch (pushCommand) {
                case EBOX_MESSAGE:
                case STANDING_ORDER_DETAILS:
                    if (intent != null) {
                        // objectId is attached only for EBOX_MESSAGE and STANDING_ORDER_DETAILS,
                        // and only when the command names an activity class.
                        intent.putExtra(NativeBridge.lookupString(10369), objectId);
                    }
                    break;

                case SECURE_CODES_3D:
                    DebugLog.debug(MainPresenter.class.getSimpleName(), NativeBridge.lookupString(10370));

                    // For SECURE_CODES_3D the id is handed to OverviewFragment as a pending query
                    // instead of an intent extra.
                    OverviewFragment.getInstance().setPendingQuery(objectId);
                    break;

                case SLIP_OUT_EXPIRED:
                case SLIP_OUT_EXPIRES_SOON:
                    new ProductTabController().handlePushCommand(pushCommand, (ProductsNavigator) activity);
                    break;

                case BADGES_DASHBOARD:
                case BADGES_FIRST_CARD_TRANSACTION:
                case BADGES_MONTHLY_INCOME:
                case BADGES_REGISTRATION:
                case BADGES_REFERRAL:
                case BADGES_KYC_FULL:
                    openBadgesDashboard();
                    break;

                case BADGES_REDEEM:
                    openBadgesRedeem();
                    break;

                default:
                    break;
            }
        }

        NetworkResponseCache.getInstance().clearAll();
        if (tab != -1) {
            selectTab(tab);
        }

        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Handle a push notification we have remembered.  But make sure we only
     * do it once!
     */
    protected void handlePendingCommand(SelravioActivity activity, ApplicationSettings s, String notification) {
        // valueOf throws IllegalArgumentException when the stored string names no PushCommand
        // constant. The two settings are overwritten only after handling returns, so if handling
        // throws they keep their values.
        PushCommand command = PushCommand.valueOf(notification);
        handlePushCommand(activity, command, s.getPushObjectId());
        s.setPushNotification(NativeBridge.lookupString(10371));
        s.setPushObjectId(NativeBridge.lookupString(10372));
    }

    public void showMessage(String message) {
        PayPinDialogs.showPayPin(view.getMainActivity(), message);
    }

    /**
     * Add account data to side menu header.
     *
     * @param data List of accounts.
     */
    protected void updateAccountViews(List<Account> data) {
        // The list content is not read; it only gates the update when non-empty. ibanText gets
        // getUserEmail(), the account IBAN passed with 4 to TextFormatUtils.format, and bicText
        // gets getAvatarUrl(), the BIC, each with fallbacks when missing.
        if (data.size() > 0) {
            MainActivity activity = view.getMainActivity();
            activity.getHeaderBinding().ibanText.setText(getUserEmail());
            activity.getHeaderBinding().bicText.setText(getAvatarUrl());
            activity.getHeaderBinding().notifyChange();
        }
    }

    /**
     * Opens the deep link target, or shows the rating prompt for the rating deep link.
     */
    protected void handleNotification(DeepLinkRouter router) {
        final SelravioActivity activity = view.getMainActivity();
        final ContentCategory deepLink = router.getDeepLink();
        final Intent intent = router.createIntent();

        // router.getDeepLink() must be non-null; its name is compared ignoring case. On a match
        // the rating prompt is shown and the built intent is not started, otherwise a non-null
        // intent is started. Either way the stored deep link action is overwritten and one extra
        // is removed from the activity's intent, so later reads of that intent no longer see it.
        if (deepLink.toString().equalsIgnoreCase(NativeBridge.lookupString(10373))) {
            new RatingBanner(activity).showPrompt();
        } else if (intent != null) {
            activity.startActivity(intent);
        }

        ApplicationSettings.getInstance(activity).setDeepLinkAction(NativeBridge.lookupString(10374));
        activity.getIntent().removeExtra(NativeBridge.lookupString(10375));
    }

    /**
     * Groups for expandable listview.
     *
     * @return Data as SparseArray.
     */
    @Override
    public SparseArray<GroupSideMenu> getGroups() {
        return sideMenuProvider.buildMenuGroups();
    }

    /**
     * Select a specific ViewPager item.
     *
     * @param groupPosition Position to select.
     */
    @Override
    public void selectGroup(int groupPosition) {
        // The tab indicator is scrolled to the same position with zero offset so it matches the
        // pager.
        binding.viewPager.setCurrentItem(groupPosition);
        binding.tabLayout.setScrollPosition(groupPosition, 0f, true);
    }

    protected void updateCustomerViews(List<Customer> data) {
        if (data.size() > 0) {
            MainActivity activity = view.getMainActivity();
            activity.getHeaderBinding().nameText.setText(getUserName());
            activity.getHeaderBinding().notifyChange();
        }
    }

    /**
     * Fetches the ebox messages.
     */
    @Override
    public void collapseAll() {
        // Badge updates follow only through the eboxMessages listener that openDrawer attaches.
        messageStore.fetchMessages();
    }

    protected void handleUserData(List<UserData> data) {
        if (!data.isEmpty()) {
            // Only the first entry counts: isStarAnim true opens home, false opens settings, and
            // an empty list or a null first entry does nothing. isExpanded applies the same test.
            UserData result = data.get(0);
            if (result != null && result.isStarAnim()) {
                view.openHome();
            } else if (result != null) {
                view.openSettings();
            }
        }
    }

    @Override
    public CountBadgeDrawable getRootItem() {
        return pageNavigator;
    }

    @Override
    public String getUserName() {
        if (customerController != null) {
            Customer customer = customerController.getCustomer();
            if (customer != null) {
                // The looked-up prefix always starts the text; the separator string follows the
                // first name only when one exists, and a null last name is left out. With only a
                // last name the result is the prefix followed by the last name.
                StringBuilder headerTexts = new StringBuilder().append(NativeBridge.lookupString(10376));
                String firstName = customer.getFirst_name();
                String lastName = customer.getLast_name();

                if (firstName != null) {
                    headerTexts.append(firstName)
                            .append(NativeBridge.lookupString(10377));
                }

                if (lastName != null) {
                    headerTexts.append(lastName);
                }

                return headerTexts.toString();

            } else {
                // A missing controller or customer yields the same fallback string.
                return NativeBridge.lookupString(10378);
            }
        } else {
            return NativeBridge.lookupString(10378);
        }
    }

    @Override
    public String getUserEmail() {
        if (accountController != null) {
            Account account = accountController.getAccount();
            if (account != null) {
                String iban = account.getIban();

                // A present IBAN goes through TextFormatUtils.format with 4; a missing IBAN and a
                // missing account or controller give two different fallback strings.
                if (iban != null) {
                    return TextFormatUtils.format(iban, 4);
                } else {
                    return NativeBridge.lookupString(10379);
                }
            }
        }

        return NativeBridge.lookupString(10380);
    }

    @Override
    public String getAvatarUrl() {
        if (accountController != null) {
            Account account = accountController.getAccount();
            if (account != null) {
                String bic = account.getBic();
                // Returns the BIC as is; as in getUserEmail, a missing BIC and a missing account
                // or controller have separate fallbacks.
                if (bic != null) {
                    return bic;
                } else {
                    return NativeBridge.lookupString(10381);
                }
            }
        }
        return NativeBridge.lookupString(10382);
    }

    @Override
    public String getUserTier() {
        if (customerController != null) {
            String nick = null;
            // A null customer and a null nick both end with the same fallback, while a null
            // controller has its own.
            if (customerController.getCustomer() != null) {
                nick = customerController.getCustomer().getNick();
            }

            if (nick == null) {
                nick = NativeBridge.lookupString(10383);
            }

            return nick;
        } else {
            return NativeBridge.lookupString(10384);
        }
    }

    @Override
    public void openDrawer() {
        // Each call builds new listener objects and adds them to every non-null collection, with
        // closeDrawer as the counterpart. The account and customer listeners pass the changed
        // collection on as the list argument.
        ChangeListener<Observable<FirstOnSuccess>> firstOnSuccessComplete = new ChangeListener<Observable<FirstOnSuccess>>() {
            @Override
            public void onChange(Observable<FirstOnSuccess> derived) {
                handleFirstOnSuccess();
            }
        };

        ChangeListener<Observable<Account>> accountComplete = new ChangeListener<Observable<Account>>() {
            @Override
            public void onChange(Observable<Account> derived) {
                updateAccountViews(derived);
            }
        };

        ChangeListener<Observable<Customer>> customerComplete = new ChangeListener<Observable<Customer>>() {
            @Override
            public void onChange(Observable<Customer> derived) {
                updateCustomerViews(derived);
            }
        };

        ChangeListener<Observable<EboxMessage>> eboxComplete = new ChangeListener<Observable<EboxMessage>>() {
            @Override
            public void onChange(Observable<EboxMessage> derived) {
                refreshTabBadge();
            }
        };

        ChangeListener<Observable<UserData>> sessionComplete = new ChangeListener<Observable<UserData>>() {
            @Override
            public void onChange(Observable<UserData> derived) {
                handleUserData(derived);
            }
        };

        if (eboxMessages != null) {
            eboxMessages.addChangeListener(eboxComplete);
        }

        if (customers != null) {
            customers.addChangeListener(customerComplete);
        }

        if (accounts != null) {
            accounts.addChangeListener(accountComplete);
        }

        if (firstOnSuccessData != null) {
            firstOnSuccessData.addChangeListener(firstOnSuccessComplete);
        }

        if (userData != null) {
            userData.addChangeListener(sessionComplete);
        }
    }

    @Override
    public void closeDrawer() {
        // Unlike openDrawer, this expects all five collections to be non-null, as after the
        // two-argument constructor.
        customers.removeAllChangeListeners();
        accounts.removeAllChangeListeners();
        eboxMessages.removeAllChangeListeners();
        firstOnSuccessData.removeAllChangeListeners();
        userData.removeAllChangeListeners();
    }

    @Override
    public boolean isExpanded() {
        // True only when userData exists, is non-empty and its first entry has isStarAnim set, the
        // same case in which handleUserData opens home.
        return userData != null && !userData.isEmpty() && userData.get(0).isStarAnim();
    }

    @Override
    public boolean isLoggedIn() {
        return firstOnSuccess.isFirstOnSuccess();
    }

    /**
     * Order: reset the first-on-success flag, launch standing orders or scheduled transfers when
     * the intent carries the matching string extra, select a tab from an int extra, read
     * awaitingLoad, send the push token if play services are available, create the badge drawable,
     * and finally handle push data.
     */
    protected void processIntentExtras() {
        final SelravioActivity activity = view.getMainActivity();

        resetSession();
        if (activity.getIntent().getStringExtra(NativeBridge.lookupString(10385)) != null &&
                activity.getIntent().getStringExtra(NativeBridge.lookupString(10386)).equals(NativeBridge.lookupString(10387))) {
            openStandingOrders();
        }
        if (activity.getIntent().getStringExtra(NativeBridge.lookupString(10388)) != null &&
                activity.getIntent().getStringExtra(NativeBridge.lookupString(10389)).equals(NativeBridge.lookupString(10390))) {
            openScheduledTransfers();
        }
        if (activity.getIntent().getExtras() != null &&
                activity.getIntent().getIntExtra(NativeBridge.lookupString(10391), -1) != -1) {
            // The extra defaults to -1, which the check above and selectTab both treat as no tab.
            selectTab(activity.getIntent().getIntExtra(NativeBridge.lookupString(10392), -1));
        }

        // Defaults to false when the extra is absent, so refreshMenu then does nothing.
        awaitingLoad = activity.getIntent().getBooleanExtra(NativeBridge.lookupString(10393), false);
        if (checkPlayServices()) {
            PushNotificationHelper.tryToSendPushTokenToSelravio();
        }

        pageNavigator = new CountBadgeDrawable(activity);

        handleIntentPush();
    }

    /**
     * Open standing orders screens.
     */
    protected void openStandingOrders() {
        SelravioActivity activity = view.getMainActivity();
        activity.startActivity(new Intent(activity, StandingOrderListActivity.class));
    }

    /**
     * Open scheduled transfer screens.
     */
    protected void openScheduledTransfers() {
        SelravioActivity activity = view.getMainActivity();
        activity.startActivity(new Intent(activity, SepaScheduledTransferListActivity.class));
    }

    /**
     * Handle push notification.
     */
    protected void handleIntentPush() {
        SelravioActivity activity = view.getMainActivity();
        final Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            // When the first checked key is present its string goes to showMessage and the deep
            // link branch is skipped; otherwise a deep link is routed with its content and an
            // object id that defaults to a looked-up string unless its own extra is present,
            // followed by MainActivity.noActivityStarted().
            if (extras.containsKey(NativeBridge.lookupString(10394))) {
                showMessage(extras.getString(NativeBridge.lookupString(10395)));
            } else if (activity.getIntent().hasExtra(NativeBridge.lookupString(10396))) {
                final String content = activity.getIntent().getStringExtra(NativeBridge.lookupString(10397));
                String objectId = NativeBridge.lookupString(10400);
                if (activity.getIntent().hasExtra(NativeBridge.lookupString(10398))) {
                    objectId = activity.getIntent().getStringExtra(NativeBridge.lookupString(10399));
                }

                handleNotification(new DeepLinkRouter(activity, content, objectId));
                MainActivity.noActivityStarted();
            }
        }

        // The remembered notification in settings is checked even when the intent has no extras; a
        // non-empty value is handled once the overview has been asked to load its account.
        ApplicationSettings s = ApplicationSettings.getInstance(activity);
        String notification = s.getPushNotification();
        if (notification != null && !notification.isEmpty()) {
            OverviewFragment.getInstance().ensureAccountLoaded();
            handlePendingCommand(activity, s, notification);
        }
    }

    /**
     * Checks that the services needed for push are available. If they are not and
     * the problem can be resolved by the user, an error dialog is shown.
     */
    protected boolean checkPlayServices() {
        final MainActivity activity = view.getMainActivity();

        PlayServicesAvailability googleAPI = PlayServicesAvailability.getInstance();
        int resultCode = googleAPI.checkAvailability(activity);
        // Any non-zero code counts as unavailable and returns false, so no push token is sent; a
        // user-resolvable code shows the returned error dialog, anything else is only logged.
        if (resultCode != 0) {
            if (googleAPI.isUserResolvableError(resultCode)) {
                googleAPI.getErrorDialog(activity, resultCode, 9000).show();
            } else {
                DebugLog.info(NativeBridge.lookupString(10401), NativeBridge.lookupString(10402));
            }
            return false;
        }

        return true;
    }

    /**
     * Handles a change of the first-on-success data.
     */
    protected void handleFirstOnSuccess() {
        // The flag toggles on each change while the listener is attached. Starting from false, the
        // first change only sets it true; the next change finds true, swaps the root layout for
        // the pager, resets the flag to false, detaches every listener from firstOnSuccessData and
        // refreshes the overview.
        if (firstOnSuccess.isFirstOnSuccess()) {
            binding.rootLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            firstOnSuccess.setFirstOnSuccess(false);
            if (firstOnSuccessData != null) {
                firstOnSuccessData.removeAllChangeListeners();
            }

            // Overview refresh failures are logged and swallowed so onFirstLoadFinished is still
            // called.
            try {
                OverviewFragment.getInstance().refresh();
                OverviewFragment.getInstance().refreshContent();
            } catch (Exception e) {
                DebugLog.debug(NativeBridge.lookupString(10403), NativeBridge.lookupString(10404) + e.getMessage());
            }

            view.onFirstLoadFinished();
        } else if (!firstOnSuccess.isFirstOnSuccess()) {
            firstOnSuccess.setFirstOnSuccess(true);
        }
    }

    /**
     * Refresh the tab counter.
     */
    protected void refreshTabBadge() {
        // The same unopened count goes to the tab badge drawable and to the navigation menu
        // adapter; notifyDataSetChanged makes the menu redraw its badge. pageNavigator must
        // already exist, so this works only after processIntentExtras.
        int count = messageStore.countUnopened();
        pageNavigator.setCount(count);

        NavigationMenuAdapter navigationAdapter = view.getMainActivity().getNavigationMenuAdapter();
        navigationAdapter.setBadgeCount(count);
        navigationAdapter.notifyDataSetChanged();
    }

}
