/*
 * Products tab fragment with two ViewPager pages and two buttons that act as tab selectors.
 * onCreateView inflates the layout, builds a ProductTabController for the banner, wires debounced
 * button clicks, loads tab colors and titles and sets up the pager. Button clicks move the pager,
 * and each page change restyles both buttons in onPageSelected. The controller refreshes its
 * banner on resume and when the tab becomes visible and NetworkResponseCache reports it needs a
 * reload; onDestroyView drops the controller.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.network.NetworkCacheEntity;

public class ProductsFragment extends BaseTabFragment implements ViewPager.OnPageChangeListener,
                                                                 ViewClickAction {

    /**
     * Shared instance returned by getInstance; setInstance can replace it or set it to null.
     */
    private static ProductsFragment instance;

    /* presenter of the fragment */
    public ProductTabController presenter;

    /**
     * The pager adapter.
     */
    private ReferPagerAdapter pagerAdapter;
    private HomeBannerBinding binding;
    private int activeTabColor;
    private int inactiveTabColor;

    public ProductsFragment() {
        // The tab title is read from the application context, because the fragment has no context
        // of its own during construction.
        super(MyApplication.getAppContext().getString(R.string.tab_products_stripe));
    }

    /**
     * Get the instance of this view.
     *
     * @return the instance of the view.
     */
    public static ProductsFragment getInstance() {
        // Created on the first call and returned again on every later call.
        if (instance == null) {
            instance = new ProductsFragment();
        }
        return instance;
    }

    public static void setInstance(ProductsFragment instance) {
        ProductsFragment.instance = instance;
    }

    private void initViews() {
        initListeners();
        loadColors();
        setTabTitles();
    }

    private void initListeners() {
        // Both buttons share one debounced listener, built with this fragment as its
        // ViewClickAction and 1000 as its second argument.
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(this, 1000);
        binding.backButton.setOnClickListener(debouncedClickListener);
        binding.actionButton.setOnClickListener(debouncedClickListener);
    }

    private void loadColors() {
        // Both colors are resolved once here, so onPageSelected can reuse the ARGB values.
        activeTabColor = ContextCompat
                .getColor(getContext(), R.color.primary);
        inactiveTabColor = ContextCompat
                .getColor(getContext(), R.color.tab_disabled_color);
    }

    private void setTabTitles() {
        binding.backButton.setText(R.string.products_active_tab);
        binding.actionButton.setText(R.string.products_inactive_tab);
    }

    /**
     * Set up the pager, (Advancing tabs)
     */
    private void setupPager() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new ReferPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Registers this fragment for page-change callbacks so onPageSelected(int) restyles the buttons.
        binding.viewPager.addOnPageChangeListener(this);
        // Passing true makes ViewPager draw pages in reverse order while the transformer is
        // applied.
        binding.viewPager.setPageTransformer(true, new ScalePageTransformer());
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onViewClicked(View v) {
        // back_button moves to page 0 and action_button to page 1, both with smooth scrolling;
        // other ids are ignored.
        switch (v.getId()) {
            case R.id.back_button:
                binding.viewPager.setCurrentItem(0, true);
                break;
            case R.id.action_button:
                binding.viewPager.setCurrentItem(1, true);
                break;
            default:
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 gives actionButton the enabled background and backButton the disabled one, and
        // page 0 or any other position does the reverse. The two text colors swap the same way.
        if (position == 1) {
            binding.backButton.setBackgroundResource(R.drawable.button_background_disabled);
            binding.backButton.setTextColor(activeTabColor);

            binding.actionButton.setBackgroundResource(R.drawable.button_background_enabled);
            binding.actionButton.setTextColor(inactiveTabColor);
        } else {
            binding.backButton.setBackgroundResource(R.drawable.button_background_enabled);
            binding.backButton.setTextColor(inactiveTabColor);

            binding.actionButton.setBackgroundResource(R.drawable.button_background_disabled);
            binding.actionButton.setTextColor(activeTabColor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // we do not use the savedInstance

        if (container == null) {
            return null;
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.home_banner, container, false);

        // The controller needs the inflated binding, because its constructor binds the banner at
        // once.
        presenter = new ProductTabController(binding);

        initViews();
        setupPager();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes onResume and setUserVisibleHint skip refreshing while no
        // view exists.
        presenter = null;

    }

    /**
     * Refreshes the presenter on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The presenter is null when the view was never created or has been destroyed.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the fragment has a fragment manager, the visibility hint is dropped without
        // calling super.
        if (getFragmentManager() != null) {
            super.setUserVisibleHint(isVisibleToUser);
            // Make sure that we are currently visible
            if (isVisibleToUser && presenter != null
                    && NetworkResponseCache
                            .getInstance()
                            .needsReload(
                                    getTitle(),
                                    NetworkCacheEntity.METHOD.TAB.name(),
                                    null)) {
                // tell the cache that we refreshed the tab
                NetworkResponseCache
                        .getInstance()
                        .putEntry(getTitle(), NetworkCacheEntity.METHOD.TAB.name());
                // Refreshes only when visible, the presenter exists and the cache reports that the tab
                // needs a reload, and the cache entry is rewritten first.
                presenter.refresh();
            }
        }
    }
}
