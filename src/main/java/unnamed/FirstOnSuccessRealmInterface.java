/*
 * Declares a getter and setter for each of ten int fields of a FirstOnSuccess record, id among
 * them. FirstOnSuccessRealmProxy implements it, and its copy routines cast both source and target
 * objects to it so that one read-then-write call moves each field.
 */
package unnamed;

public interface FirstOnSuccessRealmInterface {
    public int realmGet$id();
    /**
     * On a managed proxy this throws once construction has finished.
     */
    public void realmSet$id(int value);
    public int realmGet$onSuccessTransactions();
    public void realmSet$onSuccessTransactions(int value);
    public int realmGet$onSuccessBonus();
    public void realmSet$onSuccessBonus(int value);
    public int realmGet$onSuccessCustomer();
    public void realmSet$onSuccessCustomer(int value);
    public int realmGet$onSuccessCreditCard();
    public void realmSet$onSuccessCreditCard(int value);
    public int realmGet$allTransactionsRetrieved();
    public void realmSet$allTransactionsRetrieved(int value);
    public int realmGet$onSuccessShortTermLoans();
    public void realmSet$onSuccessShortTermLoans(int value);
    public int realmGet$onSuccessOverdrafts();
    public void realmSet$onSuccessOverdrafts(int value);
    public int realmGet$onSuccessAccount();
    public void realmSet$onSuccessAccount(int value);
    public int realmGet$onSuccessInApp();
    public void realmSet$onSuccessInApp(int value);
}
