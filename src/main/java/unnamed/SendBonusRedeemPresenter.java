/*
 * Redeems the picked amount directly: the constructor hides the action button and makes the amount
 * text a help link, and the click handler routes the confirm button through the identity checks
 * inherited from RedeemPresenter. Users with a session get a confirm dialog that computes the
 * amount from the picker or wheel and calls redeemBonus.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Redeem presenter that redeems the chosen bonus amount
 */
public class SendBonusRedeemPresenter extends RedeemPresenter implements RedeemSendView {

    public SendBonusRedeemPresenter(SelravioActivity activity, RedeemPickerBinding binding, BookingView listener) {

        super(activity, binding, listener);

        binding.actionButton.setVisibility(View.GONE);
        binding.amountText.setText(R.string.send_mine_bonus);
        binding.amountText.setVisibility(View.VISIBLE);
    }

    private void showRedeemConfirmDialog() {

        showActionDialog(R.string.send_bonus_confirm_title, R.string.send_bonus_failed_dialog_content, R.string.app_confirm_capital, R.string.send_my_bonus_later_capital, new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // The amount is read only at confirmation, so the current picker or wheel
                // selection is what gets redeemed.
                computeRedeemAmount();
                redeemBonus(getRedeemAmount());
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.amountText:
                openHelp(R.string.send_bonus_choose_amount_caption, R.string.send_bonus_help);
                break;

            //User interaction on this button should depend of CustomerController#hasSession to decide if videoIdentification is needed or not.
            //If needed a VerifyIdentityActivity will be opened.
            case R.id.confirmButton:

                // Sessionless users with a successful video identification get the error dialog,
                // other sessionless users the verify prompt, and users with a session the confirm
                // dialog.
                if (isIdentityVerified()) {
                    showErrorDialog();

                } else {

                    if (needsVerification()) {
                        showVerifyIdentityDialog();
                    } else {
                        showRedeemConfirmDialog();
                    }
                }
                break;
        }
    }
}
