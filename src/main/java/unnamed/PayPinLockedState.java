/*
 * PIN form state for a locked pay PIN. onEnter sets the locked title, hint and error icon.
 * onSubmit sends the code typed into the cvc input to SecurityQuestionActivity in
 * PAYPIN_LOCKED_MAIN mode with request code 0. Returned errors go through CardPinFlow.onResult and
 * are worded by the lock message helper.
 */
package unnamed;

import android.content.Intent;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.SecurityQuestionActivity;
import com.talvenia.selravio.views.helper.LogicHelper;

import app.strings.NativeBridge;

public class PayPinLockedState extends CardPinFlow {

    public PayPinLockedState(CardPaymentFormBinding binding) {
        super(binding);
    }

    @Override
    String getErrorMessage(SelravioActivity activity, SelravioException exception) {
        return LogicHelper.getCvcLockErrorMessage(activity, exception);
    }

    @Override
    public void onEnter(SelravioActivity activity) {
        // Unlike the activation states, entering this state sends no analytics event.
        activity.setupToolbarWithTitleRes(binding.paymentHeader.actionButton, R.string.card_pay_pin_locked_title);
        binding.errorText.setText(R.string.card_state_error);
        binding.hintText.setText(R.string.card_pay_pin_locked_hint);
        showErrorIcon();
    }

    /**
     * Sends exactly two extras under NativeBridge keys, the mode and the typed code, with request
     * code 0.
     */
    private void launchSecurityQuestion(SelravioActivity activity, String securityAnswer) {
        Intent intent = new Intent(activity, SecurityQuestionActivity.class);
        intent.putExtra(NativeBridge.getString(13424), MyCardFragment.Mode.PAYPIN_LOCKED_MAIN);
        intent.putExtra(NativeBridge.getString(13425), securityAnswer);
        activity.startActivityForResult(intent,0);
    }

    @Override
    public void onSubmit(SelravioActivity activity) {
        launchSecurityQuestion(activity, binding.cvcInput.getPin());
    }

}
