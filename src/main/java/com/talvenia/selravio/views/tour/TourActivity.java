/*
 * Onboarding tour screen. On creation it reads whether it was opened from login or as a help tour,
 * starts the video tour with the help-tour flag and finishes itself. When the tour is neither a
 * help tour nor holding data, it also sends the user to login. Pager callbacks keep a shared
 * ListPanelState in step with the pager, and its visible flag decides between finishing and
 * starting registration at the end. Page indicators, title, subtitle and close button are switched
 * per page.
 */
package com.talvenia.selravio.views.tour;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.registration.coordinator.RegisterCoordinator;

import unnamed.DefaultListPanelState;
import unnamed.ListPanelState;
import unnamed.OnboardingPagerBinding;
import unnamed.ServiceContextWrapper;
import unnamed.Analytics;

public class TourActivity extends SelravioActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private OnboardingPagerBinding binding;

    private PagerAdapter pagerAdapter;

    /**
     * Read by supportsNavigation and set only from the intent in launchVideoTour.
     */
    public boolean comesFromLogin;

    /**
     * Shared by every pager and click callback. The index is the current page, the expanded flag
     * marks a scroll-state change seen on the last page, and the visible flag stands for help-tour
     * mode.
     */
    private ListPanelState tourState;

    private void launchVideoTour() {
        Intent i = getIntent();
        // Defaults to false, so a missing extra means navigation is supported.
        comesFromLogin = false;
        if (i != null) {
            comesFromLogin = i.getBooleanExtra("COMES_FROM_LOGIN", false);
        }
        tourState.setVisible(i.getBooleanExtra("HelpTour", false));
        Intent intent = new Intent(this,
                VideoViewActivity.class);
        // The help-tour flag is forwarded so VideoViewActivity can hide its buttons.
        intent.putExtra("HelpTour", tourState.isVisible());
        startActivity(intent);
        // finish only marks the activity to end, so the steps after it still run in this call.
        finish();
        if (tourState.isVisible()) {
            // In help-tour mode the skip-to-login subtitle is hidden.
            binding.subtitleView.setVisibility(View.INVISIBLE);
        } else {
            if (!tourState.hasData()) {
                goToLogin();
            }
        }
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity on the back stack and removes
        // the activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                |Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        Analytics.trackEvent(this, "imkpxi");
        finish();
    }

    @Override
    public boolean supportsNavigation() {
        return !comesFromLogin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_tour);

        // Created once per instance, before launchVideoTour reads and writes it.
        if (tourState == null) {
            tourState = new DefaultListPanelState();
        }
        launchVideoTour();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any scroll-state change while the current page is the last one arms the end-of-tour
        // check in onPageScrolled.
        if (tourState.getIndex() == pagerAdapter.getCount() - 1) {
            tourState.setExpanded(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With the check armed, the next scroll callback at the last position ends the tour: a
        // help tour finishes, otherwise registration starts. Any other scroll disarms it. With 4
        // pages, a state change at index 3 followed by onPageScrolled(3, ...) ends the tour, while
        // a callback at position 2 clears the flag.
        if (tourState.isExpanded()
                && position == pagerAdapter.getCount() - 1) {
            tourState.setExpanded(false);
            if (tourState.isVisible()) {
                finish();
            } else {
                goToRegistration();
            }
        } else {
            tourState.setExpanded(false);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped here because attachBaseContext runs before onCreate, so the
        // activity uses the wrapped context from the start.
        super.attachBaseContext(ServiceContextWrapper.wrap(newBase));
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored first so the close button's goToPage(index + 1) advances from the
        // selected page.
        tourState.setIndex(position);
        updateIndicators(position);

        // The last page shows the title and hides the close button, and earlier pages do the
        // reverse. The subtitle is changed only outside help-tour mode.
        if (position == pagerAdapter.getCount() - 1) {
            if (!tourState.isVisible()) {
                binding.subtitleView.setVisibility(View.INVISIBLE);
            }
            binding.closeButton.setVisibility(View.INVISIBLE);
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            if (!tourState.isVisible()) {
                binding.subtitleView.setVisibility(View.VISIBLE);
            }
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateIndicators(int pageNum) {
        // There are four fixed indicators. The one matching pageNum gets the first drawable and
        // the rest get the second, so a page above 3 highlights none.
        binding.imageFirst.setImageResource(pageNum == 0 ?
                2130837662 : 2130837663);
        binding.imageSecond.setImageResource(pageNum == 1 ?
                2130837662 : 2130837663);
        binding.imageThird.setImageResource(pageNum == 2 ?
                2130837662 : 2130837663);
        binding.imageFourth.setImageResource(pageNum == 3 ?
                2130837662 : 2130837663);
    }

    @Override
    public void onBackPressed() {
        // Back steps one page back through the pager and leaves the screen only from the first
        // page.
        if (binding.pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                // Advances one page, and ViewPager clamps the value to its last page.
                goToPage(tourState.getIndex() + 1);
                break;
            case R.id.subtitle_view:
                Analytics.trackEvent(this, "bdeanx");
                goToLogin();
                break;
            case R.id.title_view_4:
                if (tourState.isVisible()) {
                    finish();
                } else {
                    goToRegistration();
                }
                break;
        }
    }

    @Override
    public void goToRegistration() {
        // Starts the intent built by the registration coordinator, then finishes so the tour is
        // not kept behind it.
        startActivity(((RegisterCoordinator) RegisterCoordinator.getRegistrationInstance()).startFlow(true, false)
                .createIntent(this));
        Analytics.trackEvent(this, "gbxwtl");
        finish();
    }

    private void goToPage(int page) {
        binding.pager.setCurrentItem(page);
    }
}
