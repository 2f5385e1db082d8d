/*
 * Declares a realmGet$/realmSet$ pair for each of eighteen standing-order fields, in the same
 * pattern as SlipRealmInterface. Time values such as createdAt, firstRun, nextRun and lastFailed
 * are typed as String rather than Date, so callers get text. Amount, rhythmMonthly and
 * runtimeDayOfMonth use boxed Integer and can be null, while expired and alreadyExecuted are
 * primitive booleans that cannot be.
 */
package unnamed;

public interface StandingOrderRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    /**
     * Boxed Integer, unlike Slip's primitive int amount, so a missing amount can be represented as
     * null.
     */
    public Integer realmGet$amount();
    public void realmSet$amount(Integer value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$errorCode();
    public void realmSet$errorCode(String value);
    public Integer realmGet$rhythmMonthly();
    public void realmSet$rhythmMonthly(Integer value);
    public String realmGet$firstRun();
    public void realmSet$firstRun(String value);
    public String realmGet$nextRun();
    public void realmSet$nextRun(String value);
    public String realmGet$lastFailed();
    public void realmSet$lastFailed(String value);
    public String realmGet$remoteIban();
    public void realmSet$remoteIban(String value);
    public String realmGet$remoteName();
    public void realmSet$remoteName(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$period();
    public void realmSet$period(String value);
    public Integer realmGet$runtimeDayOfMonth();
    public void realmSet$runtimeDayOfMonth(Integer value);
    public String realmGet$ultimateRun();
    public void realmSet$ultimateRun(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public boolean realmGet$expired();
    public void realmSet$expired(boolean value);
    public boolean realmGet$alreadyExecuted();
    public void realmSet$alreadyExecuted(boolean value);
}
