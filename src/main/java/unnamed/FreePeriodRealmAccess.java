/*
 * Declares the getter and setter pairs that copy and createDetachedCopy use to move all eight
 * fields.
 */
package unnamed;

/**
 * Both managed and unmanaged FreePeriod objects are cast to this type, so each must implement it.
 */
public interface FreePeriodRealmAccess {

    String realmGet$range();
    void realmSet$range(String value);
    java.util.Date realmGet$beginningAt();
    void realmSet$beginningAt(java.util.Date value);
    java.util.Date realmGet$endingAt();
    void realmSet$endingAt(java.util.Date value);
    Boolean realmGet$recurring();
    void realmSet$recurring(Boolean value);
    Integer realmGet$freeOccurrences();
    void realmSet$freeOccurrences(Integer value);
    Integer realmGet$occurrences();
    void realmSet$occurrences(Integer value);
    Integer realmGet$cardTemplateMonthlyFreeOccurrences();
    void realmSet$cardTemplateMonthlyFreeOccurrences(Integer value);
    Integer realmGet$unusedFreeAtmWithdrawals();
    void realmSet$unusedFreeAtmWithdrawals(Integer value);
}
