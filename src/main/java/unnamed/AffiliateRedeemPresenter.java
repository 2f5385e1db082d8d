package unnamed;

import android.view.View;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Redeem presenter that sends the chosen bonus amount to a contact
 */
public class AffiliateRedeemPresenter extends RedeemPresenter implements RedeemBonusView {

    /**
     * Creates an instance of the AffiliateRedeemPresenter
     *
     * @param activity activity used print a dialog
     * @param binding  binding to the views needed to be populated
     * @param listener listener handed to the redeem presenter
     */
    public AffiliateRedeemPresenter(SelravioActivity activity, RedeemPickerBinding binding, BookingView listener) {

        super(activity, binding, listener);

        //instead of redeem bonus, a send button that calls the contactsListActivity
        binding.actionButton.setVisibility(View.GONE);
        binding.amountText.setText(R.string.affiliate_choose_bonus_copy);
        binding.amountText.setVisibility(View.VISIBLE);
        binding.confirmButton.setText(R.string.confirm_send_contact);
    }

    private void showSendConfirmDialog() {

        // The amount is read when the user confirms, not when the dialog opens.
        showActionDialog(R.string.send_bonus_confirm_title, R.string.affiliate_failed_dialog_content, R.string.app_confirm_capital, R.string.send_my_bonus_later_capital, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                computeRedeemAmount();
                openSendBonus(getRedeemAmount());
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.amountText:
                openHelp(R.string.affiliate_help_title, R.string.affiliate_help_content);
                break;

            //User interaction on this button should depend of CustomerController#hasSession to decide if videoIdentification is needed or not.
            //If needed a VerifyIdentityActivity will be opened.
            case R.id.confirmButton:

                if (isIdentityVerified()) {
                    showErrorDialog();

                } else {

                    if (needsVerification()) {
                        showVerifyIdentityDialog();
                    } else {
                        showSendConfirmDialog();
                    }
                }
                break;
        }
    }
}
