/*
 * Drives the screen for creating a SEPA scheduled transfer. onAttach sets up the toolbar, amount
 * limits and buttons, then binds the transfer. onDestroyView validates the amount and checks the
 * IBAN with the backend. When the IBAN is found, it builds a standing order from the inputs and
 * opens the PIN screen to create it.
 */
package unnamed;

import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.SendMoneyController;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.SelravioActivity;

public class SepaCreatePresenter extends SepaResumeViewModel {

    private SendMoneyController sendMoneyController;
    private final ScheduledTransferDialogs dialogs = new ScheduledTransferDialogs();

    public SepaCreatePresenter(ActivityStandingOrderDetailsBinding binding) {
        super(binding);
        sendMoneyController = new SendMoneyController();
    }

    @Override
    public void onAttach(final SelravioActivity activity) {
        activity.setupToolbarWithTitleRes(binding.includedBinding.toolbar, R.string.sepa_screen_title);
        // Caps the amount input at 500000, in the input's own units.
        binding.amountInput.setMaxAmount(500000);
        binding.amountInput.setErrorText(R.string.amount_zero_error);
        binding.confirmButton.setText(R.string.run_on);
        binding.label.setVisibility(View.VISIBLE);
        bindTransfer(binding);
    }

    @Override
    public void onDestroyView(final SelravioActivity activity) {
        // A zero amount and an amount the input judges invalid both just show the input's error
        // and stop before any request is made.
        if (binding.amountInput.getAmount()==0)binding.amountInput.showError();
        else if (!binding.amountInput.isAmountValid()) binding.amountInput.showError();
        else {
        activity.showProgress();
        // The plain IBAN text is sent for lookup. The returned object is not used; only the fact
        // that the call succeeded matters.
        sendMoneyController.fetchAccountInfo(binding.ibanInput.getPlainIbanText(), new ApiCallbacks.ResultCallback() {
            @Override
            public void onRetrievedObject(Object o) {
                activity.hideProgress();
                SepaStandingOrderParcelable standingOrder = buildStandingOrder();
                dialogs.launchCreatePin(activity, standingOrder);
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                // Only an invalid remote IBAN is shown to the user, in the IBAN infobox. Any other
                // error just ends the progress.
                if (exception.getReason() == SelravioException.REASON_OF_ERROR.REMOTE_IBAN_INVALID) {
                    binding.ibanInput.setInfoboxText(activity.getString(R.string.iban_not_exist_error_page_title));
                    binding.ibanInput.setInfoboxVisible(true);
                }
            }
        });
        }
    }

    /**
     * All fields are read from the inputs at call time, so on success the order holds what the
     * user had entered at that moment.
     */
    @Override
    public SepaStandingOrderParcelable buildStandingOrder() {
        String currentAccountId = scheduleFragment.getFirstPaymentDate();
        // A one-off scheduled transfer: its date is both the first and the last run; 12 is passed as given.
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
}
