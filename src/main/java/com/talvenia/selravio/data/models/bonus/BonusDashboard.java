/*
 * Bonus dashboard for one customer that extends RealmObject. It holds the current, upcoming and
 * available BonusLevel entries, turnover and reward balance counters, a redemption flag, badges
 * and exchangeable items. Gson reads badges and exchangeable items from rewards_with_occurance and
 * exchangeable_items, and the other fields use their own names as keys under default naming. Every
 * public accessor goes through realmGet$ or realmSet$, so an overriding subclass such as a
 * RealmObjectProxy controls all reads and writes.
 */
package com.talvenia.selravio.data.models.bonus;

import com.talvenia.selravio.data.entities.bonus.ExchangeableItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.BonusRealmInterface;
import unnamed.RealmList;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class BonusDashboard extends RealmObject implements BonusRealmInterface {

    /**
     * customerId is "-1" after the no-argument constructor and the given value after the
     * one-argument constructor; after that only the setters change it.
     */
    private String customerId;

    private BonusLevel current_level;

    /**
     * Typed RealmList fields are returned by realmGet$ methods declared with the raw RealmList
     * type, so the typed getters rely on an unchecked conversion.
     */
    private RealmList<BonusLevel> available_levels;

    private int current_month_rewardable_turnover;

    private BonusLevel upcoming_level;

    private boolean redemption_allowed;

    private int reward_balance;

    /**
     * The JSON key rewards_with_occurance fills badges, so the field name and key differ; renaming
     * the field leaves the mapping intact.
     */
    @Expose
    @SerializedName("rewards_with_occurance")
    private RealmList<Badge> badges;

    @Expose
    @SerializedName("exchangeable_items")
    private RealmList<ExchangeableItem> exchangeableItems;

    private String level_update_reason;

    /**
     * Injects the proxy context first, then clears exchangeableItems and badges through realmSet$
     * so an overriding subclass sees them as null, and sets customerId to "-1"; for example, new
     * BonusDashboard().getCustomerId() returns "-1".
     */
    public BonusDashboard() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$exchangeableItems(null);
        realmSet$badges(null);
        realmSet$customerId("-1");
    }

    /**
     * Takes the same steps as the no-argument constructor but stores the given customerId, which
     * may be null since nothing checks it.
     */
    public BonusDashboard(String customerId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$exchangeableItems(null);
        realmSet$badges(null);
        realmSet$customerId(customerId);
    }

    public RealmList<BonusLevel> getAvailable_levels() {
        return realmGet$available_levels();
    }

    public RealmList<Badge> getBadges() {
        return realmGet$badges();
    }

    public BonusLevel getCurrent_level() {
        return realmGet$current_level();
    }

    public int getCurrent_month_rewardable_turnover() {
        return realmGet$current_month_rewardable_turnover();
    }

    public String getCustomerId() {
        return realmGet$customerId();
    }

    /**
     * Returns the RealmList typed as List, and returns null when exchangeable items were never
     * set, because both constructors clear the field.
     */
    public List<ExchangeableItem> getExchangeableItems() {
        return realmGet$exchangeableItems();
    }

    public String getLevel_update_reason() {
        return realmGet$level_update_reason();
    }

    /**
     * reward_balance and current_month_rewardable_turnover are primitive ints, so they read as 0
     * rather than null when no value was set.
     */
    public int getReward_balance() {
        return realmGet$reward_balance();
    }

    public BonusLevel getUpcoming_level() {
        return realmGet$upcoming_level();
    }

    /**
     * redemption_allowed is a primitive boolean and reads as false until it is set.
     */
    public boolean isRedemption_allowed() {
        return realmGet$redemption_allowed();
    }

    @Override
    public RealmList realmGet$available_levels() {
        return available_levels;
    }

    @Override
    public RealmList realmGet$badges() {
        return badges;
    }

    @Override
    public BonusLevel realmGet$current_level() {
        return current_level;
    }

    @Override
    public int realmGet$current_month_rewardable_turnover() {
        return current_month_rewardable_turnover;
    }

    @Override
    public String realmGet$customerId() {
        return customerId;
    }

    @Override
    public RealmList realmGet$exchangeableItems() {
        return exchangeableItems;
    }

    @Override
    public String realmGet$level_update_reason() {
        return level_update_reason;
    }

    @Override
    public boolean realmGet$redemption_allowed() {
        return redemption_allowed;
    }

    @Override
    public int realmGet$reward_balance() {
        return reward_balance;
    }

    @Override
    public BonusLevel realmGet$upcoming_level() {
        return upcoming_level;
    }

    /**
     * Setters store the passed RealmList by reference, so adding to that list afterwards changes
     * what the getters return.
     */
    @Override
    public void realmSet$available_levels(RealmList<BonusLevel> available_levels) {
        this.available_levels = available_levels;
    }

    @Override
    public void realmSet$badges(RealmList<Badge> badges) {
        this.badges = badges;
    }

    @Override
    public void realmSet$current_level(BonusLevel current_level) {
        this.current_level = current_level;
    }

    @Override
    public void realmSet$current_month_rewardable_turnover(int current_month_rewardable_turnover) {
        this.current_month_rewardable_turnover = current_month_rewardable_turnover;
    }

    @Override
    public void realmSet$customerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void realmSet$exchangeableItems(RealmList<ExchangeableItem> exchangeableItems) {
        this.exchangeableItems = exchangeableItems;
    }

    @Override
    public void realmSet$level_update_reason(String level_update_reason) {
        this.level_update_reason = level_update_reason;
    }

    @Override
    public void realmSet$redemption_allowed(boolean redemption_allowed) {
        this.redemption_allowed = redemption_allowed;
    }

    @Override
    public void realmSet$reward_balance(int reward_balance) {
        this.reward_balance = reward_balance;
    }

    @Override
    public void realmSet$upcoming_level(BonusLevel upcoming_level) {
        this.upcoming_level = upcoming_level;
    }

    /**
     * Public setters delegate to realmSet$, so every write passes through the overridable
     * accessors.
     */
    public void setAvailable_levels(RealmList<BonusLevel> available_levels) {
        realmSet$available_levels(available_levels);
    }

    public void setBadges(RealmList<Badge> badges) {
        realmSet$badges(badges);
    }

    public void setCurrent_level(BonusLevel current_level) {
        realmSet$current_level(current_level);
    }

    public void setCurrent_month_rewardable_turnover(int current_month_rewardable_turnover) {
        realmSet$current_month_rewardable_turnover(current_month_rewardable_turnover);
    }

    public void setCustomerId(String customerId) {
        realmSet$customerId(customerId);
    }

    public void setExchangeableItems(RealmList<ExchangeableItem> exchangeableItems) {
        realmSet$exchangeableItems(exchangeableItems);
    }

    public void setLevel_update_reason(String level_update_reason) {
        realmSet$level_update_reason(level_update_reason);
    }

    public void setRedemption_allowed(boolean redemption_allowed) {
        realmSet$redemption_allowed(redemption_allowed);
    }

    public void setReward_balance(int reward_balance) {
        realmSet$reward_balance(reward_balance);
    }

    public void setUpcoming_level(BonusLevel upcoming_level) {
        realmSet$upcoming_level(upcoming_level);
    }
}
