/*
 * A fragment for the overview tab that inflates a data-bound layout and creates an
 * OverviewPresenter in onCreateView, then hands refreshes, banners and secure-code steps to that
 * presenter. A static instance keeps one fragment reachable, and onDestroyView clears it along
 * with the presenter, which is why most methods check the presenter for null. The header shows and
 * hides by moving the content view's top margin between zero and a maximum measured from the
 * header's height. A secure-code request comes back through onSecureCodeReady, which starts an
 * activity with request code 2, and onActivityResult sends codes 1 and 2 to their handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.inappcommunications.InAppBannerDTO;
import com.talvenia.selravio.data.models.minimumVersion.MaintenanceMode;
import com.talvenia.selravio.data.models.network.NetworkCacheEntity;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.overview.transactions.TransactionsSearchActivity;
import com.talvenia.selravio.views.transaction.securecode.SecureCodeActivity;

import app.strings.NativeBridge;

public class OverviewFragment extends BaseTabFragment implements BannerView, SecureCodeCallback {

    /**
     * Shared across the process: newInstance and setInstance set it, onDestroyView clears it, and
     * getInstance builds a new fragment whenever it is null.
     */
    private static OverviewFragment instance;
    private OverviewPresenter presenter;
    /**
     * The attached activity, when it implements Eligibility; refreshIfNeeded refreshes only
     * through it, and onDetach sets it back to null.
     */
    private Eligibility mainListener;
    private FragmentOverviewBinding binding;
    /**
     * setPendingQuery sets this together with pendingQuery, and only onSecureCodeResult clears it,
     * so every loadData call until then resubmits the query.
     */
    private boolean pendingReload;
    private String pendingQuery;
    private RelativeLayout headerView;
    private RelativeLayout contentView;
    /**
     * Both maxima stay zero until measureHeader runs, so an offset applied before layout gives a
     * top margin of zero.
     */
    private int maxHeaderMargin;
    private int maxTitleMargin;
    /**
     * Follows setUserVisibleHint; onResume loads data only while it is true.
     */
    private boolean visibleToUser;
    /**
     * Created lazily by showMaintenance and kept afterwards; hideBanner only hides it.
     */
    private TextView bannerView;

    /**
     * Uses the localized tab title, so the application context must already be available when the
     * fragment is constructed.
     */
    public OverviewFragment() {
        super(MyApplication.getAppContext()
                .getString(R.string.tab_overview_title));
    }

    /**
     * Returns null when the fragment has no context. The id matters because showMaintenance
     * anchors emptyLayout below this view, and the BELOW rule places the banner under
     * topContainer.
     */
    private TextView createBanner() {

        Context context = getContext();
        TextView textView = null;

        if (context != null) {
            textView = new TextView(context);
            textView.setId(R.id.maintenanceBanner);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.topContainer);
            textView.setLayoutParams(params);

            int padding = (int) context.getResources().getDimension(R.dimen.maintenance_banner_top_bottom_padding);
            // Left and right take the left/right dimension; top and bottom take the vertical
            // padding value.
            textView.setPadding((int) context.getResources().getDimension(R.dimen
                            .maintenance_banner_teft_right_padding), padding // top
                    , (int) context.getResources().getDimension(R.dimen.maintenance_banner_teft_right_padding) // right
                    , padding); // bottom

            int front = ContextCompat.getColor(context, R.color.selravio_silver);
            textView.setTextColor(front);
            int background = ContextCompat.getColor(context, R.color.selravio_orange_ax);
            textView.setBackgroundColor(background);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
        }

        return textView;
    }

    /**
     * Header clicks open the banner link through the presenter. The layout listener waits for the
     * first layout pass, when heights are known, and then raises the header, the refresh layout
     * and the app bar in that order, which leaves the app bar on top.
     */
    private void setupViews(View rootView, AppBarLayout appBarLayout, final SwipeRefreshLayout refreshLayout) {

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openBannerLink();
            }
        });

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the measuring and reordering run once rather
                // than on every layout pass.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Before layout getHeight() returns 0, so measuring earlier would give maxima of
                // -15.
                OverviewFragment.this.measureHeader();
                OverviewFragment.this.headerView.bringToFront();
                refreshLayout.bringToFront();
                appBarLayout.bringToFront();
            }
        });
    }

    public static void setInstance(OverviewFragment overview) {
        instance = overview;
    }

    /**
     * When hide is true, progress runs from 1 to 0, and otherwise from 0 to 1, over 500 ms with
     * deceleration; hideHeader also sets the header to GONE when the animation ends. With animate
     * false the header jumps straight to fully open, whatever hide says.
     */
    private void animateHeader(boolean animate, final boolean hide, final boolean hideHeader) {
        if (animate) {
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // For example, at interpolatedTime 0.25 hiding gives 0.75 and showing gives
                    // 0.25.
                    final float relativeHeightModifier = hide ? 1 - interpolatedTime : interpolatedTime;

                    setHeaderOffset(relativeHeightModifier);
                }
            };
            a.setDuration(500);
            a.setInterpolator(new DecelerateInterpolator());
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (hideHeader) {
                        headerView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The Transformation is never changed, so the animation only serves as a clock; the
            // movement comes from the margin changes in applyTransformation.
            contentView.startAnimation(a);
        } else {
            setHeaderOffset(1f);
        }
    }

    /**
     * Example: with maxTitleMargin 185, progress 0.5 and a collapsed height of 96, the result is
     * 92.5 - 96 = -3.5, which the cast truncates to -3.
     */
    private void updateTitleMargin(float progressPercent) {
        binding.collapsingToolbar.setExpandedTitleMarginTop((int) (maxTitleMargin * progressPercent - getCollapsedHeight()));
    }

    /**
     * Example: a header 200 px high gives maxHeaderMargin 185, so progress 0.5 gives a top margin
     * of (int) 92.5 = 92.
     */
    private void setHeaderOffset(float progressPercent) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        params.topMargin = (int) (maxHeaderMargin * progressPercent);
        contentView.setLayoutParams(params);
        updateTitleMargin(progressPercent);
    }

    /**
     * Result 1 marks a PIN as required and result 2 marks a PIN as required together with the PIN.
     * refreshIfReady then runs for any result code, but only while the presenter exists.
     */
    private void handleRequestResult(int resultCode) {

        if (presenter != null) {
            if (resultCode == 1) {
                presenter.setPinRequired(true);
            } else if (resultCode == 2) {
                presenter.setPinRequiredAndPin(true);
            }
            presenter.refreshIfReady();
        }
    }

    /**
     * Clearing pendingReload stops loadData from resubmitting the stored query. Only result code 4
     * triggers a full refresh.
     */
    private void onSecureCodeResult(int resultCode) {
        presenter.markSecureCodeActive();
        pendingReload = false;
        if (resultCode == 4) {
            presenter.refreshAll();
        }
    }

    /**
     * Every call replaces the shared instance with a new fragment that has an empty arguments
     * bundle.
     */
    public static OverviewFragment newInstance() {
        instance = new OverviewFragment();
        Bundle arguments = new Bundle();
        instance.setArguments(arguments);
        return instance;
    }

    public static OverviewFragment getInstance() {
        return instance == null ? newInstance() : instance;
    }

    /**
     * Both maxima come from the same header height; for example, 200 px gives 185. setupViews and
     * observeLayout call this after layout, and resizeHeader calls it directly.
     */
    private void measureHeader() {
        maxHeaderMargin = headerView.getHeight() - 15;
        maxTitleMargin = headerView.getHeight() - 15;
    }


    /**
     * The sum of two dimensions in pixels, which updateTitleMargin subtracts so that the title
     * moves clear of the collapsed bar.
     */
    private float getCollapsedHeight() {
        return binding.collapsingToolbar.getContext().getResources().getDimension(R.dimen.collapsed_navigation_height)
                + binding.collapsingToolbar.getContext().getResources().getDimension(R.dimen
                .collapsed_navigation_image_height);
    }

    private void hideLoadingView() {

        binding.backButton.setVisibility(View.GONE);
    }

    /**
     * Any pending query is resubmitted first. If the presenter can't refresh, or has neither a PIN
     * nor a pending secure code, the secure-code state is cleared. Otherwise the presenter is
     * asked for a secure code and answers through onSecureCodeReady.
     */
    private void loadData() {
        if (presenter == null) {
            return;
        }
        if (pendingReload) {
            reloadQuery();
        }
        if (!presenter.canRefresh() || !presenter.hasPinOrPendingSecureCode()) {
            presenter.clearSecureCodeState();
        } else {
            presenter.requestSecureCode(this);
        }
    }

    /**
     * Leaves pendingReload set; only onSecureCodeResult clears it.
     */
    private void reloadQuery() {
        presenter.markTouchActive();
        presenter.requestSecureCodeFor(pendingQuery, this);
    }

    private void refreshTabs() {
        presenter.getHeaderView()
                .refresh();
    }

    /**
     * Runs only when the attached activity implements Eligibility and reports itself eligible.
     */
    private void refreshIfNeeded() {
        if (mainListener != null && mainListener.isEligible()) {
            refreshTabs();
        }
    }

    public void refreshBanner() {
        if (presenter != null) {
            refreshTabs();
        }
    }

    public void showBannerImage(Bitmap backgroundImage) {
        binding.toolbarInclude.bannerImage.setImageBitmap(backgroundImage);
        binding.toolbarInclude.bannerContainer.setVisibility(View.VISIBLE);
        observeLayout();
    }

    /**
     * The listener is never removed, so measureHeader runs again on each global layout and the
     * maxima follow the banner's size.
     */
    private void observeLayout() {
        binding.toolbarInclude.bannerImage
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        measureHeader();
                    }
                });
    }

    @Override
    public void onSecureCodeError(String locationAlias) {

    }

    /**
     * Request code 2 sends the result to onSecureCodeResult through onActivityResult.
     */
    public void openSecureCode(SecureCode3D secureCode) {
        Intent intent = new Intent(getContext(), SecureCodeActivity.class);
        intent.putExtra(NativeBridge.lookupString(15945), secureCode);
        startActivityForResult(intent, 2);
    }

    public void showInAppBanner(InAppBannerDTO inAppBanner) {
        binding.toolbarInclude.bannerTitle.setText(inAppBanner.getTitle());
        TextView body = binding.toolbarInclude.bannerBody;
        body.setText(inAppBanner.getBody());
    }

    /**
     * Sets the title on every call. The first call that has a context adds the banner to
     * mainLayout and moves emptyLayout below it. Later calls only make the banner visible again,
     * for example after hideBanner.
     */
    public void showMaintenance(MaintenanceMode maintenanceMode) {

        if (bannerView == null) {
            bannerView = createBanner();
        }

        if (bannerView != null) {
            bannerView
                    .setText(maintenanceMode.getTitle());
        }

        // No context to build the banner with
        if (bannerView == null) {
            return;
        }

        if (bannerView.getParent() == null) {
            binding.mainLayout
                    .addView(bannerView);

            // The BELOW rule is changed on the existing params object, and the addView just above
            // requests the layout pass that applies it.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.emptyLayout.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.maintenanceBanner);
        } else if (bannerView.getVisibility() != View.VISIBLE) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void resetBanner() {
        if (presenter != null) {
            presenter.getHeaderView()
                    .onReset();
        }
    }

    @Override
    public void onSecureCodeReady(SecureCode3D secureCode) {
        openSecureCode(secureCode);
    }

    /**
     * A query stored here is sent by the next loadData, through reloadQuery.
     */
    public void setPendingQuery(String query) {
        pendingReload = true;
        pendingQuery = query;
    }

    /**
     * Caps the banner image at a third of the root's height, so a root of 1800 px gives (int)
     * 594.0 = 594. The header is then re-measured and animated open from 0 to 1.
     */
    public void resizeHeader() {
        binding.toolbarInclude.bannerImage.setMaxHeight((int) (binding.getRoot()
                .getHeight() * 0.33));
        measureHeader();
        animateHeader(true, false, false);
    }

    /**
     * The in-app banner's header: shown opens it as resizeHeader does, hidden closes it and then
     * takes it out of the layout.
     */
    public void setHeaderVisible(boolean visible) {
        // The header must be visible before it animates open; when hiding, it stays visible during
        // the animation and becomes GONE in onAnimationEnd.
        if (visible) {
            headerView.setVisibility(View.VISIBLE);
        }
        animateHeader(true, !visible, !visible);
    }

    /**
     * Needs an attached activity; onOptionsItemSelected checks for one before calling this.
     */
    public void openTransactionSearch() {
        Intent i = new Intent(getActivity(), TransactionsSearchActivity.class);
        i.putExtra(NativeBridge.lookupString(15946), true);
        getActivity().startActivity(i);
        Analytics.trackEvent(getActivity(), NativeBridge.lookupString(15947));
    }

    /**
     * Shimmer runs only while the tab is shown; onHide stops it.
     */
    @Override
    protected void onShow() {
        if (presenter != null) {
            presenter.getHeaderView()
                    .startShimmer();
        }
    }

    @Override
    protected void onHide() {
        if (presenter != null) {
            presenter.getHeaderView()
                    .stopShimmer();
        }
    }

    /**
     * Hides the banner without removing it, so emptyLayout keeps its anchor and showMaintenance
     * later only changes visibility.
     */
    public void hideBanner() {
        if (bannerView != null && bannerView.getVisibility() != View.GONE) {
            bannerView
                    .setVisibility(View.GONE);
        }
    }

    public void showDefaultBanner() {
        binding.toolbarInclude.bannerImage
                .setImageResource(R.drawable.banner);
        binding.toolbarInclude.bannerContainer.setVisibility(View.VISIBLE);
        observeLayout();
    }

    /**
     * Without an account, the accounts are fetched: success refreshes everything while the
     * presenter exists, and an error logs out with a message. With an account, the presenter
     * refreshes and also gets onAccountAvailable, which the fetch path does not call.
     */
    public void ensureAccountLoaded() {
        AccountController controller = new AccountController();
        if (!controller.hasAccount()) {
            controller.fetchAccounts(new ApiCallbacks.ResultCallback<Account>() {
                @Override
                public void onRetrievedObject(Account obj) {
                    onAccountRetrieved(obj);
                }

                public void onAccountRetrieved(Account account) {
                    if (presenter != null) {
                        presenter.refreshAll();
                    }
                }

                @Override
                public void onError(SelravioException selravioException) {
                    new LogoutHandler().logoutWithMessage(false, NativeBridge.lookupString(17341));
                }
            });
        } else {
            if (presenter != null) {
                presenter.refreshAll();
                presenter.onAccountAvailable();
            }
        }
    }

    /**
     * onStop calls this before the subscriptions are cleared; it asks the presenter to refresh
     * transactions.
     */
    public void pausePresenter() {
        if (presenter != null) {
            presenter.refreshTransactions();
        }
    }

    public OverviewPresenter getPresenter() {
        return presenter;
    }

    public void refresh() {
        loadData();
    }

    public void refreshContent() {
        if (presenter != null) {
            presenter.refreshIfReady();
        }
    }

    /**
     * Code 1 sends the PIN results and code 2 sends the secure-code results; any other code goes
     * to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                handleRequestResult(resultCode);
                break;
            case 2:
                onSecureCodeResult(resultCode);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registers with MainActivity as a customer listener; onDetach removes it again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            activity.addCustomerListener(this);
        }
        if (context instanceof Eligibility) {
            mainListener = (Eligibility) context;
        }
    }

    /**
     * Search is offered only while a presenter exists and has transactions.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.overview_menu, menu);
        menu.findItem(R.id.action_search)
                .setVisible(presenter != null && presenter.hasTransactions());
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The presenter is created before ensureAccountLoaded, which refreshes through it. The header
     * and content views are looked up before setupViews because its listeners use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean attachToParent = false;
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_new_overview, container, attachToParent);

        // The host activity must be a SelravioActivity, or this cast throws a ClassCastException.
        presenter = new OverviewPresenter((SelravioActivity) getActivity(), binding, this);
        hideLoadingView();
        setHasOptionsMenu(true);
        ensureAccountLoaded();
        View root = binding.getRoot();

        headerView = (RelativeLayout) root.findViewById(R.id.headerFrame);
        contentView = (RelativeLayout) root.findViewById(R.id.emptyLayout);
        AppBarLayout appBarLayout = (AppBarLayout) root.findViewById(R.id.appBarLayout);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout);

        setupViews(root, appBarLayout, swipeRefreshLayout);

        return root;
    }

    /**
     * With the presenter null, the null-checked callbacks do nothing, and clearing the instance
     * makes getInstance build a new fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter = null;
        }
        instance = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof MainActivity) {
            MainActivity activity = (MainActivity) fragmentActivity;
            activity.removeCustomerListener(this);
        }

        mainListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_search:
                if (getActivity() != null) {
                    openTransactionSearch();
                }
                // Search still returns the superclass result after opening the search screen.
                result = super.onOptionsItemSelected(item);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            loadData();
        }
    }

    /**
     * Calls the presenter without a null check, which works because onCreateView runs before
     * onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        pausePresenter();
        presenter.clearSubscriptions();
    }


    /**
     * Without a fragment manager the hint is ignored entirely, and visibleToUser is not updated
     * either.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (getFragmentManager() != null) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                visibleToUser = true;
                refreshIfNeeded();
                // When the tab entry is missing or expired, it is re-stored and the account reload
                // is forced.
                if (NetworkResponseCache.getInstance()
                        .needsReload(getTitle(), NetworkCacheEntity.METHOD.TAB.name(), null)) {
                    DebugLog.debug(OverviewFragment.class.getName(), NativeBridge.lookupString(15948));
                    // Refresh fragment
                    NetworkResponseCache.getInstance()
                            .putEntry(getTitle(), NetworkCacheEntity.METHOD.TAB.name());
                    ensureAccountLoaded();
                }
            } else {
                visibleToUser = false;
            }
        }
    }

}
