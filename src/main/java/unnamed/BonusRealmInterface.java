/*
 * Declares the field accessors a Realm proxy for a bonus record must provide: scalar values such
 * as reward balance, monthly turnover, redemption flag and customer id, links to current and
 * upcoming BonusLevel objects, and RealmList collections of badges, exchangeable items and
 * available levels. Every getter has a matching setter of the same type.
 */
package unnamed;

import com.talvenia.selravio.data.entities.bonus.ExchangeableItem;
import com.talvenia.selravio.data.models.bonus.Badge;
import com.talvenia.selravio.data.models.bonus.BonusLevel;

public interface BonusRealmInterface {
    public int realmGet$current_month_rewardable_turnover();

    public BonusLevel realmGet$current_level();

    public BonusLevel realmGet$upcoming_level();

    public RealmList<Badge> realmGet$badges();

    public String realmGet$customerId();
    public void realmSet$customerId(String value);

    public int realmGet$reward_balance();

    public boolean realmGet$redemption_allowed();

    public String realmGet$level_update_reason();

    public RealmList<ExchangeableItem> realmGet$exchangeableItems();

    public RealmList<BonusLevel> realmGet$available_levels();
    public void realmSet$current_month_rewardable_turnover(int value);
    public void realmSet$current_level(BonusLevel value);
    public void realmSet$upcoming_level(BonusLevel value);
    public void realmSet$badges(RealmList<Badge> value);
    public void realmSet$reward_balance(int value);
    public void realmSet$redemption_allowed(boolean value);
    public void realmSet$level_update_reason(String value);
    public void realmSet$exchangeableItems(RealmList<ExchangeableItem> value);
    public void realmSet$available_levels(RealmList<BonusLevel> value);
}
