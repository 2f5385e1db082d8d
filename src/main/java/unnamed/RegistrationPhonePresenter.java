/*
 * Drives a registration screen with a phone field (thirdInput) and two password fields. The submit
 * button is enabled only while the passwords match and the verified flag is set, and that flag is
 * set true only when the server reports the phone number as not yet registered. Typing reformats
 * the phone text with spaces on a worker thread, and a busy flag keeps the write-back from being
 * handled as a new edit. Losing focus normalizes and validates the number, asks the server whether
 * it exists, and if it does not, requests a verification token. Submitting replaces stored
 * Registration records with a new one and opens device verification, carrying that token.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.PhoneRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Address;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.helper.LogicHelper;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.registration.devicebinding.VerifyDeviceActivity;

import de.briritra.tracker.param.NMAppProcess;

import app.strings.NativeBridge;

public class RegistrationPhonePresenter extends BaseObservable {
    /**
     * Holds the phone text without spaces, updated by onTextChange only while no formatting pass
     * is running. getPhoneNumber returns it.
     */
    private String phoneNumber;
    /**
     * Set true only in the phone-exists callback when the number is unused. Any user edit, a
     * failed check or an invalid number sets it back to false.
     */
    private boolean verified = false;
    private SelravioActivity activity = null;
    private CustomerController customerController = null;
    private EditOptionBinding binding;
    private PhoneInputListener phoneListener;
    /**
     * Reset to a fixed value each time a code is requested, then replaced by the server's token
     * once it arrives. goToVerifyDevice sends whichever value it holds at that moment.
     */
    private String verificationToken = NativeBridge.lookupString(16305);

    class PhoneInputListener implements EditTextO2.EditTextListener {
        /**
         * Set when a formatting pass starts and cleared on the UI thread after the formatted text
         * has been written back. While it is set, onTextUpdated and onTextChange skip their work.
         */
        private boolean busy = false;

        public void formatAndApply(
                final EditText c, final String str, final int line) {
            // The formatted string and cursor index are computed on this thread, and only the
            // runOnUiThread block touches the view.
            Thread t = new Thread() {
                @Override
                public void run() {

                    String phone = str;
                    int ve = line;

                    // Some leading digit pairs get a prefix, which moves the cursor by one
                    if (str.length() > 1) {
                        // The length check above keeps substring(0, 2) from throwing on an empty
                        // or one-character entry.
                        String value = str.substring(0, 2);

                        if ((value.compareTo(NativeBridge.lookupString(17349)) == 0)
                                || (value.compareTo(NativeBridge.lookupString(17350)) == 0)
                                || (value.compareTo(NativeBridge.lookupString(17351)) == 0)) {
                            phone = NativeBridge.lookupString(17352) + str;
                            ve = ve + 1;
                        }
                    }


                    final String s = TextFormatUtils.insertSpaces(phone);

                    final int v = TextFormatUtils.cursorPosition(s, ve, ' ');

                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // If writing this text fires the field's listener again, busy is still
                            // true at this point, so that callback does not start another pass or
                            // clear verified.
                            c.getEditableText().replace(0, c.length(), s, 0, s.length());
                            // EditText.setSelection throws for an index beyond the text length, so
                            // a computed cursor past the end is left unapplied.
                            if (v <= c.length()) {
                                c.setSelection(v);
                            }
                            busy = false;
                        }
                    });
                }
            };
            t.start();
        }

        @Override
        public void onTextUpdated(EditTextO2 v, Editable s, int mode) {
            // A keystroke that arrives while a pass is running is not formatted by itself; the
            // next update after busy clears reformats the whole text.
            if (!busy) {
                busy = true;
                String phoneNumber = TextFormatUtils.removeSpaces(
                        binding.thirdInput.getText());
                formatAndApply(binding.thirdInput.getInputText(), phoneNumber, mode);
            }
        }

        @Override
        public void onTextChange(EditTextO2 v, CharSequence text, int start, int before, int count) {
            if (!busy){
                // A real edit cancels an earlier verification, so submit stays disabled until the
                // number is checked again on focus loss.
                verified = false;
                binding.thirdInput.hideLoading();
                updateSubmitButton();
                phoneNumber = TextFormatUtils.removeSpaces(text.toString());
            }
        }

        @Override
        public void onFocusChanged(EditTextO2 v, boolean has_focus) {

            String original = TextFormatUtils.removeSpaces(getPhoneNumber());
            // Gaining focus, or a number equal to this fixed string, only marks the input active
            // and refreshes the button; no server check runs and verified is not set.
            if (has_focus || original.compareTo(NativeBridge.lookupString(4920)) == 0) {
                updateVerificationState(true);
                return;
            }

            // Replaces the field text with the normalized number when normalization yields
            // something, and continues with that value.
            String inputValue = applyFormattedPhone(original);

            // Only a number passing InputValidator.isValidName goes to the server check. Without
            // network, only the no-connection notice appears and the state is left as it was.
            if (InputValidator.isValidName(inputValue)) {
                Analytics.track(activity, NativeBridge.lookupString(4921));
                if(!ApiRestClient.isNetworkAvailable()){
                    showNoConnectionMessage();
                } else {
                    updateVerificationState(true);
                    startPhoneCheck(inputValue);
                }
            } else {
                binding.thirdInput.setInfoboxText(R.string.vl_telephon);
                // The invalid-number event is tracked unless the number equals this fixed string.
                // The field is marked inactive in both cases.
                if (original.compareTo(NativeBridge.lookupString(4922)) != 0) {
                    Analytics.track(activity, NativeBridge.lookupString(4923));
                }
                updateVerificationState(false);
            }
        }

    }

    /**
     * An empty normalization result leaves both the field and the returned number unchanged.
     */
    private String applyFormattedPhone(String number) {
        String formatted = TextFormatUtils.normalizePhone(number);

        if (!formatted.isEmpty()) {
            // The phone listener is detached during setText so this programmatic write neither
            // starts a formatting pass nor clears verified. It is reattached right after.
            binding.thirdInput.removeListener(phoneListener);
            binding.thirdInput.setText(formatted);
            number = formatted;
            binding.thirdInput.setListener(phoneListener);
        }

        return number;
    }


    public RegistrationPhonePresenter(SelravioActivity activity, EditOptionBinding bind) {
        this.activity = activity;
        this.binding = bind;

        // All listeners and views are wired here, so the binding must already be inflated when the
        // presenter is built.
        initListeners();
    }


    /**
     * Passing true only activates the input and never sets verified. Passing false clears verified
     * and hides the loading indicator. Both paths refresh the submit button.
     */
    private void updateVerificationState(boolean success) {
        if(success){
            binding.thirdInput.setInputActive(true);
        }else{
            verified = false;
            binding.thirdInput.setInputActive(false);
            binding.thirdInput.hideLoading();
        }
        updateSubmitButton();
    }

    private void initListeners() {

        // Passes the input type value 17 on to TextFormatUtils.setInputType.
        TextFormatUtils.setInputType(
                binding.thirdInput.getInputText(), 17);

        // This controller is kept for submitRegistration and goToVerifyDevice. The phone check
        // creates its own.
        customerController =
                new CustomerController(activity.getApplicationContext());

        // Kept in a field so applyFormattedPhone can remove and re-add the same instance.
        phoneListener = new PhoneInputListener();
        binding.thirdInput.setListener(phoneListener);


        binding.secondInput.setListener(
                new EditTextO2.EditTextListener() {

                    @Override
                    public void onTextChange(EditTextO2 v, CharSequence text, int start, int before, int count) {
                        LogicHelper.validateInput(binding.secondInput, text);
                        updateSubmitButton();

                        // The match is rechecked only once the confirmation field already has
                        // text, so an empty confirmation shows no mismatch while the password is
                        // typed.
                        if(binding.firstInput.getText().length() >0){
                            binding.firstInput.setInfoboxText(R.string.vl_confirm_password);
                            binding.firstInput.setInputActive(
                                    LogicHelper.passwordsMatch(
                                            binding.secondInput,
                                            binding.firstInput));
                        }

                    }

                    @Override
                    public void onFocusChanged(EditTextO2 v, boolean has_focus) {
                        // The event is tracked only when the password field loses focus with some
                        // text in it. Validation and the button refresh run on every focus change.
                        if (!has_focus) {
                            if(v.getText().length() > 0) {
                                Analytics.track(activity, NativeBridge.lookupString(15992));
                            }
                        }
                        LogicHelper.validatePassword(binding.secondInput, has_focus);
                        updateSubmitButton();
                    }

                    @Override
                    public void onTextUpdated(EditTextO2 v, Editable s, int contentSize) {}
                });


        binding.firstInput.setListener(new EditTextO2.EditTextListener() {

            @Override
            public void onTextChange(EditTextO2 v, CharSequence text, int start, int before, int count) {
                // Validates the first field as a new password against the second field, then
                // refreshes the button, since isFormValid depends on the two matching.
                LogicHelper.validateNewPassword(binding.firstInput, binding.secondInput, text,
                        LogicHelper.PASSWORD_ACTION.REGISTRATION_INSERT_PASSWORD);
                updateSubmitButton();
            }

            @Override
            public void onFocusChanged(EditTextO2 v, boolean has_focus) {
                LogicHelper.validatePasswordMatch(binding.firstInput, binding.secondInput, has_focus);
                updateSubmitButton();
            }

            @Override
            public void onTextUpdated(EditTextO2 v, Editable s, int contentSize) {}
        });

        initViews();
    }

    private void checkPhoneRegistered(final String phoneNumber){
        new CustomerController(activity.getApplicationContext()).checkTelephoneExists(
                phoneNumber, (PhoneRegistrationListener) new RegistrationListener() {

                    @Override
                    public void onSuccessTelephonRegistered(String message) {}

                    // If the number exists, verified becomes false, an info box is shown and the
                    // field is inactive. If it does not exist, verified becomes true and a
                    // verification code is requested for that number.
                    @Override
                    public void onSuccessTelephoneExists(boolean userExists) {

                        binding.thirdInput.hideLoading();
                        verified = !userExists;

                        if(userExists){
                            binding.thirdInput.setInfoboxText(R.string.confirm_phone_token);
                            binding.thirdInput.setInputActive(false);
                        } else {
                            binding.thirdInput.showPassword();
                            requestVerificationCode(phoneNumber);
                        }

                        // With verified false this clears the flag again and hides loading. With
                        // true it only reactivates the input. updateSubmitButton then runs a
                        // second time.
                        updateVerificationState(verified);
                        updateSubmitButton();
                    }

                    @Override
                    public void onSuccessRegisterTelephon() {}

                    @Override
                    public void onSuccessMailExists(boolean mailExist) {}

                    @Override
                    public void onSuccessUserUpdated() {}

                    @Override
                    public void onSuccessUserCreated(Registration reg) {}

                    @Override
                    public void onSuccessSchufaChecked(SchufaCheck schufaCheck) {}

                    @Override
                    public void onSuccessSMSReceived(String token, String from) {}

                    @Override
                    public void onError(SelravioException exception) {
                        // A missing connection shows the timed notice, and any other error goes to
                        // the activity. Either way loading ends and verification is reset.
                        if(exception.getReason() == SelravioException.REASON_OF_ERROR.NO_CONNECTION) {
                            showNoConnectionMessage();
                        } else {
                            activity.onError(exception);
                        }
                        DebugLog.debug(NativeBridge.lookupString(15802), exception.toString());
                        binding.thirdInput.hideLoading();
                        verified = false;
                        updateVerificationState(verified);
                        updateSubmitButton();
                    }
                });
    }

    /**
     * Clears any Registration objects stored earlier before the new one is saved.
     */
    private void submitRegistration(){
        // The old records are deleted before the new one is built and saved.
        resetRegistrationCache();
        Registration registration = new Registration();
        registration.setId(NativeBridge.lookupString(16306));
        // The mobile number is stored without spaces, and the password is taken from secondInput.
        registration.setAdr_mobile(TextFormatUtils.removeSpaces(getPhoneNumber()));
        registration.setPassword(binding.secondInput.getText());
        registration.setPrevious_address(new Address());
        if(registration.isNewsletter()){
            Analytics.track(activity, NativeBridge.lookupString(16307));
        }
        customerController.saveRegistration(registration);
    }

    /**
     * The loading indicator shown here is hidden by both the result callback and the error
     * callback.
     */
    private void startPhoneCheck(String inputValue) {
        binding.thirdInput.showLoading();
        checkPhoneRegistered(inputValue);
    }

    private void resetRegistrationCache(){
        LocalDatabase r = RealmSetup.getRealm();
        r.beginTransaction();
        // Removes every stored Registration inside one transaction.
        r.delete(Registration.class);
        r.commitTransaction();
    }

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    private void requestVerificationCode(String number){
        // Resetting first means a failed request leaves this fixed value in place rather than a
        // token for an earlier number.
        verificationToken = NativeBridge.lookupString(16308);
        String formatedNumber = TextFormatUtils.toInternationalFormat(number);
        new CustomerRepository().fetchTargetUrl(formatedNumber, new ApiCallbacks.ResultCallback() {
            @Override
            public void onRetrievedObject(Object object) {
                handleToken((String) object);
            }

            public void handleToken(String token) {
                DebugLog.debug(NativeBridge.lookupString(15933), NativeBridge.lookupString(15934));
                verificationToken = token;
            }

            @Override
            public void onError(SelravioException e) {

                if (e.getReason() == SelravioException.REASON_OF_ERROR.NO_CONNECTION) {
                    showNoConnectionMessage();
                }
                // On failure, a boolean in the encrypted preferences is written as false with a
                // synchronous commit.
                new EncryptedPreferences(
                        activity,
                        MyApplication.getAppContext().getSharedPreferences(NativeBridge.lookupString(15935), Context.MODE_PRIVATE))
                        .edit().
                                putBoolean(NativeBridge.lookupString(15936), false).
                                commit();
                DebugLog.debug(NativeBridge.lookupString(15937), NativeBridge.lookupString(15938));
            }
        });
    }


    private void goToVerifyDevice(){
        // Network is checked again here, because onSubmitClicked may reach this right after its
        // own check. Progress is hidden on both paths.
        if(!ApiRestClient.isNetworkAvailable()){
            activity.hideProgress();
            showNoConnectionMessage();
            return;
        }
        Intent intent = new Intent(activity, VerifyDeviceActivity.class);

        // The registration status is set to the SMS verification step before the activity starts.
        customerController.setRegistrationStatus(Registration.STATUS_OF_REGISTRATION.VERIFY_SMS);
        intent.putExtra(NativeBridge.lookupString(16309), verificationToken);
        activity.hideProgress();
        activity.startActivity(intent);
    }

    private void initViews() {
        updateSubmitButton();
        setupTermsLink();
    }

    private void setupTermsLink() {
        String phrase = activity.getString(R.string.terms_phrase);

        // The phrase is split on a separator, and index 1 requires it to occur in the string
        // resource; otherwise this throws ArrayIndexOutOfBoundsException.
        String terms_phrase = phrase.split(NativeBridge.lookupString(16310))[0];
        String login_phrase = phrase.split(NativeBridge.lookupString(16310))[1];
        String link_label = NativeBridge.lookupString(16311) + login_phrase + NativeBridge.lookupString(16312);

        // The text is built as HTML, with the second part wrapped to form the link label.
        binding.labelText.setText(Html.fromHtml(terms_phrase + NativeBridge.lookupString(16313) + link_label));

        binding.labelText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Analytics.track(activity, NativeBridge.lookupString(15779));
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK, together with finish, removes the registration
                        // screens from the back stack before login opens.
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
    }

    private void updateSubmitButton() {
        if (isFormValid()) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    private boolean isFormValid() {
        // Both conditions are required: the two password fields must match and the phone must have
        // passed the server check.
        return LogicHelper.passwordsMatch(binding.secondInput, binding.firstInput) && verified;
    }

    private void showNoConnectionMessage(){
        binding.titleText.setVisibility(View.VISIBLE);
        hideErrorAfterDelay();
    }

    private void hideErrorAfterDelay(){
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hides the notice 4000 ms after it was shown.
                binding.titleText.setVisibility(View.GONE);
            }
        }, 4000);
    }

    public void onSubmitClicked(View view) {

        // Validity is checked again here, so a click that slips through a stale enabled state does
        // nothing.
        if (isFormValid()) {

            Analytics.track(activity, NativeBridge.lookupString(16314));

            new TrackingHelper();
            TrackingHelper.trackCustomerFromProfile();
            new TrackingHelper();
            TrackingHelper.trackAction(activity.getApplicationContext(),
                    NativeBridge.lookupString(16315), NMAppProcess.Process1, NativeBridge.lookupString(16316), NativeBridge.lookupString(16317), 2, false);
            // The registration is saved before the network check, so it is stored even when the
            // notice is shown and navigation does not happen.
            submitRegistration();

            if (!ApiRestClient.isNetworkAvailable()) {
                showNoConnectionMessage();
            } else {
                activity.showProgress();
                goToVerifyDevice();
            }

        }
    }
}
