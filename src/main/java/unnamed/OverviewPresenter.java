/*
 * Runs the account overview screen. It builds its controllers and repositories, wires click and
 * touch handlers onto a data-bound layout, and listens to observable collections for cards,
 * customer, transactions, bonus dashboard, loans, overdrafts, accounts, in-app banners and
 * first-success flags. Each change redraws the header, the transaction list or the banner area.
 * The constructor that takes arguments runs setUpViews, and subscribe and clearSubscriptions are
 * meant to be called as a pair around the screen's visible time. A readiness gate waits until both
 * the card and the account have loaded, then may ask for a PIN or offer fingerprint setup;
 * balance, label and banner link are kept in fields that the view reads back through getters.
 */
package unnamed;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.NotificationBannerController;
import com.talvenia.selravio.controllers.services.ImageLoaderAsyncTask;
import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.inappcommunications.InAppBannerDTO;
import com.talvenia.selravio.data.models.minimumVersion.MaintenanceMode;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.securecode3d.ResultSecureCode3d;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.o2security.SecurityDialog;
import com.talvenia.selravio.views.overview.paymentsmenu.PaymentsMenuActivity;
import com.talvenia.selravio.views.overview.tutorial.SlideTutorialOverviewActivity;
import com.talvenia.selravio.views.registration.Registration03Activity;

import app.strings.NativeBridge;

