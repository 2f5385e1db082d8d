/*
 * Revalidates two password fields each time text or focus changes in either one. It enables the
 * submit button only when PasswordMatcher reports the two entries as matching. The first field is
 * checked alone, and the confirmation field is checked against the first.
 */
package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.helper.LogicHelper;

/**
 * Delegate class to compare two edit fields.
 */
public class PasswordFormWatcher implements EditTextO2.EditTextListener {

    private final PasswordMatcher presenter;
    private final Button submitButton;
    private final EditTextO2 passwordField;
    private final EditTextO2 confirmField;

    public PasswordFormWatcher(PasswordMatcher presenter, EditTextO2 passwordField, EditTextO2 confirmField, Button submitButton) {
        this.presenter = presenter;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.submitButton = submitButton;
    }

    private void updateSubmitButton() {
        submitButton.setEnabled(isFormValid());
    }

    /**
     * Reads both fields' current text on each call rather than using the text from the event.
     */
    private boolean isFormValid() {
        String pin1 = passwordField.getText();
        String pin2 = confirmField.getText();
        return presenter.passwordsMatch(pin1, pin2);
    }

    /**
     * Intentionally empty, since only change and focus events drive validation and the button
     * state.
     */
    @Override
    public void onTextUpdated(EditTextO2 editText, Editable editable, int length) {
    }

    @Override
    public void onTextChange(EditTextO2 editText, CharSequence text, int start, int before, int count) {
        // Dispatches by view id. Events from any other id skip validation but still refresh the
        // button.
        switch(editText.getId()) {
            case R.id.pin_view:
                LogicHelper.validateInput(passwordField, text);
                break;
            case R.id.pin_again_view:
                // The confirmation field is validated against the first field under the settings
                // reset-password rules.
                LogicHelper.validateNewPassword(confirmField, passwordField, text, LogicHelper.PASSWORD_ACTION.SETTINGS_RESET_PASSWORD);
                break;
        }
        // Runs after every change, so an edit to either field can enable or disable the button.
        updateSubmitButton();
    }

    @Override
    public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {
        switch(editText.getId()) {
            case R.id.pin_view:
                LogicHelper.validatePassword(passwordField, hasFocus);
                break;
            case R.id.pin_again_view:
                LogicHelper.validatePasswordMatch(confirmField, passwordField, hasFocus);
                break;
        }
        updateSubmitButton();
    }
}
