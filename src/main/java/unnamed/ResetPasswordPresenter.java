/*
 * Drives a reset-password screen built on two input fields: the first holds the new password, the
 * second its repeat. bindListeners validates each field on text and focus changes and then
 * recomputes the action button, which is enabled only while LogicHelper reports that the two
 * inputs match. submitNewPassword writes the first field's text into the user and sends telephone,
 * security question, answer and password to CustomerController. On success it tracks two analytics
 * events and opens the reset notification; on error it shows the error and closes the screen.
 */
package unnamed;

import android.text.Editable;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.QuestionsListener;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.helper.LogicHelper;
import com.talvenia.selravio.views.login.ResetPasswordActivity;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Handles the new password entered by the user.
 */
public class ResetPasswordPresenter {

    private ResetPasswordActivity activity;
    private DualIncludeBinding binding;
    private User user;
    private CustomerController controller;
    private LocalDatabase realm;


    public ResetPasswordPresenter(ResetPasswordActivity resetPasswordActivity, DualIncludeBinding binding, User user, LocalDatabase realm) {

        this.realm = realm;
        this.activity = resetPasswordActivity;
        this.binding = binding;
        this.user = user;
        init();
    }

    private void init() {
        controller = new CustomerController(activity);
        // Shows the first field's info box from the start. The initial updateSubmitState leaves
        // the button disabled unless the fields already match.
        binding.editTextPairInclude.firstInput.setInfoboxVisible(true);
        updateSubmitState();
    }

    private void updateSubmitState() {
        // The button state depends only on passwordsMatch and is recomputed after every validation
        // call below.
        if(LogicHelper.passwordsMatch(binding.editTextPairInclude.firstInput, binding.editTextPairInclude.secondInput)) {
            binding.actionButton.setEnabled(true);
        }
        else {
            binding.actionButton.setEnabled(false);
        }
    }

    public void bindListeners() {
        binding.editTextPairInclude.firstInput.setListener(new EditTextO2.EditTextListener() {
            @Override
            public void onTextUpdated(EditTextO2 editText, Editable s, int delta) {

            }

            @Override
            public void onTextChange(EditTextO2 editText, CharSequence s, int start, int before, int count) {

                // The first field uses validateInput on typing and validatePassword on focus
                // change. Each call is followed by a button update so the button tracks the latest
                // text.
                LogicHelper.validateInput(binding.editTextPairInclude.firstInput, s);
                updateSubmitState();
            }

            @Override
            public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {
                LogicHelper.validatePassword(binding.editTextPairInclude.firstInput, hasFocus);
                updateSubmitState();
            }
        });

        binding.editTextPairInclude.secondInput.setListener(new EditTextO2.EditTextListener() {
            @Override
            public void onTextUpdated(EditTextO2 editText, Editable s, int delta) {

            }

            @Override
            public void onTextChange(EditTextO2 editText, CharSequence s, int start, int before, int count) {

                // The second field is checked against the first under the LOGIN_RESET_PASSWORD
                // action, both on typing and, with validatePasswordMatch, on focus change.
                LogicHelper.validateNewPassword(binding.editTextPairInclude.secondInput, binding.editTextPairInclude.firstInput, s, LogicHelper.PASSWORD_ACTION.LOGIN_RESET_PASSWORD );
                updateSubmitState();
            }

            @Override
            public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {

                LogicHelper.validatePasswordMatch(binding.editTextPairInclude.secondInput, binding.editTextPairInclude.firstInput, hasFocus);
                updateSubmitState();
            }
        });
    }

    public void submitNewPassword() {

        activity.showProgress();

        // Only the first field's text is sent; the second field serves only for validation and
        // button enabling.
        String newPassword = binding.editTextPairInclude.firstInput.getText();

        user.setPassword(newPassword);

        // The telephone and the security question and answer must already be set on the user
        // passed in. Only onSuccess and onError act in this listener.
        controller.resetPassword(user.getTelephone(), user.getSecurityQuestion(), user.getSecurityAnswer(), user.getPassword(), new QuestionsListener() {

            @Override
            public void onSuccessQuestions(ArrayList<String> questions) {

            }

            @Override
            public void onSuccesCurrent(String question) {

            }

            @Override
            public void onSuccesSet() {

            }

            @Override
            public void onSuccess() {

                // Both tracking events are sent before progress is hidden and the notification
                // screen opens.
                Analytics.track(activity, NativeBridge.getString(1544));
                Analytics.track(activity, NativeBridge.getString(1545));

                activity.hideProgress();
                activity.openNotificationReset(user);
            }

            @Override
            public void onError(SelravioException exception) {

                activity.hideProgress();
                activity.onError(exception);
                // After the error is shown, the reset screen closes instead of staying open for
                // another attempt.
                activity.finish();
            }
        });
    }

}
