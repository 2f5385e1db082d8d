/*
 * Renewal activation step of the PIN form. It reuses the card activation title and hint resources,
 * the error icon and the single-card analytics check on entry. onSubmit sends the typed code to
 * PayPinActivity in ACTIVATE_RENEWAL mode. Results go through CardPinFlow.onResult and then add a
 * renewal-specific analytics event.
 */
package unnamed;

import android.content.Intent;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.helper.LogicHelper;

import app.strings.NativeBridge;

public class ActivateRenewalState extends CardPinFlow {

    public ActivateRenewalState(CardPaymentFormBinding binding) {
        super(binding);
    }

    /**
     * Request code 0, with the ACTIVATE_RENEWAL mode and the typed code as extras; the keys are
     * NativeBridge strings that differ from those used by the card activation state.
     */
    private void launchPinActivity(SelravioActivity activity, String securityAnswer) {
        Intent intent = new Intent(activity, PayPinActivity.class);
        intent.putExtra(NativeBridge.getString(13366), MyCardFragment.Mode.ACTIVATE_RENEWAL);
        intent.putExtra(NativeBridge.getString(13367), securityAnswer);
        activity.startActivityForResult(intent,0);
    }

    private void maybeShowSuccess(SelravioActivity activity) {
        CreditCardController creditCardController = new CreditCardController();
        // A null result from getAllCards skips the event, as does any count other than one.
        QueryResults<CreditCard> allCards = (QueryResults<CreditCard>) creditCardController.getAllCards();
        if(allCards != null && allCards.size() == 1 ){
            Analytics.trackEvent(activity, NativeBridge.getString(13368));
        }
    }

    @Override
    String getErrorMessage(SelravioActivity activity, SelravioException exception) {
        // Errors are worded by the same CVC helper used for card activation, so both activation
        // paths show the same messages.
        return LogicHelper.getCvcErrorMessage(activity, exception);
    }

    @Override
    public void onEnter(SelravioActivity activity) {
        activity.setupToolbarWithTitleRes(binding.paymentHeader.actionButton, R.string.card_activate_title);
        binding.errorText.setText(R.string.card_state_error);
        binding.hintText.setText(R.string.card_activate_hint);
        showErrorIcon();
        maybeShowSuccess(activity);
    }

    @Override
    public void onResult(SelravioActivity activity, Intent data) {
        // Runs the shared title handling before tracking, so the event fires for both null and
        // non-null data.
        super.onResult(activity, data);
        Analytics.trackEvent(activity, NativeBridge.getString(13369));
    }

    @Override
    public void onSubmit(SelravioActivity activity) {
        launchPinActivity(activity, binding.cvcInput.getPin());
    }

}
