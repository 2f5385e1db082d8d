/*
 * Drives the screen for viewing and editing an existing SEPA scheduled transfer. sendTransfer
 * fills the form from an order and then either opens it for editing or locks the amount and
 * subject. setupRecipientListener reports whether the amount or subject has changed, and
 * startUpdate sends the edited order to the PIN screen. Both onDetach and onDestroyView ask for
 * the reject permission; if it is granted, they confirm with the user before opening the PIN
 * screen to delete the order. A failed last run that has an error code is flagged when setup
 * completes.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.SelravioActivity;

public class SepaEditPresenter extends StandingOrderDetailsViewModel {

    private AccountController authorizationController;
    private final ScheduledTransferDialogs dialogs = new ScheduledTransferDialogs();

    public SepaEditPresenter(ActivityStandingOrderDetailsBinding binding) {
        super(binding);
        authorizationController = new AccountController();
    }

    @Override
    public void onAttach(SelravioActivity activity) {
        // The screen is styled only when a binding was supplied.
        if (binding != null) {
            activity.setupToolbarWithTitleRes(binding.includedBinding.toolbar, R.string.sepa_screen_title);
            binding.confirmButton.setText(R.string.update);
            binding.amountInput.setErrorText(R.string.amount_zero_error);
            binding.confirmButton.setBackgroundResource(R.drawable.button_medium);
            binding.confirmButton.setTextColor(ContextCompat.getColor(activity, R.color.LightestGray));
        }
    }

    @Override
    protected void onSetupComplete() {
        // The failure hint is shown only when both the last-failed value and the error code are
        // present and non-empty. If either is missing, the hint is skipped.
        if (standingOrder.getLastFailed() != null && !standingOrder.getLastFailed().isEmpty() &&
                standingOrder.getErrorCode() != null && !standingOrder.getErrorCode().isEmpty()) {
            binding.hintView.setVisibility(View.VISIBLE);
            showFailureMessage(R.string.read_error_title, R.string.read_error_message);
        }
    }

    /**
     * Built the same way as on the create screen, from the current inputs and the schedule.
     */
    @Override
    public SepaStandingOrderParcelable buildStandingOrder() {
        String currentAccountId = scheduleFragment.getFirstPaymentDate();
        return new SepaStandingOrderParcelable(
                binding.userNameInput.getText(),
                binding.ibanInput.getText(),
                binding.subjectInput.getFormatSubject(),
                binding.amountInput.getAmount(),
                12,
                scheduleFragment.getRepeatCount(),
                currentAccountId, currentAccountId
        );
    }

    /**
     * Runs the same reject-authorization check as onDestroyView.
     */
    @Override
    public void onDetach(SelravioActivity activity) {
        checkRejectAuthorization(activity);
    }

    @Override
    public void onDestroyView(SelravioActivity activity) {
        checkRejectAuthorization(activity);
    }

    @Override
    public void sendTransfer(Context context, SepaStandingOrderParcelable order) {
        fillFields(order);
        // An editable order gets a transparent confirm button with accent text, a visible cancel
        // button and the 500000 amount cap. A non-editable order has its amount and subject fields
        // locked instead.
        if(isEditable(order)){
            binding.confirmButton.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            binding.confirmButton.setTextColor(ContextCompat.getColor(context,R.color.accent_pink));
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(R.string.cancel);
            binding.amountInput.setMaxAmount(500000);
        } else {
            binding.amountInput.setEnabled(false);
            binding.subjectInput.setEditable(false);
        }
    }

    @Override
    protected void startUpdate(SelravioActivity activity, SepaStandingOrderParcelable standingOrder) {
        dialogs.launchUpdatePin(activity, standingOrder);
    }

    private void checkRejectAuthorization(final SelravioActivity activity) {
        // Only AUTHORIZED leads to the confirm dialog. Any other result shows that result's own
        // error string.
        AccountController.Authorization authorization = authorizationController.authorize(AccountController.Action.REJECT_SCHEDULED_TRANSFERS);
        if (authorization == AccountController.Authorization.AUTHORIZED) {
            dialogs.showConfirmDialog(activity, R.string.reject_sepa_recipient_title, R.string.reject_sepa_recipient_message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order that gets deleted is the one held by the presenter, not a copy
                    // rebuilt from the inputs.
                    dialogs.launchDeletePin(activity, standingOrder);
                }
            });
        } else {
            dialogs.showErrorDialog(activity, authorization.stringResource);
        }
    }

    @Override
    protected boolean setupRecipientListener(){
        SepaStandingOrderParcelable changedStandingOrder = buildStandingOrder();
        // Compares only the amount and the subject, using equals, so a changed name or IBAN alone
        // returns false. For example, an original of 100 with subject "Rent" edited to subject
        // "Rent May" gives true.
        if (!standingOrder.getAmount().equals(changedStandingOrder.getAmount()) || !standingOrder.getSubject().equals(changedStandingOrder.getSubject()))
            return true;
        else {
            return false;
        }
    }

    @Override
    protected void isRecipientFilled() {
        scheduleFragment.setSaveContact(true);
    }
}
