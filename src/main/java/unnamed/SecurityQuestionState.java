/*
 * PIN form state that asks the security question. onEnter sets the locked title, security question
 * hint and title text, and the error icon. onSubmit sends the typed answer to
 * SecurityQuestionActivity with request code 1. Error messages come from the lock message helper,
 * and every lookup also sends an analytics event.
 */
package unnamed;

import android.content.Intent;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.SecurityQuestionActivity;
import com.talvenia.selravio.views.helper.LogicHelper;

import app.strings.NativeBridge;

public class SecurityQuestionState extends CardPinFlow {

    public SecurityQuestionState(CardPaymentFormBinding binding) {
        super(binding);
    }

    @Override
    String getErrorMessage(SelravioActivity activity, SelravioException exception) {
        // Runs before the message is built, so each result carrying data sends one event through
        // onResult.
        Analytics.trackEvent(activity, NativeBridge.getString(13451));
        return LogicHelper.getCvcLockErrorMessage(activity, exception);
    }

    @Override
    public void onEnter(SelravioActivity activity) {
        activity.setupToolbarWithTitleRes(binding.paymentHeader.actionButton, R.string.card_pay_pin_locked_title);
        binding.errorText.setText(R.string.card_state_error);
        binding.hintText.setText(R.string.card_security_question_hint);
        // CardPinFlow.onResult may later replace this title with an error message or hide it.
        binding.titleText.setText(R.string.card_security_question_title);
        showErrorIcon();
    }

    private void launchSecurityQuestion(SelravioActivity activity, String securityAnswer) {
        Intent intent = new Intent(activity, SecurityQuestionActivity.class);
        // Unlike PayPinLockedState, this sends no mode extra and uses request code 1 instead of 0.
        intent.putExtra(NativeBridge.getString(13450), securityAnswer);
        activity.startActivityForResult(intent,1);
    }

    @Override
    public void onSubmit(SelravioActivity activity) {
        launchSecurityQuestion(activity, binding.cvcInput.getPin());
    }

}
