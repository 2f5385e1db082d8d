/*
 * Callback contract for withdrawal details: amount text, title, subtitle, bookability, balance,
 * and the KYC and top-up actions.
 */
package unnamed;

public interface WithdrawalDetailsView extends BannerCallback {
    String getAmountText();

    String getTitle();

    String getSubtitle();

    boolean isBookable();

    int getBalance();

    void onKycRequired();

    void onTopUpClicked();
}
