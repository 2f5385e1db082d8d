/*
 * Reads a badge key from the launching intent's extras and builds a presenter for it. The screen
 * is then filled from the presenter's current card, or a retry fragment is swapped in when the
 * presenter has no data. The presenter is subscribed during setup and unsubscribed in onDestroy. A
 * connectivity receiver, registered in each onStart, refreshes the offline banner and switches
 * between the detail and no-connection layouts. Scrolling the app bar reveals the badge title in
 * the collapsing toolbar, and clicking the points text opens a link or an intent chosen by the
 * presenter.
 */
package com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.BadgeDetailBinding;
import unnamed.BadgeDetailsView;
import unnamed.BadgeItem;
import unnamed.BadgeRowPresenter;
import unnamed.SelravioRestClient;
import unnamed.IntentNavigator;
import unnamed.RefreshFragment;

/**
 * Shows the details of a single badge.
 */
public class BadgeDetailsActivity extends SelravioActivity implements AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener, RefreshFragment.OnRetryListener, BadgeDetailsView {

    private BadgeRowPresenter presenter;
    private BadgeDetailBinding binding;

    private void initialize(Bundle extras) {
        setupToolbar(binding.toolbar);
        createPresenter(extras);
        setupListeners();
        // hasData decides the first layout; with no data the retry fragment is shown, and onRetry
        // asks the presenter to refresh.
        if (presenter.hasData())
            bindBadge();
        else {
            showNoConnection();
        }
    }

    private void setupListeners() {
        presenter.subscribe();
        binding.appBar.addOnOffsetChangedListener(this);
        binding.pointsText.setOnClickListener(this);
    }

    private void createPresenter(Bundle extras) {
        if (presenter == null)
            presenter = new BadgeRowPresenter(this, extras.getString("intent_badge_details", ""), getApplicationContext());
    }

    private void showNoConnection() {
        binding.appBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.VISIBLE);

        // The tag check keeps repeated calls, such as one from each connectivity broadcast, from
        // stacking fragments or resetting the secondary toolbar title.
        if (findFragmentByTag("no_connection_fragment") == null) {
            setupToolbarWithTitleRes(binding.secondaryToolbar, presenter.getCurrentCard().getEnabledIcon());
            replaceFragment(RefreshFragment.newInstance(), R.id.bottom_layout, "no_connection_fragment");
        }
    }

    /**
     * Reverses showNoConnection for the main sections only; the info layout is left for bindBadge
     * to decide.
     */
    private void noActivityStarted() {
        binding.bottomLayout.setVisibility(View.GONE);
        binding.appBar.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindBadge() {
        noActivityStarted();
        BadgeItem badgeItem = presenter.getCurrentCard();

        binding.shadowImage.setImageResource(badgeItem.getBadgeIconRes());
        final String[] rewardValues = badgeItem.getRewardValues();
        // An animation is used only when the first reward value is present; otherwise the badge
        // view shows a static image resource.
        if (rewardValues != null && rewardValues[0] != null) {
            binding.badgeView.setBadgeAnimation(rewardValues);
        } else {
            binding.badgeView.setImageResource(badgeItem.getTitleRes());
        }
        binding.titleText.setText(badgeItem.getDescription(this));
        binding.labelText.setText(badgeItem.getEnabledIcon());
        binding.labelText.setTextColor(ContextCompat.getColor(this, badgeItem.getDescriptionRes()));
        binding.progressText.setText(badgeItem.getDisabledIcon());
        binding.counterText.setText(badgeItem.getTitle(this));
        binding.levelText.setText(badgeItem.getStepCount());

        binding.descriptionText.setText(badgeItem.isReferralOrMonthly() ? badgeItem.getOccurrenceText(this) : " ");

        final int badgeReward = badgeItem.getIconRes();
        // A zero resource id means there is no reward, so the points text is hidden instead of
        // being given an invalid string id.
        if (badgeReward == 0) {
            binding.pointsText.setVisibility(View.GONE);
        } else {
            binding.pointsText.setVisibility(View.VISIBLE);
            binding.pointsText.setText(badgeReward);
        }
        // A nonzero first extra resource turns on the info section. The icon then depends on
        // whether an animation is shown, using the same test as the badge view above.
        if (badgeItem.getExtraRes1() != 0) {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            if (rewardValues != null && rewardValues[0] != null) {
                binding.iconImage.setImageResource(badgeItem.getExtraRes1());
            } else {
                binding.iconImage.setImageResource(badgeItem.getExtraRes2());
            }
            binding.coverImage.setImageResource(badgeItem.getExtraRes3());
            binding.badgeImage.setImageResource(badgeItem.getExtraRes4());
        } else {
            binding.infoLayout.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int appHeight = appBarLayout.getTotalScrollRange();
        // topMargin is how much of the app bar is still expanded. For example, with a scroll range
        // of 400 and an offset of -350 it is 50, which is below 400 / 4 = 100, so the title shows.
        // At an offset of -200 it is 200, and the title becomes a single space.
        int topMargin = verticalOffset + appHeight;
        final String title;

        if (topMargin < (appHeight / 4)) {
            title = getString(presenter.getCurrentCard().getEnabledIcon());
        } else {
            title = " ";
        }
        binding.collapsingToolbar.setTitle(title);
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void registerConnectivityReceiver() {
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The banner is refreshed after the flag changes. The layout then follows whether
                // the presenter has data, not connectivity itself.
                online = SelravioRestClient.initClient();
                updateOfflineBanner();
                if (!presenter.hasData())
                    showNoConnection();
                else
                    noActivityStarted();
            }

        };
        super.registerConnectivityReceiver();
    }

    @Override
    public void onClick(View view) {
        // Link precedence is a string resource id from getCardOrder, then a non-empty label from
        // getCardLabel, then a presenter-built intent; a null intent is ignored.
        int webLinkId = presenter.getCardOrder();
        String webLink = presenter.getCardLabel();
        if (webLinkId != 0)
            IntentNavigator.openUrl(getApplicationContext(), getString(webLinkId));
        else if (webLink != null && !webLink.isEmpty())
            IntentNavigator.openUrl(getApplicationContext(), webLink);
        else {
            Intent intent = presenter.createIntent(getApplicationContext());
            if (intent != null)
                startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_badge_details);
        Bundle extras = getIntent().getExtras();
        // Without the badge key there is nothing to show, so the screen closes at once.
        if (extras != null && extras.containsKey("intent_badge_details")) {
            initialize(extras);
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering on each start keeps the layout in step with connectivity while the screen is
        // visible.
        registerConnectivityReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // no presenter exists when the activity was finished for missing extras
        if (presenter != null)
            presenter.unsubscribe();
    }

}
