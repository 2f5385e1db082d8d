/*
 * Shows the merit badge tiles and a collapsible explanation, bound from the presenter's badge
 * list. Each badge's reward type selects a tile, and its occurrence count enables or disables that
 * tile. The three AMAZON types share one three-step tile, and selectedBadgeType records the
 * highest step reached so that tapping the tile opens that step's details. onCreateView inflates
 * the layout, creates the presenter if needed, binds the badges, restores the expand state and
 * attaches the listeners. onStart and onStop subscribe and unsubscribe the presenter. Clicks pass
 * through one debounced listener into onViewClicked.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.Help;
import com.talvenia.selravio.data.models.bonus.Badge;
import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeDetailsActivity;
import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeType;
import com.talvenia.selravio.views.bonus.help.HelpActivity;

import java.util.List;

import app.strings.NativeBridge;

public class BadgesFragment extends BaseFragment implements BadgesView, ViewClickAction {

    private MeritBadgesBinding binding;
    private BadgesContract presenter;
    /**
     * bindBadge raises this to AMAZON_2 or AMAZON_3, and bindBadges never resets it, so a step
     * reached stays selected for this fragment instance.
     */
    private String selectedBadgeType = BadgeType.AMAZON_1.toString();

    /**
     * Joins b9168, a lookup separator and c6431 filled with the count. occurance must not be null,
     * since toString() is called on it.
     */
    private String formatReferralTitle(final Integer occurance) {
        final StringBuilder builder = new StringBuilder(
                getString(R.string.b9168));
        final String format = String.format(getString(R.string.c6431), occurance
                .toString());
        builder.append(NativeBridge.lookupString(12222)).append(format);
        return builder.toString();
    }

    /**
     * Compares occurance with < and >, which unboxes it, so a null count throws. Tiles other than
     * the three-step one are disabled when the count is below 1 and enabled otherwise; monthly and
     * referral tiles also get a retitle with the count.
     */
    private void bindBadge(final Integer occurance, final BadgeType type) {
        switch (type) {
            case REGISTRATION:
                if (occurance < 1) {
                    binding.seventhBadge.setDisabledBadge();
                } else {
                    binding.seventhBadge.setEnabledBadge();
                }
                break;
            case KYC_FULL:
                if (occurance < 1) {
                    binding.fifthBadge.setDisabledBadge();
                } else {
                    binding.fifthBadge.setEnabledBadge();
                }
                break;
            case FIRST_MASTER_CARD_TRANSACTION:
                if (occurance < 1) {
                    binding.firstBadge.setDisabledBadge();
                } else {
                    binding.firstBadge.setEnabledBadge();
                }
                break;
            case MONTHLY_INCOME:
                binding.secondBadge.setBadgeTitle(formatMonthlyTitle(occurance));
                if (occurance < 1) {
                    binding.secondBadge.setDisabledBadge();
                } else {
                    binding.secondBadge.setEnabledBadge();
                }
                break;
            case REFERRAL:
                binding.sixthBadge.setBadgeTitle(formatReferralTitle(occurance));
                if (occurance < 1) {
                    binding.sixthBadge.setDisabledBadge();
                } else {
                    binding.sixthBadge.setEnabledBadge();
                }
                break;
            case AMAZON_1:
                // AMAZON_1 applies only while nothing higher is selected, and AMAZON_2 only while
                // AMAZON_3 is not, so the tile never steps back whatever the list order. Example:
                // AMAZON_2 (count 1) arrives before AMAZON_1 (count 1), so the selection is
                // AMAZON_2 and the later AMAZON_1 does not reset it to one step.
                if (occurance > 0 && selectedBadgeType.equals(BadgeType.AMAZON_1.toString())) {
                    binding.threeStepsBadge.setOneStepBadge();
                }
                break;
            case AMAZON_2:
                if (occurance > 0 && !selectedBadgeType.equals(BadgeType.AMAZON_3.toString())) {
                    binding.threeStepsBadge.setTwoStepsBadge();
                    selectedBadgeType = BadgeType.AMAZON_2.toString();
                }
                break;
            case AMAZON_3:
                if (occurance > 0) {
                    binding.threeStepsBadge.setThreeStepsBadge();
                    selectedBadgeType = BadgeType.AMAZON_3.toString();
                }
                break;
            case INSTALLMENT_LOAN:
                if (occurance < 1) {
                    binding.fourthBadge.setDisabledBadge();
                } else {
                    binding.fourthBadge.setEnabledBadge();
                }
                break;
            case EMERGENCY_MONEY:
                if (occurance < 1) {
                    binding.thirdBadge.setDisabledBadge();
                } else {
                    binding.thirdBadge.setEnabledBadge();
                }
                break;
            default:
                break;
        }
    }

    /**
     * BadgeDetailsActivity receives the type string under a NativeBridge lookup key.
     */
    private void openBadgeDetails(final String type) {
        final Intent intent = new Intent(getContext(), BadgeDetailsActivity.class);
        intent.putExtra(NativeBridge.lookupString(12223), type);
        startActivity(intent);
    }

    private String formatMonthlyTitle(final Integer occurance) {
        final StringBuilder builder = new StringBuilder(
                getString(R.string.b7511));
        final String format = String.format(getString(R.string.c6431), occurance
                .toString());
        builder.append(NativeBridge.lookupString(12224)).append(format);
        return builder.toString();
    }

    /**
     * Badges are bound first. updateExpandState then calls back into expand or collapse, which
     * also write the state back through setCollapsed. Listeners are attached last.
     */
    private void setupPresenter() {
        refreshBadges();
        presenter.updateExpandState();
        setupListeners();
    }

    private void setupListeners() {
        // One listener instance, built with the value 1000, is shared by every clickable view.
        final DebouncedClickListener debouncedClickListener = new DebouncedClickListener(this,
                1000);
        binding.headerLayout.setOnClickListener(debouncedClickListener);
        binding.titleText.setOnClickListener(debouncedClickListener);
        binding.firstBadge.setOnClickListener(debouncedClickListener);
        binding.secondBadge.setOnClickListener(debouncedClickListener);
        binding.fifthBadge.setOnClickListener(debouncedClickListener);
        binding.sixthBadge.setOnClickListener(debouncedClickListener);
        binding.seventhBadge.setOnClickListener(debouncedClickListener);
        binding.threeStepsBadge.setOnClickListener(debouncedClickListener);
        binding.thirdBadge.setOnClickListener(debouncedClickListener);
        binding.fourthBadge.setOnClickListener(debouncedClickListener);
        // reload() only asks the manager to refresh, and the spinner is cleared at once without
        // waiting; new data arrives later through the presenter's subscription.
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                presenter.reload();
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void openHelp() {
        openHelpScreen(presenter.getBalanceText(), presenter.getAtmText(),
                presenter.getCreditText(), presenter.getCountText());
    }

    @Override
    public void refreshBadges() {
        // presenter is created in onCreateView, so earlier calls, such as one from
        // BonusFragment.refreshBadgesPage, do nothing.
        if (presenter != null) {
            bindBadges(presenter.getBadges());
        }
    }

    @Override
    public void onViewClicked(final View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.title_text_16:
                openHelp();
                break;
            case R.id.header_layout_4:
                // The toggle follows the current visibility, so the persisted flag and the arrow
                // stay consistent with what the user saw.
                if (binding.contentLayout.getVisibility() == View.VISIBLE) {
                    collapseExplanation();
                } else {
                    expandExplanation();
                }
                break;
            case R.id.first_badge:
                openBadgeDetails(BadgeType.FIRST_MASTER_CARD_TRANSACTION.toString());
                break;
            case R.id.second_badge:
                openBadgeDetails(BadgeType.MONTHLY_INCOME.toString());
                break;
            case R.id.fifth_badge:
                openBadgeDetails(BadgeType.KYC_FULL.toString());
                break;
            case R.id.sixth_badge:
                openBadgeDetails(BadgeType.REFERRAL.toString());
                break;
            case R.id.three_steps_badge:
                // Opens the step recorded by bindBadge, or AMAZON_1 if none was reached.
                openBadgeDetails(selectedBadgeType);
                break;
            case R.id.third_badge:
                openBadgeDetails(BadgeType.EMERGENCY_MONEY.toString());
                break;
            case R.id.fourth_badge:
                openBadgeDetails(BadgeType.INSTALLMENT_LOAN.toString());
                break;
            case R.id.seventh_badge:
                openBadgeDetails(BadgeType.REGISTRATION.toString());
                break;
            default:
                break;
        }
    }

    public void openHelpScreen(String balanceAmount, String freeAtm, String dailyExpCap,
            String monthlyCount) {
        final Intent intent = new Intent(getContext(), HelpActivity.class);
        final Bundle bundle = new Bundle();
        // The array order must match the placeholders of card_topic_atm_help. balanceAmount fills
        // two of the slots, and dailyExpCap receives the presenter's credit text.
        final Object[] strings = new Object[]{
                balanceAmount, monthlyCount, freeAtm, balanceAmount, dailyExpCap
        };
        final Help help = new Help(getString(R.string.c7501), R.string.card_topic_atm_help, strings);
        bundle.putSerializable(NativeBridge.lookupString(12225), help);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void bindBadges(final List<Badge> badges) {
        // Only the three-step tile is reset before the loop. Other tiles keep their previous state
        // when their type is missing from the list, and reward types that fromString does not
        // recognise are skipped.
        binding.threeStepsBadge.setDisabledBadge();
        for (Badge badge : badges) {
            final BadgeType type = BadgeType.fromString(badge.getRewardType());
            if (type != null) {
                bindBadge(badge.getOccurance(), type);
            }
        }
    }


    @Override
    public void expandExplanation() {
        presenter.setCollapsed(false);
        binding.icon.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void collapseExplanation() {
        presenter.setCollapsed(true);
        binding.icon.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.merit_badges, container, false);
        // An existing presenter is kept when the view is recreated, so its state and listeners
        // carry over.
        if (presenter == null) {
            presenter = new BadgesPresenter(this);
        }
        setupPresenter();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so change listeners exist only while the fragment is started.
        presenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

}
