/*
 * Hosts the bonus screen: a banner, title and subtitle texts, and a two-page ViewPager with badges
 * at 0 and redeem at 1, switched by the primary and secondary buttons. onCreateView calls
 * initViews, which creates the presenter, binds the banner, attaches listeners (whose last step
 * subscribes the presenter through onDataLoaded), fills the texts and builds the pager on page 1.
 * Presenter callbacks then come back through updateTexts, updateViewModel and refreshBadgesPage.
 * The star animation starts only when the host implements Eligibility and reports itself eligible.
 * onDestroyView unsubscribes the presenter.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.bonus.transaction.BonusTransactionList;

/**
 * Displays bonus tabs with their view pager
 */
public class BonusFragment extends BaseTabFragment implements ViewPager.OnPageChangeListener,
        BannerView, BonusView, ViewClickAction {

    private BonusPagerAdapter pagerAdapter;
    private CoordinatorToolbarBinding binding;
    private BonusPresenter presenter;
    /**
     * Set in onAttach only when the host implements Eligibility, and cleared in onDetach; while it
     * is null, refreshIfAttached never starts the animation.
     */
    private Eligibility parentListener;

    /**
     * Resolved in initViews and applied by onPageSelected to show which button's page is current.
     */
    private int selectedTextColor;
    private int normalTextColor;

    public BonusFragment() {
        // Reads the title through the application context because the fragment has no context of
        // its own at construction.
        super(MyApplication.getAppContext().getString(R.string.b7868));
    }


    public static BonusFragment newInstance() {
        return new BonusFragment();
    }

    /**
     * presenter must exist before updateViewModel, setupClickListeners, updateTexts and
     * setupViewPager, which all call it; the colors need getContext(), so this runs only after
     * attach.
     */
    private void initViews() {
        selectedTextColor = ContextCompat.getColor(getContext(), R.color.colorAccentGrey);
        normalTextColor = ContextCompat.getColor(getContext(), R.color.white);
        presenter = new BonusPresenter((SelravioActivity) getActivity(), this);
        updateViewModel();
        setupClickListeners();
        updateTexts();
        setupViewPager();
    }

    private void setupClickListeners() {
        DebouncedClickListener listener = new DebouncedClickListener(this, 1000);
        binding.actionLayout.setOnClickListener(listener);
        binding.infoText.setOnClickListener(listener);
        binding.secondaryButton.setOnClickListener(listener);
        binding.primaryButton.setOnClickListener(listener);
        binding.appBarLayout
                .addOnOffsetChangedListener(new TitleScaleListener(30, 4, binding.subtitleText));
        // Makes the presenter register its customer and dashboard listeners; presenter.unsubscribe
        // in onDestroyView is the counterpart.
        presenter.onDataLoaded();
    }

    private void setupViewPager() {
        // The redeem page receives the second item cost as a string, and the pager then opens on
        // the redeem page at index 1.
        pagerAdapter = new BonusPagerAdapter(getChildFragmentManager(), presenter.getSecondItemCost());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setPageTransformer(true, new ScalePageTransformer());
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * In case the parent activity supports it and eligibility checks are implemented it will
     * execute a refresh by calling {@link #refreshCards()}
     */
    private void refreshIfAttached() {
        if (parentListener != null && parentListener.isEligible()) {
            refreshCards();
        }
    }

    /**
     * Starts the star bonus animation
     */
    private void refreshCards() {
        binding.starBonusAnim.start();
    }

    @Override
    public void refreshBanner() {
        refreshCards();
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
            final int positionOffsetPixels) {
    }

    @Override
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.primary_button:
                // The primary button shows the badges page and the secondary button the redeem
                // page, matching the styling in onPageSelected.
                showFirstPage(true);
                break;
            case R.id.secondary_button:
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.star_bonus_anim:
            case R.id.hint_text:
            case R.id.action_layout_2:
            case R.id.info_text:
                // Scene transition options exist only from Lollipop, so older devices open the
                // list without the shared element.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    openTransactionList(getActivity());
                } else {
                    startActivity(new Intent(getContext(), BonusTransactionList.class));
                }
                break;
            default:
                break;
        }
    }

    private void openTransactionList(final Activity activity) {
        // Shares the star view under its own transition name, so the list screen can animate it
        // into place.
        startActivity(new Intent(getContext(), BonusTransactionList.class),
                ActivityOptions.makeSceneTransitionAnimation(activity,
                        Pair.create(binding.starBonusAnim,
                                binding.starBonusAnim.getTransitionName()))
                        .toBundle());
    }

    public void showFirstPage(final boolean animated) {
        binding.viewPager.setCurrentItem(0, animated);
    }

    @Override
    public void resetBanner() {
        binding.starBonusAnim.stop();
    }

    @Override
    public void onPageSelected(final int position) {
        // Any position other than 1 highlights the primary button.
        if (position == 1) {
            binding.secondaryButton.setBackgroundResource(R.drawable.bg_border_rounded_bottom);
            binding.secondaryButton.setTextColor(selectedTextColor);
            binding.primaryButton.setBackgroundResource(R.drawable.bg_corners_bottom);
            binding.primaryButton.setTextColor(normalTextColor);
        } else {
            binding.secondaryButton.setBackgroundResource(R.drawable.bg_corners_bottom);
            binding.secondaryButton.setTextColor(normalTextColor);
            binding.primaryButton.setBackgroundResource(R.drawable.bg_border_rounded_bottom);
            binding.primaryButton.setTextColor(selectedTextColor);
        }
    }

    public void showSecondPage(final boolean animated) {
        binding.viewPager.setCurrentItem(1, animated);
    }

    @Override
    public void updateViewModel() {
        final Activity activity = getActivity();
        // Skipped when detached or when the host is not a SelravioActivity, because the banner needs
        // that activity.
        if (activity != null && activity instanceof SelravioActivity) {
            binding.banner.setViewModel(presenter.getNotificationBanner((SelravioActivity) activity));
        }
    }

    @Override
    public void updateTexts() {
        // Restarts the star animation when eligible, then refreshes the subtitle with the reward
        // balance and the title with the last retrieval time.
        refreshIfAttached();
        binding.subtitleText.setText(presenter.getRewardBalanceText());
        binding.titleText.setText(presenter.getLastBonusRetrievalTime());
    }

    @Override
    public void refreshBadgesPage() {
        ((BadgesFragment) pagerAdapter.getItem(0))
                .refreshBadges();
    }

    @Override
    public void onShow() {
        final Context context = getContext();
        // May be called while detached or before onCreateView, so both a context and a binding are
        // required.
        if (context != null && binding != null) {
            binding.titleText.setTextColor(
                    ContextCompat.getColor(context, R.color.white));
            binding.titleText.setAlpha(1f);
        }
    }

    @Override
    public void onHide() {
        final Context context = getContext();
        if (context != null && binding != null) {
            binding.titleText.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTransparentWhite));
            binding.titleText.setAlpha(.5f);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The customer listener is removed again in onDetach.
        if (context instanceof MainActivity) {
            ((MainActivity) context).addCustomerListener(this);
        }
        if (context instanceof Eligibility) {
            parentListener = (Eligibility) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.coordinator_toolbar, container, false);
        initViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        final FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).removeCustomerListener(this);
        }
        parentListener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // With no fragment manager it returns before calling super, so the visibility hint is not
        // recorded.
        if (getFragmentManager() == null) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateViewModel();
            //Only start the animation when we are visible and eligible
            refreshIfAttached();
        }
    }
}
