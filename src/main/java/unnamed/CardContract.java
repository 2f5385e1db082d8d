/*
 * Contract for a card confirmation screen: title, confirm action, total fee, account id.
 */
package unnamed;

public interface CardContract {
    int getTitleResId();

    void onConfirm();

    double getTotalFee();

    String getAccountId();
}
