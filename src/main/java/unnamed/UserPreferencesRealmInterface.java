/*
 * Declares a realmGet$/realmSet$ pair for each of sixteen user preference fields. Most are
 * primitive booleans used as flags, which cannot be null. The session start is a nullable Date,
 * while its length is a primitive int. The two last-retrieved times are kept as String, unlike the
 * Date and long timestamp fields.
 */
package unnamed;

import java.util.Date;

public interface UserPreferencesRealmInterface {
    public String realmGet$idUser();
    public void realmSet$idUser(String value);
    public boolean realmGet$bonusTutorialAnimationShown();
    public void realmSet$bonusTutorialAnimationShown(boolean value);
    public boolean realmGet$notification();
    public void realmSet$notification(boolean value);
    /**
     * A Date, so it can be null, while the paired sessionExpirationTime below is a primitive int
     * and always holds a number.
     */
    public Date realmGet$sessionExpirationStartTime();
    public void realmSet$sessionExpirationStartTime(Date value);
    public int realmGet$sessionExpirationTime();
    public void realmSet$sessionExpirationTime(int value);
    public boolean realmGet$allTransactionsDownloaded();
    public void realmSet$allTransactionsDownloaded(boolean value);
    public boolean realmGet$starAnim();
    public void realmSet$starAnim(boolean value);
    public boolean realmGet$meritExplanationCollapsed();
    public void realmSet$meritExplanationCollapsed(boolean value);
    public boolean realmGet$atmExplanationCollapsed();
    public void realmSet$atmExplanationCollapsed(boolean value);
    public boolean realmGet$taxIdClosed();
    public void realmSet$taxIdClosed(boolean value);
    public boolean realmGet$videoIdentSuccessful();
    public void realmSet$videoIdentSuccessful(boolean value);
    public boolean realmGet$deviceEligibleForMobilePayments();
    public void realmSet$deviceEligibleForMobilePayments(boolean value);
    /**
     * A primitive long, so it cannot be null, unlike the String and Date time fields in this
     * interface.
     */
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public String realmGet$lastTimeTransactionsWereRetrievedFromAPI();
    public void realmSet$lastTimeTransactionsWereRetrievedFromAPI(String value);
    public String realmGet$lastTimeBonusWereRetrievedFromAPI();
    public void realmSet$lastTimeBonusWereRetrievedFromAPI(String value);
    /**
     * A primitive double, so a missing balance cannot be represented as null.
     */
    public double realmGet$oldBonusBalance();
    public void realmSet$oldBonusBalance(double value);
}
