/*
 * Builds the badge card for one row, picked by the badge type string given at construction, and
 * turns a tap on it into an Intent. The constructor first fills title and description maps from
 * NativeBridge. It then builds a BadgeItem for each of ten badge types from the first
 * BonusDashboard in the repository's list, so the texts must exist before the cards. subscribe
 * registers the presenter on that list, and each onDataLoaded rebuilds every card and asks the
 * view to redraw. createIntent prefers the current card's target activity class and falls back to
 * a DeepLinkRouter built from its target title.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.talvenia.selravio.data.models.bonus.Badge;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeType;
import com.talvenia.selravio.views.referafriend.ReferAFriendActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class BadgePresenter implements BadgeRowContract, DataChangeListener<Observable<BonusDashboard>> {

    /**
     * Row view that is told to redraw through updateBadge after the cards are rebuilt.
     */
    private final BadgeRowView view;
    /**
     * List returned by BonusManager.observeDashboard. subscribe and unsubscribe cast the same
     * object to Observable, and findBadge reads only its first element.
     */
    private final List<BonusDashboard> dashboards;
    private final BonusManager dashboardRepository;
    /**
     * Raw type string. getCurrentCard resolves it through BadgeType.fromString on every call
     * instead of caching the result.
     */
    private final String badgeType;
    /**
     * Cards keyed by type, replaced entry by entry on each initCards call. The capacity of 10
     * matches the ten types put; HashMap rounds it up to 16 buckets with a resize threshold of 12,
     * so filling it never rehashes.
     */
    private final Map<BadgeType, BadgeItem> cardsByType;
    /**
     * Filled once by initTexts and read only through getTitleAndDescription. REGISTRATION and
     * KYC_FULL have an entry here but none in descriptionsByType.
     */
    private final Map<BadgeType, String> titlesByType;
    private final Map<BadgeType, String> descriptionsByType;
    /**
     * Router for card target titles; it stays null until a card with a target title needs one,
     * either at construction or in createIntent.
     */
    private DeepLinkRouter intentHelper;

    /**
     * Precondition: badgeType must resolve to one of the ten types built in initCards, because the
     * constructor dereferences getCurrentCard. Cards built here use whatever findBadge finds in
     * the list at this moment, which gives null badges while the list is empty.
     */
    public BadgePresenter(BadgeRowView view, String badgeType, Context context) {
        this.view = view;
        this.badgeType = badgeType;

        dashboardRepository = new BonusManager();
        dashboards = dashboardRepository.observeDashboard();

        cardsByType = new HashMap<>(10);
        titlesByType = new HashMap<>(10);
        descriptionsByType = new HashMap<>(10);

        // Must run before the target title check below, since getCurrentCard reads cardsByType and
        // would return null on an empty map.
        initData();

        // The router is created here when the current card has a target title at construction
        // time; otherwise createIntent creates it on first use.
        intentHelper = null;
        if (getCurrentCard().getTargetTitle() != null) {
            this.intentHelper = new DeepLinkRouter(context, getCurrentCard().getTargetTitle(), null);
        }
    }

    /**
     * Order of preference: the card's target class, then its target title through the router, else
     * null. Example: a REFERRAL card before KYC_FULL is achieved has no target class, so the
     * result depends only on its target title and is null when that is null too.
     */
    @Override
    public Intent createIntent(Context context) {

        Intent intent = null;
        Class<?> targetClass = getCurrentCard().getTargetClass();
        if (targetClass != null) {
            intent = new android.content.Intent(context, targetClass);
        } else if (getCurrentCard().getTargetTitle() != null) {
            // Built once and reused afterwards; the router keeps the title it was created with.
            if (intentHelper == null) {
                intentHelper = new DeepLinkRouter(context, getCurrentCard().getTargetTitle(), null);
            }
            intent = intentHelper.createIntent();
        }
        return intent;
    }

    @Override
    public BadgeItem getCurrentCard() {
        // HashMap.get returns null for a type that has no card, and every caller in this class
        // dereferences the result directly.
        return cardsByType.get(BadgeType.fromString(badgeType));
    }

    @Override
    public void onDataLoaded(Observable<BonusDashboard> data) {
        // The passed value is not read. The cards are rebuilt from the dashboards field, and only
        // then is the view told to redraw, so it sees the new cards.
        initCards();
        view.updateBadge();
    }

    @Override
    public boolean hasData() {
        // True only for a non-null list with at least one dashboard; findBadge checks this before
        // calling get(0).
        return dashboards != null && !dashboards.isEmpty();
    }

    /**
     * Registers this presenter so that onDataLoaded can be called for the dashboard list. The cast
     * throws ClassCastException if the list object is not also an Observable.
     */
    @Override
    public void subscribe() {
        ((Observable) dashboards).addListener(this);
    }

    /**
     * Counterpart of subscribe; removeListeners is called on the same list object and is given no
     * listener argument.
     */
    @Override
    public void unsubscribe() {
        ((Observable) dashboards).removeListeners();
    }

    /**
     * Only delegates the reload to the repository. Nothing here rebuilds the cards; that happens
     * in onDataLoaded.
     */
    @Override
    public void refresh() {
        dashboardRepository.refreshBonusDashboard();
    }

    @Override
    public int getCardOrder() {
        return getCurrentCard().getOccurrences();
    }

    @Override
    public String getCardLabel() {
        return getCurrentCard().getRewardDescription();
    }

    /**
     * Scans only the first dashboard's badges and compares each rewardType with the type name,
     * ignoring case. The first match wins. The result is null when there is no data or no badge
     * matches.
     */
    private Badge findBadge(String type) {
        if (hasData()) {
            List<Badge> badges = dashboards.get(0).getBadges();
            for (Badge badge : badges) {
                if (type.equalsIgnoreCase(badge.getRewardType())) {
                    return badge;
                }
            }
        }

        return null;
    }

    /**
     * Always returns a two-element array, title first and description second. Either entry is null
     * when its map has none, as the description is for REGISTRATION and KYC_FULL.
     */
    private String[] getTitleAndDescription(BadgeType type) {
        return new String[] {
            titlesByType.get(type),
            descriptionsByType.get(type)
        };
    }

    private void initData() {

        // Texts come first because initCards reads both text maps through getTitleAndDescription.
        initTexts();
        initCards();
    }

    /**
     * Eight types get both a title and a description; REGISTRATION and KYC_FULL get a title only.
     */
    private void initTexts() {
        {
            titlesByType.put(BadgeType.REGISTRATION, NativeBridge.lookupString(12418));
        }
        {
            titlesByType.put(BadgeType.KYC_FULL, NativeBridge.lookupString(12419));
        }
        {
            titlesByType.put(BadgeType.FIRST_MASTER_CARD_TRANSACTION, NativeBridge.lookupString(12420));
            descriptionsByType.put(BadgeType.FIRST_MASTER_CARD_TRANSACTION, NativeBridge.lookupString(12421));
        }
        {
            titlesByType.put(BadgeType.MONTHLY_INCOME, NativeBridge.lookupString(12422));
            descriptionsByType.put(BadgeType.MONTHLY_INCOME, NativeBridge.lookupString(12423));
        }
        {
            titlesByType.put(BadgeType.REFERRAL, NativeBridge.lookupString(12424));
            descriptionsByType.put(BadgeType.REFERRAL, NativeBridge.lookupString(12425));
        }
        {
            titlesByType.put(BadgeType.EMERGENCY_MONEY, NativeBridge.lookupString(12426));
            descriptionsByType.put(BadgeType.EMERGENCY_MONEY, NativeBridge.lookupString(12427));
        }
        {
            titlesByType.put(BadgeType.INSTALLMENT_LOAN, NativeBridge.lookupString(12428));
            descriptionsByType.put(BadgeType.INSTALLMENT_LOAN, NativeBridge.lookupString(12429));
        }
        {
            titlesByType.put(BadgeType.AMAZON_1, NativeBridge.lookupString(12430));
            descriptionsByType.put(BadgeType.AMAZON_1, NativeBridge.lookupString(12431));
        }
        {
            titlesByType.put(BadgeType.AMAZON_2, NativeBridge.lookupString(12432));
            descriptionsByType.put(BadgeType.AMAZON_2, NativeBridge.lookupString(12433));
        }
        {
            titlesByType.put(BadgeType.AMAZON_3, NativeBridge.lookupString(12434));
            descriptionsByType.put(BadgeType.AMAZON_3, NativeBridge.lookupString(12435));
        }
    }

    /**
     * Rebuilds all ten cards and overwrites the earlier entries for the same keys. Badge lookups
     * read the current dashboards, so a call made before any data exists gives every card a null
     * badge.
     */
    private void initCards() {
        {
            cardsByType.put(BadgeType.REGISTRATION, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.REGISTRATION.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.REGISTRATION))
                    .setGoal(R.string.badge_registration_title)
                    .setMax(R.string.badge_registration_progress)
                    .setStepsRequired(R.string.badge_registration_steps)
                    .setActiveRes(2131623982)
                    .build());
        }
        {
            cardsByType.put(BadgeType.KYC_FULL, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.KYC_FULL.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.KYC_FULL))
                    .setGoal(R.string.badge_kyc_full_title)
                    .setMax(R.string.badge_kyc_full_progress)
                    .setStepsRequired(R.string.badge_kyc_full_steps)
                    .setActiveRes(2131623979)
                    .setThreshold(R.string.badge_kyc_full_points)
                    .setTargetClass(VerifyIdentityActivity.class)
                    .build());
        }
        {
            cardsByType.put(BadgeType.FIRST_MASTER_CARD_TRANSACTION, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.FIRST_MASTER_CARD_TRANSACTION.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.FIRST_MASTER_CARD_TRANSACTION))
                    .setGoal(R.string.badge_first_card_transaction_title)
                    .setMax(R.string.badge_first_card_transaction_progress)
                    .setStepsRequired(R.string.badge_first_card_transaction_steps)
                    .setActiveRes(2131623977)
                    .build());
        }
        {
            cardsByType.put(BadgeType.MONTHLY_INCOME, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.MONTHLY_INCOME.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.MONTHLY_INCOME))
                    .setGoal(R.string.badge_monthly_income_title)
                    .setMax(R.string.badge_monthly_income_progress)
                    .setStepsRequired(R.string.badge_monthly_income_steps)
                    .setActiveRes(2131623980)
                    .build());
        }
        {
            // Must stay after the KYC_FULL block. It reads that card's isAchieved, and on the
            // first build the map would have no KYC_FULL entry yet, so the call would throw
            // NullPointerException. Without KYC the threshold is 0 and the target class null, so
            // createIntent falls back to the target title.
            cardsByType.put(BadgeType.REFERRAL, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.REFERRAL.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.REFERRAL))
                    .setGoal(R.string.badge_referral_title)
                    .setMax(R.string.badge_referral_progress)
                    .setStepsRequired(R.string.badge_referral_steps)
                    .setActiveRes(2131623981)
                    .setThreshold(cardsByType.get(BadgeType.KYC_FULL).isAchieved() ? R.string.badge_referral_points : 0)
                    .setTargetClass(cardsByType.get(BadgeType.KYC_FULL).isAchieved() ? ReferAFriendActivity.class : null)
                    .build());
        }
        {
            // The three Amazon cards share the same goal, progress, steps, threshold and sort
            // values and differ only in their colour and tint values. Only AMAZON_1 sets a
            // subtitle colour.
            cardsByType.put(BadgeType.AMAZON_1, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.AMAZON_1.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.AMAZON_1))
                    .setGoal(R.string.badge_amazon_title)
                    .setMax(R.string.badge_amazon_progress)
                    .setStepsRequired(R.string.badge_amazon_steps)
                    .setActiveRes(2131623975)
                    .setThreshold(R.string.badge_amazon_points)
                    .setSortIndex(2131298264)
                    .setTextColor(2130837621)
                    .setSubtitleColor(2130837622)
                    .setAccentColor(2130837624)
                    .setIconTint(2130837626)
                    .build());
        }
        {
            cardsByType.put(BadgeType.AMAZON_2, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.AMAZON_2.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.AMAZON_2))
                    .setGoal(R.string.badge_amazon_title)
                    .setMax(R.string.badge_amazon_progress)
                    .setStepsRequired(R.string.badge_amazon_steps)
                    .setActiveRes(2131623975)
                    .setThreshold(R.string.badge_amazon_points)
                    .setSortIndex(2131298264)
                    .setTextColor(2130837621)
                    .setAccentColor(2130837623)
                    .setIconTint(2130837626)
                    .build());
        }
        {
            cardsByType.put(BadgeType.AMAZON_3, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.AMAZON_3.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.AMAZON_3))
                    .setGoal(R.string.badge_amazon_title)
                    .setMax(R.string.badge_amazon_progress)
                    .setStepsRequired(R.string.badge_amazon_steps)
                    .setActiveRes(2131623975)
                    .setThreshold(R.string.badge_amazon_points)
                    .setSortIndex(2131298264)
                    .setTextColor(2130837621)
                    .setAccentColor(2130837623)
                    .setIconTint(2130837625)
                    .build());
        }
        {
            // The only card built with a details text.
            cardsByType.put(BadgeType.EMERGENCY_MONEY, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.EMERGENCY_MONEY.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.EMERGENCY_MONEY))
                    .setGoal(R.string.badge_emergency_money_title)
                    .setMax(R.string.badge_emergency_money_progress)
                    .setStepsRequired(R.string.badge_emergency_money_steps)
                    .setActiveRes(2131623976)
                    .setThreshold(R.string.badge_emergency_money_points)
                    .setDetailsText(NativeBridge.lookupString(12436))
                    .build());
        }
        {
            // The only card built with a hint.
            cardsByType.put(BadgeType.INSTALLMENT_LOAN, new BadgeItem.Builder()
                    .setBadge(findBadge(BadgeType.INSTALLMENT_LOAN.toString()))
                    .setSteps(getTitleAndDescription(BadgeType.INSTALLMENT_LOAN))
                    .setGoal(R.string.badge_installment_loan_title)
                    .setMax(R.string.badge_installment_loan_progress)
                    .setStepsRequired(R.string.badge_installment_loan_steps)
                    .setActiveRes(2131623978)
                    .setThreshold(R.string.badge_installment_loan_points)
                    .setHint(NativeBridge.lookupString(12437))
                    .build());
        }
    }
}
