/*
 * Declares realmGet$ and realmSet$ accessor pairs for a loan configuration record. Its amount and
 * duration bounds are ints, previewInterest a float and active a primitive boolean, while
 * createdAt and updatedAt are Strings here, not Date as in the category and loan request records.
 */
package unnamed;

public interface LoanConfigRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public int realmGet$amountMin();
    public void realmSet$amountMin(int value);
    public int realmGet$amountMax();
    public void realmSet$amountMax(int value);
    public int realmGet$durationMonthsMin();
    public void realmSet$durationMonthsMin(int value);
    public int realmGet$durationMonthsMax();
    public void realmSet$durationMonthsMax(int value);
    public float realmGet$previewInterest();
    public void realmSet$previewInterest(float value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
}
