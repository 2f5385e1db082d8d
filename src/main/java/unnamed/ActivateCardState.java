/*
 * Card activation step of the PIN form. onEnter sets the activation title, error and hint texts
 * and the error icon on the shared binding, and sends an analytics event when exactly one card is
 * stored. onSubmit passes the typed code to PayPinActivity in ACTIVATE_CARD mode. onResult lets
 * CardPinFlow show any returned error and then sends its own event.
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

public class ActivateCardState extends CardPinFlow {

    public ActivateCardState(CardPaymentFormBinding binding) {
        super(binding);
    }

    /**
     * Starts PayPinActivity with request code 0, with the mode and the code from the cvc input as
     * extras under two NativeBridge keys.
     */
    private void launchPinActivity(SelravioActivity activity, String securityAnswer) {
        Intent intent = new Intent(activity, PayPinActivity.class);
        intent.putExtra(NativeBridge.getString(13362), MyCardFragment.Mode.ACTIVATE_CARD);
        intent.putExtra(NativeBridge.getString(13363), securityAnswer);
        activity.startActivityForResult(intent,0);
    }

    private void maybeShowSuccess(SelravioActivity activity) {
        CreditCardController creditCardController = new CreditCardController();
        // The cast assumes getAllCards returns QueryResults; a null result skips the event.
        QueryResults<CreditCard> allCards = (QueryResults<CreditCard>) creditCardController.getAllCards();
        // Only a single stored card sends the event; zero cards, or two or more, send nothing.
        if(allCards != null && allCards.size() == 1 ){
             Analytics.trackEvent(activity, NativeBridge.getString(13364));
        }
    }

    @Override
    String getErrorMessage(SelravioActivity activity, SelravioException exception) {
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
        // The base class updates the title text first, so this event is sent whether the result
        // data is null or not.
        super.onResult(activity, data);
        Analytics.trackEvent(activity, NativeBridge.getString(13365));
    }

    @Override
    public void onSubmit(SelravioActivity activity) {
        launchPinActivity(activity, binding.cvcInput.getPin());
    }

}
