/*
 * Runs the home screen: a tabbed ViewPager of dashboard fragments plus a navigation drawer whose
 * expandable menu is driven by a SideMenuController built as a MainPresenter. onCreate creates the
 * binding and view model before initialize wires the toolbar, pager, customer controller and
 * drawer, because the drawer reads the menu groups from the view model. onStart then binds the
 * drawer header and registers a connectivity receiver. That receiver updates the inherited online
 * flag and applies it to the menu adapter, group clicks, customer group and the overview and bonus
 * tabs. Tab positions are looked up through AppTabSingleton, and BannerView listeners kept in a
 * lazily built list are reset or refreshed on request.
 */
package com.talvenia.selravio.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.products.EmergencyLoanActivity;
import com.talvenia.selravio.views.products.coordinator.ProductsCoordinator;
import com.talvenia.selravio.views.tab.container.TabSingleton;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppTabSingleton;
import unnamed.Analytics;
import unnamed.BaseTabFragment;
import unnamed.BannerView;
import unnamed.BonusTabFragment;
import unnamed.CallbackListener;
import unnamed.Eligibility;
import unnamed.HomeActivityBinding;
import unnamed.IntentNavigator;
import unnamed.LogoutHandler;
import unnamed.MainNavigator;
import unnamed.MainPagerAdapter;
import unnamed.MainPresenter;
import unnamed.NavChildClickListener;
import unnamed.NavigationMenuAdapter;
import unnamed.NetworkResponseCache;
import unnamed.NetworkUtils;
import unnamed.OverviewFragment;
import unnamed.OverviewPresenter;
import unnamed.ProductsNavigator;
import unnamed.RefreshFragment;
import unnamed.SideMenuClickListener;
import unnamed.SideMenuController;
import unnamed.TextFormatUtils;
import unnamed.TransactionDetailsBinding;

/**
 * Home activity holding the dashboard tabs and the navigation drawer.
 */
