/*
 * Declares get/set pairs for six persisted properties, an int id, four int amounts and a Date,
 * which the Realm proxy implements and its copy code calls through.
 */
package unnamed;

import java.util.Date;

public interface LocalTransactionDailyLimitRealmInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$maxLimit();
    void realmSet$maxLimit(int value);
    int realmGet$defaultLimit();
    void realmSet$defaultLimit(int value);
    int realmGet$customLimit();
    void realmSet$customLimit(int value);
    int realmGet$spentToday();
    void realmSet$spentToday(int value);
    Date realmGet$dateToday();
    void realmSet$dateToday(Date value);

}
