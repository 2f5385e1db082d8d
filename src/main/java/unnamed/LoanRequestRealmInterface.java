/*
 * Declares realmGet$ and realmSet$ accessor pairs for a loan request record. amount and
 * durationMonths are primitive ints, so they can never hold null, while installmentAmount and
 * debitDay are kept as Strings, as are state, userId, userType and loanPurposeId; both timestamps
 * are Date.
 */
package unnamed;

import java.util.Date;

public interface LoanRequestRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userType();
    public void realmSet$userType(String value);
    public String realmGet$loanPurposeId();
    public void realmSet$loanPurposeId(String value);
    public int realmGet$amount();
    public void realmSet$amount(int value);
    public int realmGet$durationMonths();
    public void realmSet$durationMonths(int value);
    public String realmGet$installmentAmount();
    public void realmSet$installmentAmount(String value);
    public String realmGet$debitDay();
    public void realmSet$debitDay(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
}