public class MainActivity extends SelravioActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, MainNavigator,
        Eligibility, RefreshFragment.OnRetryListener, ProductsNavigator {

    /**
     * Layout binding set in onCreate and cleared in onDestroy; most methods reach their views
     * through it.
     */
    private HomeActivityBinding binding;

    /**
     * Drawer menu presenter, created in onCreate before initialize and nulled in onDestroy, which
     * is why onStop checks it for null.
     */
    private SideMenuController viewModel;

    private MainPagerAdapter pagerAdapter;
    private TransactionDetailsBinding headerBinding;
    /**
     * Created on the first addCustomerListener call and null until then, so every reader checks
     * for null first.
     */
    private List<BannerView> customerListeners;

    /**
     * -1 means no page was requested, so setupViewPager falls back to tab 1; onCreate later sets
     * it from the selected_page extra.
     */
    private int selectedPage = -1;

    /**
     * Built in initialize; refreshCustomerSection skips the customer group update while it is
     * still null.
     */
    private CustomerController customerController;

    /**
     * Position of the currently selected tab.
     */
    private int currentTab = 1; // default selected at the beginning

    /**
     * Inflates the drawer header without a parent and keeps its binding for onStart and
     * getHeaderBinding. The header action is routed to onClick, and both extra rows start hidden.
     */
    private View createHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.header_drawer, null, false);
        headerBinding.headerAction.setOnClickListener(this);
        headerBinding.firstExtraRow.setVisibility(View.GONE);
        headerBinding.secondExtraRow.setVisibility(View.GONE);

        return headerBinding.getRoot();
    }

    /**
     * Collects the name, formatted email, avatar URL and tier from the view model and shares them
     * as labelled lines. With a null or empty tier the text has three lines; otherwise a fourth
     * tier line is appended.
     */
    private void showAccountInfo() {

        String userName = viewModel.getUserName();
        String email = TextFormatUtils.formatEmail(viewModel.getUserEmail());
        String avatarUrl = viewModel.getAvatarUrl();
        String tierLevel = viewModel.getUserTier();

        String details = getString(R.string.session_user) + ": "
                + userName + "\n" + getString(R.string.email) + ": " + email
                + "\n" + getString(R.string.avatar_url) + ": " + avatarUrl;

        if (tierLevel != null && !tierLevel.isEmpty()) {
            details += "\n" + getString(R.string.user_tier) + ": " + tierLevel;
        }

        IntentNavigator.shareText(this, details);
    }

    /**
     * Returns the fragment of the dashboard where the bonus info is
     * available.
     * 
     * @return the fragment for the tab where bonuses are available.
     */
    private BonusTabFragment getBonusFragment() {
        // The bonus index comes from AppTabSingleton, so the cast holds only while that position
        // holds a BonusTabFragment.
        int selectedTab = getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        return (BonusTabFragment) pagerAdapter.getItem(selectedTab);
    }

    private void setupViewPager() {
        // Reuses an existing adapter, so running setup again keeps the same adapter instance.
        pagerAdapter = getPagerAdapter();

        binding.viewPager.setAdapter(pagerAdapter);
        // The off-screen limit equals the number of registered fragments, so neighbouring tabs
        // stay loaded while swiping.
        binding.viewPager.setOffscreenPageLimit(AppTabSingleton.getInstance()
                .getFragments().size());
		/*
		 * Initial page is the overview unless another page was requested.
		 */
        if (selectedPage == -1) {
            binding.viewPager.setCurrentItem(1);
        } else {
            binding.viewPager.setCurrentItem(selectedPage);
        }
        // The listener is added after the initial setCurrentItem, so that first selection does not
        // reach onPageSelected.
        binding.viewPager.addOnPageChangeListener(this);
        /*
         * Scrollable tab mode, so the tabs may scroll horizontally.
         */
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab titles come from the pager adapter through setupWithViewPager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private MainPagerAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        }
        return pagerAdapter;
    }

    /**
     * Returns the tab position based on the tab specified as input.
     * 
     * @param tab
     *            The tab reference to search for the position.
     * 
     * @return int The tab position.
     */
    private int getTabPosition(TabSingleton.TAB_CONTAINERS tab) {
        return AppTabSingleton.getInstance().indexOf(tab);
    }

    /**
     * Applies the state to the fragment.
     * 
     * @param fragment
     *            The fragment to apply the state to.
     * @param active
     *            The state to apply.
     */
    private void applyDrawerState(BaseTabFragment fragment, boolean active) {
        fragment.onVisibilityChanged(active);
    }

    /**
     * Applies the state to the overview and bonus fragments.
     */
    private void refreshOverview(boolean active) {
        // Refreshes the offline banner before passing the connectivity state on to the overview
        // and bonus fragments.
        updateOfflineBanner();

        int selectedTab = getTabPosition(TabSingleton.TAB_CONTAINERS.OVERVIEW);
        OverviewFragment fragment = (OverviewFragment) pagerAdapter
                .getItem(selectedTab);
        applyDrawerState(fragment, active);

        /*
         * The bonus fragment is notified as well.
         */
        getBonusFragment().onVisibilityChanged(active);
    }

    /**
     * Static hook that clears the shared tab registry, the same reset onDestroy performs.
     */
    public static void noActivityStarted() {
        AppTabSingleton.getInstance().reset();
    }

    /**
     * Notifies every pager fragment implementing {@link CallbackListener}.
     */
    private void dispatchFragmentVisibility(boolean active) {
        // Walks every adapter position and skips fragments that do not implement CallbackListener.
        // When active is true (from onPause) it calls onFinished; when false (from onResume) it
        // calls onConfirm.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment f = pagerAdapter.getItem(i);
            if (f instanceof CallbackListener) {
                CallbackListener bc = (CallbackListener) f;

                if (active) {
                    bc.onFinished();
                } else {
                    bc.onConfirm();
                }
            }
        }
    }

    /**
     * Lazily creates the MainPresenter from this activity and the binding, so binding must already
     * be set.
     */
    private SideMenuController getOrCreateViewModel() {
        if (viewModel == null) {
            viewModel = new MainPresenter(this, binding);
        }
        return viewModel;
    }

    public TransactionDetailsBinding getHeaderBinding() {
        return headerBinding;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
        // Nothing to do here.
    }

    /**
     * Once scrolling settles on the bonus tab, the bonus fragment checks its
     * tutorial state.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // positionOffset is 0 only when the pager rests exactly on position, so frames in the
        // middle of a swipe past the bonus tab do nothing.
        if (position == getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS)
                && positionOffset == 0) {

            BonusTabFragment bonusFragment = (BonusTabFragment) pagerAdapter
                    .getItem(getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS));

            // The tutorial check runs only while the fragment is attached to the activity.
            if (bonusFragment.isAdded()) {
                bonusFragment.checkTutorialState();
            }
        }
    }

    /**
     * Synchronized with removeCustomerListener and openSettings. The list starts with capacity 2
     * and accepts duplicates.
     */
    public synchronized void addCustomerListener(BannerView listener) {
        if (customerListeners == null) {
            customerListeners = new ArrayList<>(2);
        }
        customerListeners.add(listener);
    }

    @Override
    public void navigateTo(ActionNavigation navigation) {
        // Builds the intent from the navigation object with this activity as context and starts
        // it.
        startActivity(navigation.createIntent(this));
    }

    @Override
    public void showProducts(ProductsCoordinator coordinator) {
        // Starts the first screen of the coordinator's flow.
        startActivity(coordinator.startFlow().createIntent(this));
    }

    /**
     * Expands the customer group only when a session exists and active is true, then always
     * collapses the session group.
     */
    public void refreshCustomerSection(boolean active) {
        if (customerController != null) {
            boolean customerLoggedIn = customerController.hasSession();
            setNavGroupExpanded(customerLoggedIn, active);
        }
        mNavList.collapseGroup(viewModel
                .getMenuPosition(R.string.menu_session));
    }

    public void setNavGroupExpanded(boolean expanded, boolean active) {
        int selectedTab = viewModel
                .getMenuPosition(R.string.menu_customer_section);
        // A negative position means the customer group is not in the menu, so nothing changes. For
        // example, logged in but offline collapses the group.
        if (selectedTab > -1) {
            if (expanded && active) {
                mNavList.expandGroup(selectedTab);
            } else {
                mNavList.collapseGroup(selectedTab);
            }
        }
    }

    public MainPresenter getViewModel() {
        return (MainPresenter) viewModel;
    }

    @Override
    public void onPageSelected(int position) {

        // Stores the tab before the checks below. Without a login, cached network responses are
        // dropped on every tab change.
        currentTab = position;

        if (!viewModel.isLoggedIn()) {
            NetworkResponseCache.getInstance().clearAll();
        }

        // Switching to the cards, bonus or EBOX tab pauses the overview presenter.
        if (currentTab == getTabPosition(TabSingleton.TAB_CONTAINERS.CARDS)
                || currentTab == getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS)
                || currentTab == getTabPosition(TabSingleton.TAB_CONTAINERS.EBOX)) {
            OverviewFragment.getInstance().pausePresenter();
        }

        // Cases use raw positions 0 to 3, and each one tracks its own analytics event. Position 1
        // also refreshes the overview, and positions from 4 up are not tracked.
        switch (position) {
            case 0:
                Analytics.trackEvent(this, "loctut");
                break;

            case 1:
                Analytics.trackEvent(this, "llswt2");
                OverviewFragment
                        .getInstance()
                        .refresh();
                break;

            case 2:
                Analytics.trackEvent(this, "f5ywd6");
                break;

            case 3:
                Analytics.trackEvent(this, "u3kifk");
                break;

            default:
                break;
        }
    }

    public synchronized void removeCustomerListener(BannerView listener) {
        if (customerListeners != null) {
            customerListeners.remove(listener);
        }
    }

    public void setGroupClickListener(boolean expand, boolean active) {
        // Replaces the drawer's group click handler with one built from the login and connectivity
        // flags.
        ExpandableListView.OnGroupClickListener customListener = new SideMenuClickListener(
                expand, active, this);
        mNavList.setOnGroupClickListener(customListener);
    }

    /**
     * Clears the overview dialog-shown flag, runs the default logout, then tracks the event.
     */
    public void logout() {
        OverviewPresenter.setDialogShown(false);
        new LogoutHandler().logoutDefault();
        Analytics.trackEvent(this, "7sfwx7");
    }

    public void setViewModelTab(int position) {
        viewModel.selectGroup(position);
    }

    @Override
    public void openHome() {
        // Delegates to the overview singleton so that account data gets loaded.
        OverviewFragment.getInstance().ensureAccountLoaded();
    }

    public void showError(int codeError) {
        SelravioActivity.showErrorMessage(codeError);
    }

    @Override
    public synchronized void openSettings() {
        // Resets every registered banner; if none were ever registered, the list is null and
        // nothing happens.
        if (customerListeners != null) {
            for (BannerView listener : customerListeners) {
                listener.resetBanner();
            }
        }
    }

    @Override
    public void registerConnectivityReceiver() {
        // A new receiver is built on each call, which happens on every onStart, and it is stored
        // in the inherited receiver field before the superclass method runs.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Session state is read from a fresh CustomerController on each broadcast.
                CustomerController cController = new CustomerController();
                boolean customerLoggedIn = cController.hasSession();
                // The online flag is updated before the adapter, click listener, groups and
                // overview are refreshed, because all of them read it.
                online = NetworkUtils.isConnected(context);

                mNavigationMenuAdapter.notifyDataSetChanged();
                setGroupClickListener(customerLoggedIn, online);
                setNavGroupExpanded(customerLoggedIn, online);
                refreshOverview(online);

                if (online) {
                    // The minimum version check runs only when the device is connected.
                    MyApplication.checkMinimumVersion();
                }
            }
        };
        super.registerConnectivityReceiver();
    }

    @Override
    public MainActivity getMainActivity() {
        return this;
    }

    @Override
    public boolean isEligible() {
        // Eligibility mirrors whether the view model reports the menu as expanded.
        return viewModel.isExpanded();
    }

    @Override
    public void onRetry() {
        // Retrying refreshes each registered banner; with no listeners, nothing happens.
        if (customerListeners != null) {
            for (BannerView listener : customerListeners) {
                listener.refreshBanner();
            }
        }
    }

    @Override
    public void openCards() {
        BonusTabFragment fragment = (BonusTabFragment) pagerAdapter
                .getItem(getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS));
        fragment.hideDetailsSpinner();
    }

    @Override
    public void openLogin() {
        BonusTabFragment fragment = (BonusTabFragment) pagerAdapter
                .getItem(getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS));
        fragment.hideDetailsOverlay();
    }

    @Override
    public void onFirstLoadFinished() {
        // When the first load finishes, the overview tab reloads its content.
        OverviewFragment fragment = (OverviewFragment) pagerAdapter
                .getItem(getTabPosition(TabSingleton.TAB_CONTAINERS.OVERVIEW));
        fragment.refreshContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {

        // A successful emergency loan result selects menu group 1. Request 2 with result 3 closes
        // this activity, and any other result goes to the superclass.
        if (requestCode == EmergencyLoanActivity.REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {

            setViewModelTab(1);
        } else if (requestCode == 2 && resultCode == 3) {

            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first. On tab 1 it leaves as usual, and from any other tab it
        // returns to tab 1.
        if (mDrawerLayout != null && mDrawerLayout
                .isDrawerOpen(GravityCompat.START)) {

            mDrawerLayout
                    .closeDrawer(GravityCompat.START);
        } else if (binding.tabLayout.getSelectedTabPosition() == 1) {
            super.onBackPressed();
        } else {
            binding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {

        // The header action shares account info and the footer action button logs out; other ids
        // are ignored.
        switch (v.getId()) {
            case R.id.header_action:
                Analytics.trackEvent(MyApplication.getAppContext(),
                        "rbzs22");
                showAccountInfo();
                break;

            case R.id.action_button:
                logout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An EXIT extra of true finishes this activity and those below it in the task, but the
            // setup below still runs.
            boolean exit = extras.getBoolean("EXIT", false);
            if (exit) {
                finishAffinity();
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.home_activity);

        // The view model must exist before initialize, because setupNavigationDrawer reads its
        // groups and root item.
        viewModel = getOrCreateViewModel();

        initialize();

        // Extras are applied after initialize, so setupViewPager has already run with selectedPage
        // at -1. This setCurrentItem then moves to the requested page, which defaults to 1, and a
        // show_error value of 0 means no error.
        if (extras != null) {
            selectedPage = extras.getInt("selected_page", 1);
            binding.viewPager.setCurrentItem(selectedPage);
            final int error = extras.getInt("show_error", 0);
            if (error != 0) {
                showError(error);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared tab registry and drops the binding and view model before the
        // superclass teardown.
        AppTabSingleton.getInstance().reset();
        binding = null;
        viewModel = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dispatchFragmentVisibility(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume collapses all menu groups and notifies the tab fragments.
        viewModel.collapseAll();
        dispatchFragmentVisibility(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // headerBinding is available here because initialize built it in onCreate; the
        // connectivity receiver is registered again on each start.
        viewModel.openDrawer();
        viewModel.refreshMenu();
        headerBinding.setViewModel(getViewModel());
        registerConnectivityReceiver();
    }

    @Override
    protected void onStop() {
        if (viewModel != null) {
            viewModel.closeDrawer();
        }
        super.onStop();
    }

    private void initialize() {

        // The pager and customer controller are set up before the drawer, whose close handler
        // calls refreshCustomerSection.
        setupToolbarWithTitleRes(binding.toolbarInclude.toolbar, R.string.selravio_banking);

        setupViewPager();

        customerController = new CustomerController();

        setupNavigationDrawer();
    }

    private void setupVersionLabel() {
        // Fixed version text; the footer action button also routes to onClick.
        binding.drawerFooter.versionLabel.setText("v2.17.1.0");
        binding.drawerFooter.footerAction
                .setOnClickListener(this);
    }

    /**
     * Configures the navigation drawer opened from the toolbar menu button.
     */
    @Override
    protected void setupNavigationDrawer() {
        // Inherited drawer fields are filled here before the superclass setup call below.
        mDrawerLayout = binding.drawerLayout;
        mNavList = binding.navList;

        headerDrawer = createHeaderView();
        setupVersionLabel();

        mNavigationMenuAdapter = new NavigationMenuAdapter(this,
                viewModel.getGroups());

        mNavList
                .setOnChildClickListener(new NavChildClickListener(this));

        // Groups start with the logged-out flag and the current online state; the connectivity
        // receiver later replaces this listener.
        setGroupClickListener(false, online);

        // setup drawer toggle
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        // Opening or closing the drawer collapses all groups, and closing also re-applies the
        // customer group for the current online state.
        mDrawerListenerExtra = new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                MainActivity.this.viewModel.collapseAll();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                refreshCustomerSection(online);
                MainActivity.this.viewModel.collapseAll();
            }
        };

        super.setupNavigationDrawer();

        setNavGroupExpanded(false, online);

        // The toggle's own indicator is disabled and replaced by the view model's root icon.
        // Clicking that icon tracks an event and opens the start drawer.
        mDrawerToggle.setDrawerIndicatorEnabled(false);

        /*
         * The toolbar navigation icon opens the drawer.
         */
        binding.toolbarInclude.toolbar.setNavigationIcon(viewModel.getRootItem());
        binding.toolbarInclude.toolbar
                .setNavigationOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Analytics.trackEvent(MyApplication.getAppContext(),
                                "oc4lsj");
                        mDrawerLayout
                                .openDrawer(GravityCompat.START);
                    }
                });
    }
}
