/*
 * Declares the realmGet$/realmSet$ accessor pairs for six fields, among them a reward_definitions
 * list, which BonusLevelProxy implements by reading and writing a stored row.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.RewardDefinitions;

/**
 * this is an interface of BonusLevel class implemented by proxy class BonusLevelProxy
 */
public interface BonusLevelInterface {

  int realmGet$free_atm_withdrawals();

  int realmGet$id();

  String realmGet$ident();

  int realmGet$min_transaction_amount();

  String realmGet$name();

  RealmList<RewardDefinitions> realmGet$reward_definitions();

  void realmSet$free_atm_withdrawals(int value);

  /**
   * BonusLevelProxy throws on this setter once construction is finished, because id is the primary
   * key.
   */
  void realmSet$id(int value);

  void realmSet$ident(String value);

  void realmSet$min_transaction_amount(int value);

  void realmSet$name(String value);

  void realmSet$reward_definitions(RealmList<RewardDefinitions> value);
}
