/*
 * Declares realmGet$/realmSet$ accessor pairs for a reward redemption record with String, Date,
 * Double, int and boolean fields and two RewardRedemptionDetails references, metadata and
 * redemptionDetails.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.RewardRedemptionDetails;

import java.util.Date;

public interface RewardRedemptionInterface {

  /**
   * amount is a boxed Double and so can be null, unlike the int and boolean fields.
   */
  Double realmGet$amount();

  String realmGet$availability();

  /**
   * createdAt as a Date and rawCreatedAt as a String have separate accessors, and nothing here
   * links the two.
   */
  Date realmGet$createdAt();

  Date realmGet$granted_at();

  int realmGet$icon();

  String realmGet$id();

  boolean realmGet$instantRewards();

  RewardRedemptionDetails realmGet$metadata();

  String realmGet$name();

  boolean realmGet$selfRedemption();

  String realmGet$sequence();

  int realmGet$size();

  String realmGet$subtitle();

  String realmGet$unit();

  void realmSet$amount(Double value);

  void realmSet$availability(String value);

  void realmSet$createdAt(Date value);

  void realmSet$granted_at(Date value);

  void realmSet$icon(int value);

  void realmSet$id(String value);

  void realmSet$instantRewards(boolean value);

  void realmSet$metadata(RewardRedemptionDetails value);

  void realmSet$name(String value);

  void realmSet$rawCreatedAt(String value);

  void realmSet$redemptionDetails(RewardRedemptionDetails value);

  void realmSet$reversed(boolean value);

  void realmSet$reward_type(String value);

  void realmSet$selfRedemption(boolean value);

  void realmSet$sequence(String value);

  void realmSet$size(int value);

  void realmSet$state(String value);

  void realmSet$subType(String value);

  void realmSet$subtitle(String value);

  void realmSet$target(String value);

  void realmSet$txCleared(boolean value);

  void realmSet$unit(String value);

  /**
   * These getters follow the setter block; each of the 22 setters has a matching getter.
   */
  String realmGet$rawCreatedAt();

  RewardRedemptionDetails realmGet$redemptionDetails();

  boolean realmGet$reversed();

  String realmGet$reward_type();

  String realmGet$state();

  String realmGet$subType();

  String realmGet$target();

  boolean realmGet$txCleared();
}