public class OverviewPresenter implements View.OnClickListener, View.OnTouchListener
        , ImageLoaderAsyncTask.RetrieveImageListener, ActionHelper.ActionListener2 {
    /**
     * When true, the balance uses the raw account balance, the label shows a masked IBAN, and the
     * account's currency code replaces the euro sign in formatBalance.
     */
    public static boolean debugMode = false;
    /**
     * Read only by canRefresh; setting it to false makes canRefresh return false whatever the
     * secure-code flags hold.
     */
    public static boolean loggingEnabled = true;
    /**
     * Static, so it is shared by every presenter; once the PIN-locked dialog sets it,
     * refreshIfReady stops prompting in all of them until it is set back to false.
     */
    private static boolean dialogShown = false;
    /**
     * Set by markTouchActive and cleared by markSecureCodeActive or clearSecureCodeState; while it
     * is true, canRefresh returns false.
     */
    public boolean secureCodeActive = false;
    /**
     * Set by markSecureCodeActive and cleared only by clearSecureCodeState; while it is true,
     * canRefresh returns false.
     */
    public boolean secureCodeDone = false;
    private SelravioActivity activity;
    private OverviewFragment viewCallbacks;
    private CreditCardController creditCardController;
    private ServiceCaller settingsController;
    private BonusManager productController;
    private Observable<CreditCard> creditCards;
    private Observable<Customer> customers;
    private Observable<TransactionDisplayModel> transactions;
    private Observable<BonusDashboard> bonusDashboard;
    private Observable<UserData> userData;
    private Observable<ShortTermLoan> shortTermLoans;
    private Observable<Overdraft> overdrafts;
    private Observable<Account> accounts;
    private Observable<FirstOnSuccess> firstOnSuccess;
    private Observable<InAppBannerDTO> inAppBanners;
    /**
     * True between showTouchOverlay and hideTouchOverlay, while the list's touches are redirected
     * to this presenter.
     */
    private boolean touchLocked;
    private TransactionsAdapter transactionAdapter;
    private Customer customer;
    private CustomerController customerController;
    private FragmentOverviewBinding binding;
    private String currencyCode;
    protected String accountLabel;
    private InAppBannerManager bannerService;
    private InAppBannerDTO selectedBanner;
    private PendingSlipsProvider slipService;
    private NotificationBannerController notificationBannerController;
    private String linkUrl;
    private String backgroundImageUrl;
    private boolean linkExternal;
    /**
     * Held in major units: setBalance divides the raw cents by 100, and formatBalance reads this
     * field rather than any value passed in.
     */
    private double balance;
    private TransactionRepository transactionRepository;
    /**
     * Null when the no-argument constructor is used, which is why refreshViews checks it before
     * calling refresh.
     */
    private final LoadingViewHolder headerView;
    private ProductsProvider loanController;
    private boolean loggedIn = false;
    /**
     * Its first-success check gates both refreshIfReady and updateBanner, so neither acts until it
     * reports true.
     */
    private final FirstOnSuccessReader connectivity;
    private AccountController accountController;
    private FirstOnSuccessPreferences sessionController;
    /**
     * Set when the card request returns no card; refreshIfReady then never prompts.
     */
    private boolean cardMissing = false;
    /**
     * Together with accountLoaded, this must be true before refreshIfReady may prompt.
     */
    private boolean cardLoaded = false;
    /**
     * Set when the fetched account has no IBAN; this blocks refreshIfReady for the rest of the
     * presenter's life.
     */
    private boolean accountBroken = false;
    private boolean accountLoaded = false;
    /**
     * Makes sure the fingerprint-setup prompt in maybeShowSetup opens at most once per presenter.
     */
    private boolean bannerShown = false;
    /**
     * Loaded from the session preferences in loadInitialState and written back by
     * setPinRequiredAndPin.
     */
    protected boolean hasPin = false;
    protected boolean pinRequired = true;
    /**
     * Set when a PIN request starts and cleared by setPinRequired or setPinRequiredAndPin; while
     * it is set, maybeShowSetup does nothing.
     */
    private boolean refreshPending = false;

    /**
     * Sets only the label and image URL; activity, binding and all services stay null and no setup
     * runs.
     */
    public OverviewPresenter() {
        this.accountLabel = NativeBridge.lookupString(16014);
        this.backgroundImageUrl = NativeBridge.lookupString(16015);
        this.headerView = null;
        this.connectivity = null;
        this.slipService = null;
        this.bannerService = null;
    }

    /**
     * Fields are assigned before setUpViews runs at the end, because every setup step reads
     * binding, activity or the plugins fetched here.
     */
    public OverviewPresenter(SelravioActivity activity, FragmentOverviewBinding binding
            , OverviewFragment viewCallbacks) {
        this.accountLabel = NativeBridge.lookupString(16016);
        this.backgroundImageUrl = NativeBridge.lookupString(16017);
        this.headerView = new LoadingViewHolder(activity, binding.contentInclude, this);
        this.activity = activity;
        this.binding = binding;
        this.viewCallbacks = viewCallbacks;
        this.balance = 0d;
        connectivity = new FirstOnSuccessReader();
        // Both plugins are fetched from PluginFactory by key and cast to their expected types; a
        // different type there fails the cast at construction.
        slipService = (PendingSlipsProvider) PluginFactory.getInstance(NativeBridge.lookupString(16018));
        bannerService = (InAppBannerManager) PluginFactory.getInstance(NativeBridge.lookupString(16019));
        setUpViews();
    }

    /**
     * The order matters: createServices builds what observeLoaders and loadInitialState call, and
     * observeLoaders fills accounts before loadSelectedAccount reads its size.
     */
    private void setUpViews() {
        createServices();
        bindListeners();
        observeLoaders();
        loadInitialState();
        loadSelectedAccount();
        refreshBanners();
    }

    private void bindListeners() {
        binding.fab.setOnClickListener(this);
        binding.pageTitle.setOnClickListener(this);
        binding.toolbar.inflateMenu(R.menu.overview_toolbar);
        binding.collapsingToolbar.setExpandedTitleTextAppearance(2131427676);
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(2131427675);
        // Hit-tests each touch-down in raw screen coordinates against the app bar and the header
        // content. For example, with an app bar spanning left 0, right 1080, top 0 and bottom 600,
        // a touch at (500, 300) attaches the header view and consumes the event.
        binding.toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // The rectangles are measured again on every event because the collapsing toolbar
                // moves these views as it scrolls.
                Rect rect = new Rect();
                binding.contentInclude.appBarLayout.getGlobalVisibleRect(rect);
                final float x = rect.left;
                final float rightX = rect.right;
                final float y = rect.top;
                final float bottomY = rect.bottom;

                Rect headerRect = new Rect();
                binding.toolbarInclude.headerContent.getGlobalVisibleRect(headerRect);
                final float x1 = headerRect.left;
                final float rightX1 = headerRect.right;
                final float y1 = headerRect.top;
                final float bottomY1 = headerRect.bottom;


                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (event.getRawX() >= x && event.getRawX() <= rightX && event.getRawY() >= y && event.getRawY() <= bottomY) {
                        headerView.attachTo(binding.contentInclude.appBarLayout);
                        return true;

                        /*in other case, but if there is a banner displayed, close it*/
                    } else if (event.getRawX() >= x1 && event.getRawX() <= rightX1 && event.getRawY() >= y1 && event.getRawY() <= bottomY1) {
                        dismissInAppBanner();
                        return true;
                    } else {
                        // Returning false lets the toolbar handle touches outside both areas, and
                        // every move or up event, in its usual way.
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Fetches the observables from the services without attaching any listeners; the in-app banner
     * results are fetched only in subscribe.
     */
    @SuppressWarnings("unchecked")
    private void observeLoaders() {
        this.transactions = transactionRepository.queryRecentTransactions();
        this.creditCards = creditCardController.getAllCards();
        this.customers = customerController.loadCustomer();
        this.bonusDashboard = productController.observeDashboard();
        // Needs the customer loaded in createServices, since user data is queried by that
        // customer's id.
        this.userData = transactionRepository.queryUserData(customer.getId());
        this.shortTermLoans = loanController.observeShortTermLoans();
        this.overdrafts = loanController.observeOverdraftStatus();
        this.accounts = accountController.getAccountsCollection();
        this.firstOnSuccess = new FirstOnSuccessPreferences().getFirstOnSuccessData();
    }

    private void loadInitialState() {
        pinRequired = sessionController.isBonusFirstOnSuccess();
        hasPin = sessionController.isTransactionFirstOnSuccess();
        // Computed before the field is assigned, so customerUpdate later compares new session
        // states against this starting value.
        boolean loggedIn = hasPremiumCustomer();
        setNavigationEnabled(loggedIn);
        setupTransactionList();

        this.loggedIn = loggedIn;
        animateFab();
        refreshBanners();
    }

    /**
     * The button starts 200 pixels lower and fully transparent. After the platform's short
     * animation time, it slides up and fades in over 800 ms.
     */
    private void animateFab() {


        int delay = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        final FloatingActionButton fab = binding.fab;
        fab.setTranslationY(200);
        fab.setAlpha(0f);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.fab.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2.f))
                        .alpha(1f)
                        .setInterpolator(new DecelerateInterpolator(2.f))
                        .setDuration(800)
                        .start();

            }
        }, delay);
    }

    private void setupTransactionList() {
        // The adapter gets its own query result, separate from the transactions field that
        // subscribe replaces and listens to.
        Observable<TransactionDisplayModel> transactions = transactionRepository.queryRecentTransactions();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        transactionAdapter = new TransactionsAdapter(activity, transactions, this);
        binding.recyclerView.setAdapter(transactionAdapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The scroll listener gets the repository and layout manager, along with the back button,
        // so scrolling can drive further loads and that button.
        binding.recyclerView.addOnScrollListener(
                new TransactionScrollListener(binding.backButton, linearLayoutManager, transactionRepository, binding.recyclerView));
        binding.refreshLayout.setOnRefreshListener(createRefreshListener());
    }

    /**
     * Pull-to-refresh asks for a pending secure code, reloads transactions and all products,
     * rebuilds the main menu when hosted by MainActivity, then updates the label and banners.
     */
    private RefreshListener createRefreshListener() {
        return new RefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // The fragment is passed as the callback, so any pending secure-code result goes
                // straight to it.
                requestSecureCode(viewCallbacks);
                refreshTransactions();
                refreshAll();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).getViewModel().refreshMenu();
                }
                accountLabel = transactionRepository.getLastRetrievalTime(customer.getId());
                // The spinner is hidden once these calls return rather than when any network
                // result arrives.
                binding.refreshLayout.setRefreshing(false);
                refreshBanners();
            }
        };
    }

    /**
     * The customer is read right away, because initCustomerFeedback and the user-data query both
     * use it.
     */
    private void createServices() {
        transactionRepository = new TransactionRepository();
        notificationBannerController = new NotificationBannerController();
        accountController = new AccountController();
        productController = new BonusManager();
        customerController = new CustomerController();
        customer = customerController.getCustomer();
        loanController = new ProductsProvider();
        creditCardController = new CreditCardController();
        sessionController = new FirstOnSuccessPreferences();
        settingsController = new ServiceCaller();
        initCustomerFeedback(customer);
    }

    /**
     * If no account is stored yet, the title keeps its initial state until accountUpdate sees one.
     */
    private void loadSelectedAccount() {
        if (accounts.size() > 0) {
            showAccount(accounts.getValue());
        }
        refreshViews();
    }

    private void refreshViews() {
        if (headerView != null)
            headerView.refresh();
        if (transactionAdapter != null)
            transactionAdapter.notifyDataSetChanged();
    }

    /**
     * Any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                onFabClicked();

                break;
            case R.id.pageTitle:
                hideTouchOverlay();
                break;
        }
    }

    /**
     * Finishing the activity takes the overview off the back stack, so Back from registration does
     * not return here.
     */
    private void openRegistration() {

        Intent registration = new Intent(activity, Registration03Activity.class);
        registration.putExtra(NativeBridge.lookupString(16020), true);
        activity.startActivity(registration);
        activity.finish();
    }

    private void requestPin() {
        showPinDialog();
    }

    private void showPinDialog() {
        new ActionHelper(activity, this).captureWhenReady();
    }

    /**
     * Fetches the accounts only to learn the error reason. Only WRONG_PIN_3_ATTEMPT opens the
     * locked-PIN dialog and sets the shared dialogShown flag, and a successful result does
     * nothing.
     */
    private void showPinLockedDialog() {

        accountController.fetchAccounts(new ApiCallbacks.ResultCallback<Account>() {
            @Override
            public void onError(SelravioException e) {
                if (e.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PIN_3_ATTEMPT) {
                    SecurityDialog.DialogType dialogType = SecurityDialog.DialogType.PAYPIN_LOCKED_MAIN;
                    Intent securityNotifyDialog = new Intent(activity, SecurityDialog.class);
                    securityNotifyDialog.putExtra(NativeBridge.lookupString(2982), dialogType);
                    activity.startActivity(securityNotifyDialog);
                    setDialogShown(true);
                }
            }

            @Override
            public void onRetrievedObject(Account entity) {
            }
        });
    }

    /**
     * A null maintenance record counts as not alerting.
     */
    private boolean isAlertStatus(MaintenanceMode maintenance) {
        return (maintenance != null && MaintenanceMode.STATUS.fromString(maintenance.getAppStatus()) == MaintenanceMode.STATUS.ALERT);
    }

    /**
     * Request code 2 identifies the payments menu's result. On Lollipop and later the floating
     * button is the shared element of the transition.
     */
    @SuppressLint("RestrictedApi")
    private void openPaymentsMenu() {
        Intent intent = new Intent(activity, PaymentsMenuActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(activity, binding.fab, NativeBridge.lookupString(16021));
            activity.startActivityForResult(intent, 2, options.toBundle());
        } else {
            activity.startActivityForResult(intent, 2);
        }
        Analytics.track(activity, NativeBridge.lookupString(16022));
    }


    /**
     * Without a session the payments menu stays closed; the title shows the login text and the
     * list is locked until the user touches it.
     */
    private void onFabClicked() {
        if (customerController.hasSession()) {
            openPaymentsMenu();
        } else {
            binding.pageTitle.setText(R.string.overview_login_title);
            showTouchOverlay();
        }
    }

    /**
     * Routing the list's touches to this presenter means the next touch anywhere on the list
     * reaches onTouch and undoes this overlay. On Lollipop and later the button hides with a
     * reveal, and after that the title reveals from the right over 1500 ms.
     */
    private void showTouchOverlay() {
        touchLocked = true;
        binding.recyclerView.setOnTouchListener(this);
        if (TextSpanUtils.supportsLollipop()) {
            RevealAnimations.revealFromCenterThenHide(binding.fab, -1, new RevealAnimations.AnimationEndListener() {
                @Override
                public void onAnimationFinished(Animator target) {
                    RevealAnimations.revealFromRight(binding.pageTitle, 1500);
                }
            });
        } else {
            binding.fab.setVisibility(View.INVISIBLE);
            binding.pageTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onImageRetrieved(Bitmap[] bitmaps, Object data) {
        viewCallbacks.resizeHeader();
        viewCallbacks.showInAppBanner(selectedBanner);
        if (bitmaps != null && bitmaps.length > 0 && bitmaps[0] != null) {
            viewCallbacks.showBannerImage(bitmaps[0]);
        } else {
            viewCallbacks.showDefaultBanner();
        }
    }

    /**
     * Consumes every list touch while the overlay is up, so the first touch only restores the
     * button and scrolls nothing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideTouchOverlay();
        return true;
    }

    /**
     * Goes through CachedRepository with a fresh, empty MaintenanceMode wrapped as the lookup; the
     * result may be null, which isAlertStatus allows.
     */
    private MaintenanceMode fetchMaintenanceMode() {
        CachedRepository<MaintenanceMode> repository = new CachedRepository<>();
        return repository.loadOne(new WrappedObject<MaintenanceMode>(new MaintenanceMode()));
    }

    private boolean isMaintenanceAlert() {
        MaintenanceMode maintenanceMode = fetchMaintenanceMode();
        return isAlertStatus(maintenanceMode);
    }

    /**
     * Checks only whether the toolbar's header layout is visible; the floating button itself is
     * not looked at.
     */
    private boolean isFabVisible() {
        return binding.toolbarInclude.headerLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The argument sets only the title colour, while the text comes from the balance field, so
     * setBalance must run first, as showAccount does.
     */
    private void updateTitle(long balance) {
        String balanceFormatted = formatBalance();
        binding.collapsingToolbar.setTitle(balanceFormatted);
        updateTitleColor(balance);
        refreshViews();
    }

    /**
     * Balances arrive in cents. Outside debug mode, available 15000 minus overdraft 5000 gives
     * 10000; setBalance turns that into 100.0 and the title shows 100.00. A null account leaves
     * the balance at 0.
     */
    private void showAccount(Account account) {
        long balance = 0l;
        if (account != null) {
            // Runs before the new values are stored, so the ready check does not depend on this
            // account's figures.
            refreshIfReady();
            if (debugMode) {
                balance = account.getBalance();
            } else {
                balance = account.getBalance_available() - account.getOverdraftLong();
            }
            setCurrencyCode(account.getCurrency());
        }
        setBalance(balance);
        updateTitle(balance);
        setAccountLabel(account);
    }

    private void updateTitleColor(long balanceLong) {
        // Zero takes the positive colour; only balances below zero use the negative one.
        if (balanceLong < 0) {
            binding.collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(activity, R.color.overview_title_negative));
            binding.collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(activity, R.color.overview_title_negative));
        } else {
            binding.collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(activity, R.color.overview_title_positive));
            binding.collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(activity, R.color.overview_title_positive));
        }
    }

    /**
     * Synchronized on the class, so writes to the static flag from different threads do not
     * interleave.
     */
    public synchronized static void setDialogShown(boolean dialogShown) {
        OverviewPresenter.dialogShown = dialogShown;
    }

    /**
     * Only enables: passing false, or a host that is not MainActivity, leaves the navigation menu
     * as it is.
     */
    private void setNavigationEnabled(boolean enabled) {
        if (enabled && activity instanceof MainActivity) {
            activity.mNavigationMenuAdapter.setHighlightEnabled(true);
            ((MainActivity) activity).setNavGroupExpanded(true, SelravioActivity.online);
            ((MainActivity) activity).setGroupClickListener(true, SelravioActivity.online);
            activity.mNavigationMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * && binds tighter than ||, so a PIN is requested when none is pending and either no PIN is
     * required or there is no PIN while credit is in use. For example, pinRequired true, hasPin
     * false and credit in use gives true and calls requestPin. With pinRequired and hasPin both
     * true, the fingerprint prompt opens once instead.
     */
    private void maybeShowSetup(boolean isCreditInUse) {

        if (!refreshPending && (!pinRequired || !hasPin && isCreditInUse)) {
            refreshPending = true;
            requestPin();
        } else if (!bannerShown && !refreshPending) {
            bannerShown = true;
            IntentNavigator.promptFingerprintSetup(activity);
        }
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    void markTouchActive() {
        secureCodeActive = true;
    }

    void clearSecureCodeState() {
        secureCodeActive = false;
        secureCodeDone = false;
    }

    public LoadingViewHolder getHeaderView() {
        return headerView;
    }

    /**
     * A promo banner or a maintenance alert takes precedence: the in-app banner is not loaded, and
     * the header shows only while an active banner exists and the header layout is visible.
     * Otherwise an active in-app banner hides the notification banner and is loaded, or else the
     * notification banner is shown.
     */
    public void updateInAppBanner() {
        if (hasOverviewBanner() || isMaintenanceAlert()) {
            if (bannerService.getActiveInAppBanner() != null && isFabVisible()) {
                viewCallbacks.setHeaderVisible(true);
                // Clearing the selection lets updateBanner load the banner again later, because a
                // null selection always counts as changed.
                selectedBanner = null;
            }
        } else {
            InAppBannerDTO dto = bannerService.getActiveInAppBanner();
            if (dto != null) {
                if (hasNotificationBanner()) {
                    binding.banner.setVisibility(View.GONE);
                }
                updateBanner(dto);
            } else if (hasNotificationBanner()) {
                binding.banner.setViewModel(
                        notificationBannerController.getBanner(activity
                                , NotificationBannerController.Screen.OVERVIEW));
            }
        }
    }

    /**
     * Does nothing until updateBanner has chosen a banner, and the selection is kept after
     * closing.
     */
    public void dismissInAppBanner() {
        if (selectedBanner != null) {
            bannerService.closeInAppBanner(selectedBanner);
            viewCallbacks.setHeaderVisible(false);
        }
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isLinkExternal() {
        return linkExternal;
    }

    /**
     * External links open directly. Internal ones need the context to be MainActivity, since the
     * cast assumes it, and go first through the deep-link push command and then through the
     * router's own intent; a link with neither is dropped.
     */
    public void openBannerLink() {
        if (getLinkUrl() != null) {
            String url = getLinkUrl();
            if (isLinkExternal()) {
                IntentNavigator.openUrl(getContext(), url);
            } else {
                MainActivity mainActivity = (MainActivity) getContext();
                DeepLinkRouter router = new DeepLinkRouter(mainActivity, Uri.parse(url));
                PushCommand command = mainActivity.getViewModel()
                        .toPushCommand(router.getDeepLink());
                if (command != null) {
                    mainActivity.getViewModel().handlePushCommand(mainActivity, command, NativeBridge.lookupString(16023));
                } else {
                    Intent intent = router.createIntent();
                    if (intent != null) {
                        getContext().startActivity(intent);
                    }
                }
            }
        }
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Asks whether a promo banner is due on the overview screen.
     */
    public boolean hasOverviewBanner() {
        return notificationBannerController.shouldShowPromoBanner(NotificationBannerController.Screen.OVERVIEW);
    }

    /**
     * True when a banner model could be built for the overview screen right now.
     */
    public boolean hasNotificationBanner() {
        return notificationBannerController.createBanner(
                activity, NotificationBannerController.Screen.OVERVIEW) != null;
    }

    /**
     * Replaces every observable with a fresh one, including the in-app banner results that
     * observeLoaders leaves out, and attaches the listeners. Call clearSubscriptions before
     * calling this again, or the old observables stay subscribed.
     */
    @SuppressWarnings("unchecked")
    void subscribe() {
        this.transactions = transactionRepository.queryRecentTransactions();
        this.creditCards = creditCardController.getAllCards();
        this.customers = customerController.loadCustomer();
        this.bonusDashboard = productController.observeDashboard();
        this.userData = transactionRepository.queryUserData(customer.getId());
        this.shortTermLoans = loanController.observeShortTermLoans();
        this.overdrafts = loanController.observeOverdraftStatus();
        this.accounts = accountController.getAccountsCollection();
        this.inAppBanners = bannerService.getInAppBannerResults();
        this.firstOnSuccess = new FirstOnSuccessPreferences().getFirstOnSuccessData();

        // The flags are stored as ints and compared with the SUCCESS ordinal. Banners refresh once
        // all four first loads have succeeded, and once every transaction has arrived the list is
        // marked complete and this observable is dropped.
        ChangeListener<Observable<FirstOnSuccess>> onSuccessLiveData = new ChangeListener<Observable<FirstOnSuccess>>() {
            @Override
            public void onChanged(Observable<FirstOnSuccess> firstOnSuccessObservable) {
                if (!firstOnSuccessObservable.isEmpty()) {
                    FirstOnSuccess onSuccess = firstOnSuccessObservable.getValue();
                    if (onSuccess != null) {
                        if (onSuccess.isOnSuccessTransactions() == FirstOnSuccess.RESULT.SUCCESS.ordinal()
                                && onSuccess.isOnSuccessCustomer() == FirstOnSuccess.RESULT.SUCCESS.ordinal()
                                && onSuccess.getOnSuccessCreditCard() == FirstOnSuccess.RESULT.SUCCESS.ordinal()
                                && onSuccess.getOnSuccessInApp() == FirstOnSuccess.RESULT.SUCCESS.ordinal()) {
                            refreshBanners();
                        }
                        if (onSuccess.getAllTransactionsRetrieved() == FirstOnSuccess.RESULT.SUCCESS.ordinal()
                                && transactionAdapter != null) {
                            transactionAdapter.setAllLoaded(true);
                            refreshTransactionList();
                            // Unsubscribes from inside its own listener, so this block can run at
                            // most once per subscribe.
                            firstOnSuccess.unsubscribe();
                        }
                    }
                }
            }
        };
        // Raw-typed so that the same listener can be attached to both the card and the customer
        // observables.
        ChangeListener anythingChanged = new ChangeListener() {
            @Override
            public void onChanged(Object value) {
                refreshBanners();
                refreshViews();
            }
        };

        // Attached to both customers and transactions. It reloads the customer and acts only when
        // the session state flips, so repeat events with the same state just redraw the list.
        ChangeListener customerUpdate = new ChangeListener() {
            @Override
            public void onChanged(Object value) {
                customer = customerController.getCustomer();
                boolean loggedIn = hasPremiumCustomer();
                if (loggedIn != OverviewPresenter.this.loggedIn) {
                    setNavigationEnabled(loggedIn);
                    refreshBanners();
                    OverviewPresenter.this.loggedIn = loggedIn;
                }
                refreshTransactionList();
            }
        };

        // Assigned from a raw listener, so whatever the observable passes is accepted and ignored;
        // it only redraws.
        ChangeListener<Observable<BonusDashboard>> bonusDashboardUpdate = new ChangeListener() {
            @Override
            public void onChanged(Object o) {
                refreshViews();
            }
        };

        ChangeListener<Observable<TransactionDisplayModel>> transactionsUpdate = new ChangeListener<Observable<TransactionDisplayModel>>() {
            @Override
            public void onChanged(Observable<TransactionDisplayModel> value) {
                refreshTransactionList();
            }
        };

        ChangeListener<Observable<UserData>> userDataUpdate = new ChangeListener<Observable<UserData>>() {
            @Override
            public void onChanged(Observable<UserData> value) {
                // Skipped when there is no activity, which is the case after the no-argument
                // constructor.
                if (activity != null) {
                    accountLabel = transactionRepository.getLastRetrievalTime(customer.getId());
                }
                refreshViews();
            }
        };

        ChangeListener<Observable<ShortTermLoan>> shortTermDataUpdate = new ChangeListener<Observable<ShortTermLoan>>() {
            @Override
            public void onChanged(Observable<ShortTermLoan> loans) {
                refreshViews();
                refreshIfReady();
            }
        };

        ChangeListener<Observable<Overdraft>> overdraftDataUpdate = new ChangeListener<Observable<Overdraft>>() {
            @Override
            public void onChanged(Observable<Overdraft> overdrafts) {
                refreshViews();
                refreshIfReady();
            }
        };

        // Shows the controller's current account rather than reading a value from the observable,
        // and ignores updates that leave the collection empty.
        ChangeListener<Observable<Account>> accountUpdate = new ChangeListener<Observable<Account>>() {
            @Override
            public void onChanged(Observable<Account> accountObservable) {
                if (accountObservable.size() > 0) {
                    showAccount(accountController.getAccount());
                }
            }
        };
        creditCards.addListener(anythingChanged);
        customers.addListener(customerUpdate);
        customers.addListener(anythingChanged);
        bonusDashboard.addListener(bonusDashboardUpdate);
        transactions.addListener(transactionsUpdate);
        transactions.addListener(customerUpdate);
        userData.addListener(userDataUpdate);
        shortTermLoans.addListener(shortTermDataUpdate);
        overdrafts.addListener(overdraftDataUpdate);
        firstOnSuccess.addListener(onSuccessLiveData);
        accounts.addListener(accountUpdate);
        ChangeListener<Observable<InAppBannerDTO>> inAppBannerUpdate = new ChangeListener<Observable<InAppBannerDTO>>() {
            @Override
            public void onChanged(Observable<InAppBannerDTO> banners) {
                // Drops a selection that the new results no longer contain, so updateInAppBanner
                // may choose again.
                if (selectedBanner != null && !banners.contains(selectedBanner)) {
                    selectedBanner = null;
                }
                updateInAppBanner();
            }
        };
        inAppBanners.addListener(inAppBannerUpdate);
        // clearSubscriptions released the adapter's listener when the screen stopped.
        if (transactionAdapter != null) {
            transactionAdapter.observeResults();
        }
    }

    /**
     * Example: -2550 cents becomes -25.5.
     */
    public void setBalance(long raw) {
        this.balance = Long.valueOf(raw).doubleValue() / 100;
    }

    @Override
    public void onBlurred(Bundle chunk) {
        Intent tutorial = new Intent(activity, SlideTutorialOverviewActivity.class);
        tutorial.putExtras(chunk);
        viewCallbacks.startActivityForResult(tutorial, 1);
    }

    /**
     * Uses only the first result entry and calls back only if it is pending. An empty result or a
     * non-pending one produces no callback, while errors are logged and forwarded when a callback
     * is given.
     */
    public void requestSecureCode(final SecureCodeCallback callback) {
        SecureCode3DService secureCodeService = new SecureCode3DService();
        secureCodeService.fetchSecureCodeResult(new ApiCallbacks.ResultCallback<ResultSecureCode3d>() {
            @Override
            public void onError(SelravioException e) {
                DebugLog.error(OverviewPresenter.class.getSimpleName(), e.toString());
                if (callback != null) {
                    callback.onSecureCodeError(e.toString());
                }
            }

            @Override
            public void onRetrievedObject(ResultSecureCode3d entity) {
                if (entity != null && !entity.getData().isEmpty()) {
                    final SecureCode3D result = entity.getData().get(0);
                    if (result.isPending() && callback != null) {
                        callback.onSecureCodeReady(result);
                    }
                }
            }
        });
    }

    /**
     * Debug mode shows the IBAN masked by TextFormatUtils with 4 as its argument; otherwise the
     * label holds the last retrieval time for the customer.
     */
    public void setAccountLabel(Account account) {
        if (debugMode) {
            this.accountLabel = TextFormatUtils.mask(account.getIban(), 4);
        } else {
            this.accountLabel = transactionRepository.getLastRetrievalTime(customer.getId());

        }
    }

    /**
     * Stores the customer's first name with a contact value, by default the mobile number, which
     * becomes the email when the two looked-up strings match ignoring case.
     */
    void initCustomerFeedback(Customer customer) {
        SessionController controller = new SessionController();
        String phone = customer.getAdr_mobile();
        if (NativeBridge.lookupString(16024).compareToIgnoreCase(NativeBridge.lookupString(16025)) == 0) {
            phone = customer.getEmail();
        }
        controller.setStoredValue(customer.getFirst_name(), phone);
    }

    /**
     * Acts only after the first-success flag is set, and only for a non-null banner that differs
     * from the current one; a null selection always counts as different. It stores the banner's
     * link details and starts the image load, which ends in onImageRetrieved.
     */
    public void updateBanner(InAppBannerDTO banner) {
        if (connectivity.isFirstOnSuccessSet() ) {
            if ((banner != null && selectedBanner == null) || (banner != null && selectedBanner != null && !banner.equals(selectedBanner))) {
                selectedBanner = banner;
                this.linkUrl = selectedBanner.getLinkUrl();
                this.linkExternal = selectedBanner.getLinkExternal();
                this.backgroundImageUrl = selectedBanner.getBackgroundImageUrl();
                bannerService.retrieveImageFromUrl(this.backgroundImageUrl, this);
            }
        }
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Unlike requestSecureCode, this one passes every result and error through, so callback must
     * not be null.
     */
    void requestSecureCodeFor(String paymentCode, final SecureCodeCallback callback) {

        SecureCode3DService secureCodeService = new SecureCode3DService();
        secureCodeService.fetchSecureCode(paymentCode, new ApiCallbacks.ResultCallback<SecureCode3D>() {
            @Override
            public void onError(SelravioException e) {
                callback.onSecureCodeError(e.toString());
            }

            @Override
            public void onRetrievedObject(SecureCode3D entity) {
                callback.onSecureCodeReady(entity);
            }

        });
    }

    /**
     * Clearing refreshPending lets maybeShowSetup act again on the next ready check. The choice is
     * also written to the session preferences when they exist.
     */
    public void setPinRequired(boolean pinRequired) {
        refreshPending = false;
        this.pinRequired = pinRequired;
        if (sessionController != null) {
            sessionController.setBonusFirstOnSuccess(pinRequired);
        }
    }

    /**
     * Sets both flags to the same value and stores both, so hasPinOrPendingSecureCode then equals
     * the argument.
     */
    public void setPinRequiredAndPin(boolean isBonus) {
        refreshPending = false;
        this.pinRequired = isBonus;
        this.hasPin = isBonus;
        if (sessionController != null) {
            sessionController.setBonusFirstOnSuccess(isBonus);
            sessionController.setTransactionFirstOnSuccess(isBonus);
        }
    }

    /**
     * Rebuilds the notification banner, shows or hides the maintenance notice, then hands over to
     * updateInAppBanner, which may replace what was just set.
     */
    public void refreshBanners() {
        binding.banner.setViewModel(notificationBannerController
                .getBanner(activity, NotificationBannerController.Screen.OVERVIEW));
        MaintenanceMode maintenanceMode = fetchMaintenanceMode();
        if (isAlertStatus(maintenanceMode)) {
            viewCallbacks.showMaintenance(maintenanceMode);
        } else {
            viewCallbacks.hideBanner();
        }
        updateInAppBanner();
    }

    public void refreshTransactionList() {
        // Does nothing until setupTransactionList has created the adapter. Invalidating the
        // options menu lets the toolbar items reflect the reloaded list.
        if (transactionAdapter != null) {
            transactionAdapter.refreshAccount();
            transactionAdapter.notifyDataSetChanged();
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * The bonus dashboard always reloads; the other products reload only when the banner
     * controller has no pending mood.
     */
    public void refreshProducts() {
        productController.refreshBonusDashboard();
        if (!notificationBannerController.hasPendingMood()) {
            productController.refresh();
        }
    }

    public void checkPinLocked() {
        showPinLockedDialog();
    }

    public boolean hasPremiumCustomer() {
        return customerController.hasSession();
    }

    public void resetSession() {
        transactionRepository.refresh();
    }

    public double getBalance() {
        return balance;
    }

    public String getAccountLabel() {
        return this.accountLabel;
    }

    /**
     * False before the adapter exists as well as when it shows no rows.
     */
    public boolean hasTransactions() {
        return transactionAdapter != null && transactionAdapter.getDisplayedCount() > 0;
    }

    /**
     * Relies on setupTransactionList having already created the adapter.
     */
    public void refreshTransactions() {
        transactionAdapter.saveLastTimestamp();
    }

    /**
     * Calls refreshResults on the adapter, which subscribe undoes with observeResults, and then
     * unsubscribes every observable that subscribe assigned.
     */
    public void clearSubscriptions() {
        if (transactionAdapter != null) {
            transactionAdapter.refreshResults();
        }
        creditCards.unsubscribe();
        customers.unsubscribe();
        bonusDashboard.unsubscribe();
        transactions.unsubscribe();
        userData.unsubscribe();
        shortTermLoans.unsubscribe();
        overdrafts.unsubscribe();
        firstOnSuccess.unsubscribe();
        accounts.unsubscribe();
        inAppBanners.unsubscribe();
    }

    /**
     * Refreshes loans only.
     */
    public void refreshConnectivity() {
        loanController.refreshLoans();
    }

    /**
     * Refreshes the overdraft only.
     */
    public void refreshSlips() {
        loanController.refreshOverdraft();
    }

    public void retrieveInAppBanners() {
        bannerService.retrieveInAppBanners();
    }

    public void retrievePendingSlips() {
        slipService.retrievePendingSlips();
    }

    /**
     * A missing card finishes this screen for registration and marks cardMissing, which blocks the
     * ready gate. With a card, the account is fetched unless it is already loaded, and an account
     * without an IBAN logs out with the broken-account dialog. Either way, the gate is retried
     * once the account arrives.
     */
    public void retrieveCreditCard() {
        creditCardController.requestCreditCard(new ApiCallbacks.ResultCallback<CreditCard>() {
            @Override
            public void onError(SelravioException e) {
                activity.onError(e);
            }

            @Override
            public void onRetrievedObject(CreditCard entity) {
                cardLoaded = true;
                if (entity == null) {
                    openRegistration();
                    cardMissing = true;
                } else {
                    if (!accountLoaded) {
                        ApiCallbacks.ResultCallback<Account> accountCallback = new ApiCallbacks.ResultCallback<Account>() {
                            @Override
                            public void onError(SelravioException e) {
                            }

                            @Override
                            public void onRetrievedObject(Account entity) {
                                if (entity.getIban() == null) {
                                    LogoutHandler logoutHandler = new LogoutHandler();
                                    logoutHandler.logoutWithDialog(SecurityDialog.DialogType.ACCOUNT_BROKEN);
                                    accountBroken = true;
                                }
                                accountLoaded = true;
                                refreshIfReady();
                            }
                        };
                        accountController.fetchAccounts(accountCallback);
                    }
                }

            }
        });
    }

    /**
     * Two decimals from the major-unit balance, then a looked-up suffix, then the currency: with a
     * balance of 100.0 outside debug mode, the text starts with 100.00 and ends with the euro
     * sign.
     */
    public String formatBalance() {
        String amount = LocaleFormatter.formatTwoDecimals(balance);
        amount += NativeBridge.lookupString(16026);
        if (debugMode) {
            amount += getCurrencyCode();
        } else {
            amount += "\u20ac";
        }
        return amount;
    }

    /**
     * The account was already stored when the overview asked for it (OverviewFragment), so the
     * ready check may go on as it does once the fetched account arrives.
     */
    public void onAccountAvailable() {
        accountLoaded = true;
        refreshIfReady();
    }

    /**
     * Prompts only after the first-success flag is set, both card and account have loaded, neither
     * is missing or broken, no app reload is pending and no PIN-locked dialog has been shown.
     */
    public void refreshIfReady() {
        if (connectivity.isFirstOnSuccessSet()) {
            boolean hasLoanOverdraftActive = hasActiveLoanOrOverdraft();
            boolean canRefresh = accountLoaded && cardLoaded && !accountBroken && !cardMissing && !SelravioActivity.appReloadPending
                    && !OverviewPresenter.dialogShown;
            if (canRefresh) {
                maybeShowSetup(hasLoanOverdraftActive);
            }
        }
    }

    /**
     * A null controller counts as having no loan and no overdraft.
     */
    public boolean hasActiveLoanOrOverdraft() {
        return (loanController != null
                && (loanController.getActiveLoan() != null || loanController.getActiveOverdraft() != null));
    }

    /**
     * The reverse of showTouchOverlay: it releases the list's touches first, then reveals the
     * title away over 1500 ms and brings the button back, or just swaps visibility before
     * Lollipop.
     */
    public void hideTouchOverlay() {
        binding.recyclerView.setOnTouchListener(null);
        touchLocked = false;
        if (TextSpanUtils.supportsLollipop()) {
            RevealAnimations.revealFromRightThenHide(binding.pageTitle, 1500, new RevealAnimations.AnimationEndListener() {
                @Override
                public void onAnimationFinished(Animator target) {
                    RevealAnimations.revealFromCenter(binding.fab, -1);
                }
            });
        } else {
            binding.fab.setVisibility(View.VISIBLE);
            binding.pageTitle.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isTouchLocked() {
        return touchLocked;
    }

    /**
     * Starts every reload that the overview depends on, including the card request whose result
     * drives the readiness gate.
     */
    public void refreshAll() {
        refreshProducts();
        checkPinLocked();
        resetSession();
        refreshConnectivity();
        refreshSlips();
        retrieveCreditCard();
        retrievePendingSlips();
        retrieveInAppBanners();
    }

    /**
     * The debug log shows pinRequired, but the result depends only on loggingEnabled and the two
     * secure-code flags.
     */
    boolean canRefresh() {
        DebugLog.debug(OverviewPresenter.class.getSimpleName(), Boolean.valueOf(this.pinRequired)
                .toString());
        return OverviewPresenter.loggingEnabled && !secureCodeDone && !secureCodeActive;
    }

    /**
     * True if either flag is set.
     */
    boolean hasPinOrPendingSecureCode() {
        return (pinRequired || hasPin);
    }

    /**
     * Records that the secure-code step finished: done becomes true and active is cleared.
     */
    void markSecureCodeActive() {
        secureCodeDone = true;
        secureCodeActive = false;
    }

}
