/*
 * Drives the forgot-password screen for a phone number. setup caps the input at 18 characters,
 * attaches a PhoneNumberFormatter and routes both the keyboard's enter or done action and the
 * submit button to onSubmit. onSubmit turns the field text into a plain phone number on a new
 * User, and validatePhone either starts a server lookup or marks the field inactive. During the
 * lookup a progress indicator is shown. A registered number opens the security question for that
 * user, while an unknown number or a server error marks the input inactive.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.PhoneRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.login.ForgotPasswordActivity;

import app.strings.NativeBridge;

public class ForgotPasswordViewModel extends BaseObservable {

    private ForgotPasswordActivity activity;
    private EditTextBinding binding;
    private String phoneNumber;

    public ForgotPasswordViewModel(ForgotPasswordActivity forgotPasswdActivity, EditTextBinding binding) {
        this.activity = forgotPasswdActivity;
        this.binding = binding;
        setup();
    }

    private void setup() {
        TextFormatUtils.setMaxLength(this.binding.inputField.getInputText(), 18);
        // Listeners are bound after the length cap, and the formatter replaces any listener the
        // field had before.
        bindListeners();
    }

    private void checkPhoneRegistered(final User user) {
        this.activity.showProgress();
        // Only onSuccessTelephoneExists and onError do anything; every other callback of the
        // listener is left empty, so no other result changes the screen.
        new CustomerController(this.activity.getApplicationContext()).checkTelephoneExists(user.getTelephone(), (PhoneRegistrationListener) new RegistrationListener() {
            @Override
            public void onSuccessRegisterTelephon() {

            }

            @Override
            public void onSuccessTelephoneExists(boolean exists) {
                // The progress shown before the request is hidden on both the success path and the
                // error path.
                activity.hideProgress();
                if (exists) {
                    activity.openSecurityQuestion(user);
                } else {
                    // A number that is not registered is handled like invalid input, by marking
                    // the field inactive without opening any further screen.
                    binding.inputField.setInputActive(false);
                }
            }

            @Override
            public void onSuccessTelephonRegistered(String verificationToken) {

            }

            @Override
            public void onSuccessMailExists(boolean exists) {

            }

            @Override
            public void onSuccessUserUpdated() {

            }

            @Override
            public void onSuccessUserCreated(Registration registration) {

            }

            @Override
            public void onSuccessSchufaChecked(SchufaCheck check) {
            }

            @Override
            public void onSuccessSMSReceived(String tan, String state) {
            }

            @Override
            public void onError(SelravioException e) {
                DebugLog.debug(NativeBridge.lookupString(2888), e.toString());
                activity.hideProgress();
                // The activity shows the error first; the field is then marked inactive in the
                // same way as for an unknown number.
                activity.onError(e);
                binding.inputField.setInputActive(false);
            }
        });
    }


    private void bindListeners() {
        this.binding.inputField.setListener(new PhoneNumberFormatter(binding.inputField));

        this.binding.inputField.getInputText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // && binds tighter than ||, so this fires for an enter key event or for the done
                // action, and a null keyEvent with IME_ACTION_DONE still submits. Returning false
                // leaves the editor's own handling of the action in place.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    onSubmit();
                }
                return false;
            }
        });

        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });
    }

    private void onSubmit() {
        // The field shows formatted text, so it is converted with toPlainPhone before being placed
        // on a fresh User that carries only the telephone.
        String raw = TextFormatUtils.toPlainPhone(this.binding.inputField.getText());
        User canidate = new User();
        canidate.setTelephone(raw);
        validatePhone(canidate);
    }

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Public, so a User built elsewhere can be checked too; only its telephone is read.
     */
    public void validatePhone(User user) {
        String phone = user.getTelephone();
        // Phone numbers are checked with the phone number matcher, and a value equal to this constant is
        // refused. A null telephone would throw NullPointerException here.
        if (!phone.equals(NativeBridge.lookupString(15364)) && InputValidator.matchesPhoneNumber(phone)) {
            checkPhoneRegistered(user);
        } else {
            // Invalid input only marks the field inactive; no request is sent and no progress is
            // shown.
            binding.inputField.setInputActive(false);
        }
    }
}
