/*
 * Base for the card PIN form states, which all wrap the same CardPaymentFormBinding. Each subclass
 * sets its texts in onEnter, starts an activity in onSubmit and supplies getErrorMessage. onResult
 * here turns the returned exception into the title text. The remaining methods wire the cvc input:
 * attachInput connects a security keyboard, and the watcher and listener methods add, remove or
 * set callbacks on the input field.
 */
package unnamed;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;

public abstract class CardPinFlow {

    /**
     * Final, so a state stays tied to the one layout it was built with.
     */
    protected final CardPaymentFormBinding binding;

    CardPinFlow(CardPaymentFormBinding binding) {
        this.binding = binding;
    }

    abstract String getErrorMessage(SelravioActivity activity, SelravioException exception);

    public void clearInput() {
        binding.cvcInput.clearPins();
    }

    public void addInputWatcher(TextWatcher watcher) {
        binding.cvcInput.getInputText().addTextChangedListener(watcher);
    }

    public void setInputListener(PayPinDialogs.ConfirmCallback payPinLockedStateListener) {
        binding.cvcInput.setCompleteListener(payPinLockedStateListener);
    }

    public abstract void onEnter(SelravioActivity activity);

    /**
     * Shows the title first. With data, it reads the exception extra and asks the subclass for a
     * message. Without data, it sends an analytics event and disables input.
     */
    public void onResult(SelravioActivity activity, Intent intent) {
        binding.titleText.setVisibility(View.VISIBLE);

        if (intent != null) {

            // getExtras() is used directly, so the data must carry extras; a missing exception
            // extra passes null to getErrorMessage.
            SelravioException exception = (SelravioException) intent.getExtras().getSerializable(NativeBridge.getString(13417));
            String message = getErrorMessage(activity, exception);
            // A message equal to this NativeBridge string hides the title; any other message, null
            // included, is shown.
            if (!NativeBridge.getString(13418).equals(message)) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(message);
            } else {
                binding.titleText.setText(message);
                binding.titleText.setVisibility(View.GONE);
            }

        } else {
            Analytics.trackEvent(activity, NativeBridge.getString(13419));
            disableInput();
        }
    }

    public void disableInput() {
        binding.cvcInput.getInputText().setEnabled(false);
    }

    public void removeInputWatcher(TextWatcher watcher) {
        binding.cvcInput.getInputText().removeTextChangedListener(watcher);
    }

    public abstract void onSubmit(SelravioActivity activity);

    void showErrorIcon() {
        binding.logoImage.setImageResource(R.drawable.ic_card_pin_error);
    }

    public void attachInput(SelravioActivity activity) {
        // The controller returned for the keyboard becomes the cvc input's validation listener,
        // linking keyboard and input.
        KeyboardController keyboardController = activity.createSecurityKeyboard(binding.keyboard, 2131165184);
        activity.attachSecurityKeyboard(binding.cvcInput.getInputText());
        binding.cvcInput.setValidationListener(keyboardController);
    }

    public void hideError() {
        // Only a visible title is hidden; a title that is already GONE or INVISIBLE is left as it
        // is.
        if(binding.titleText.getVisibility() == View.VISIBLE){
            binding.titleText.setVisibility(View.GONE);
        }
    }

}
