/*
 * Static helpers that turn the failed-attempt reason carried by a SelravioException into a message
 * for the user, and that drive the active, error and reset states of EditTextO2 password fields.
 * The message methods compare the reason against a fixed ladder of attempt levels. Lower levels
 * yield a localized string, while the final level logs the user out with a security dialog, or
 * starts a lock screen, and returns an empty string. The field methods share one matching rule,
 * passwordsMatch through equalsNonNull, so two fields count as matching only when the repeated
 * text is itself a valid password. Callers pass the activity, which is used for string lookup and
 * for starting screens.
 */
package com.talvenia.selravio.views.helper;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.o2security.SecurityDialog;

import unnamed.InputValidator;
import unnamed.LogoutHandler;
import unnamed.Analytics;
import unnamed.PayPinDialogs;
import unnamed.TextSpanUtils;

/**
 * Business logic substitute to quickly reuse it in other controllers
 */
public class LogicHelper {

    /**
     * Logs an analytics event on every call, whatever the reason. The first two wrong-PIN levels
     * map to their strings. The third logs out with the PAYPIN_LOCKED_LOGIN dialog, logs a second
     * event and returns an empty string, as does any other reason.
     */
    public static String getPinErrorMessage(final SelravioActivity activity, final SelravioException exception) {
        Analytics.logEvent(MyApplication.getAppContext(), "5cj1no");
        // Stays empty unless one of the first two attempt levels matches, so an empty result means
        // no text was chosen.
        String errorText = "";
        if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PIN_1_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_pin_1_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PIN_2_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_pin_2_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PIN_3_ATTEMPT) {
            // The third failure ends the session instead of producing text, and the logout call is
            // made before this method returns.
            new LogoutHandler().logoutWithDialog(SecurityDialog.DialogType.PAYPIN_LOCKED_LOGIN);
            Analytics.logEvent(MyApplication.getAppContext(), "gm6fsp");
        }
        return errorText;
    }

    /**
     * Acts only on the second wrong-PIN attempt while CustomerController reports a session;
     * otherwise the TextView is left as it is. The link span pairs the second-attempt message with
     * its info string, and tapping the link opens the CVC dialog on the given activity.
     */
    public static void showPinRecoveryLink(TextView textViewFactRegulationText, SelravioException exception, final SelravioActivity activity) {
        if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PIN_2_ATTEMPT
                && new CustomerController().hasSession()) {
            TextSpanUtils.applyLinkSpanToText(textViewFactRegulationText,
                    activity.getString(R.string.wrong_pin_2_attempt),
                    activity.getString(R.string.wrong_pin_2_attempt_info),
                    new ClickableSpan() {
                        @Override
                        public void onClick(View tv) {
                            PayPinDialogs.showCvcDialog(activity);
                        }
                    });
        }
    }

    /**
     * Tells validateNewPassword which flow it serves. On a mismatch only the two reset values log
     * an analytics event; REGISTRATION_INSERT_PASSWORD logs nothing.
     */
    public enum PASSWORD_ACTION {
        REGISTRATION_INSERT_PASSWORD,
        SETTINGS_RESET_PASSWORD,
        LOGIN_RESET_PASSWORD
    }

    /**
     * Sets the first field's state from its own validity and from whether the repeat field matches
     * it. Example: first field holds a valid text and the repeat field a different one, so
     * setFieldState(false) runs, the not-the-same infobox is shown and input is deactivated. When
     * cancelling, or when the first field is empty, the field is made active instead.
     */
    public static void validatePasswordMatch(final EditTextO2 firstPasswordField,
                                             final EditTextO2 repeatPasswordField,
                                             final boolean onCancel) {
        if (!onCancel && firstPasswordField.getText().compareTo("") != 0) {
            // The field stays active only if its own text is a valid password and the repeat
            // field holds the same valid text.
            if (InputValidator.isValidPassword(firstPasswordField.getText())
                    && passwordsMatch(repeatPasswordField, firstPasswordField)) {
                setFieldState(firstPasswordField, true);
            } else {
                setFieldState(firstPasswordField, false);
            }
            // The infobox is set or cleared by the same match test, so a mismatch message
            // disappears as soon as the two fields agree.
            if (!passwordsMatch(repeatPasswordField, firstPasswordField)) {
                firstPasswordField.setInfoboxText(R.string.password_not_the_same);
                firstPasswordField.setInputActive(false);
            } else {
                firstPasswordField.setInfoboxText("");
            }
        } else {
            setFieldState(firstPasswordField, true);
        }
        // Runs after the branch above, which already made the field active on cancel; only a
        // cancel ends with resetInput.
        if (onCancel) {
            setFieldState(firstPasswordField, true);
            firstPasswordField.resetInput();
        }
    }

    /**
     * Active turns input on and shows the password only when the field holds text. Inactive turns
     * input off and calls resetState(false), without the error infobox and events that
     * setValidationState adds.
     */
    public static void setFieldState(EditTextO2 editText, boolean isActive) {
        if (isActive) {
            editText.setInputActive(true);
            if (editText.getText().length() > 0)
                editText.showPassword();
        } else {
            editText.setInputActive(false);
            editText.resetState(false);
        }
    }

    /**
     * Checks the first field against the repeat field. A match shows the password and turns input
     * on. On a mismatch the lengths decide: if the first field is at least as long as the repeat
     * field, the mismatch is reported (and logged for the reset flows) and input is turned off; if
     * it is still shorter, input stays on with no message. Both mismatch branches reset the input.
     */
    public static void validateNewPassword(final EditTextO2 firstPasswordField,
                                           final EditTextO2 repeatPasswordField,
                                           final CharSequence s, final PASSWORD_ACTION action) {
        if (passwordsMatch(repeatPasswordField, firstPasswordField)) {
            //passwords match
            firstPasswordField.showPassword();
            firstPasswordField.setInputActive(true);
        } else {
            // Example: the repeat field holds 8 characters. A first field of 7 characters goes to
            // the else branch and stays active; 8 or more differing characters show the
            // not-the-same error.
            if (firstPasswordField.getText().length() >= repeatPasswordField.getText().length()) {
                switch (action) {
                    case LOGIN_RESET_PASSWORD:
                        Analytics.logEvent(MyApplication.getAppContext(), "hz8an9");
                        break;
                    case SETTINGS_RESET_PASSWORD:
                        Analytics.logEvent(MyApplication.getAppContext(), "5z1295");
                        break;
                    default:
                        break;
                }
                firstPasswordField.setInfoboxText(R.string.password_not_the_same);
                firstPasswordField.setInputActive(false);
                firstPasswordField.resetInput();
            } else {
                firstPasswordField.setInputActive(true);
                firstPasswordField.resetInput();
            }
        }
    }

    /**
     * Argument order matters: equalsNonNull checks validity only on its first argument, so it is
     * the repeat field's text that must be a valid password.
     */
    public static boolean passwordsMatch(EditTextO2 repeatPasswordField, EditTextO2 newPasswordField) {
        return equalsNonNull(repeatPasswordField.getText(), newPasswordField.getText());
    }

    /**
     * True only when both values are non-null, the first is a valid password, and they are equal.
     * Two equal but invalid passwords do not count as a match.
     */
    public static boolean equalsNonNull(String one, String two) {
        // The null checks come first, so isValidPassword and equals never receive null.
        return one != null && two != null &&
                InputValidator.isValidPassword(one) && one.equals(two);
    }

    /**
     * Lock-dialog variant of getCvcErrorMessage. It follows the same CVC reason ladder with the
     * lock-dialog strings and logs an analytics event on every call. The third attempt logs out
     * with the ACCOUNT_LOCKED dialog, logs a second event and returns an empty string.
     */
    public static String getCvcLockErrorMessage(final SelravioActivity activity, final SelravioException exception) {
        String message = "";
        Analytics.logEvent(MyApplication.getAppContext(), "frnrc5");
        if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_CVC_1_ATTEMPT) {
            message = activity.getString(R.string.wrong_cvc_1_attempt_lock_dialog);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_CVC_2_ATTEMPT) {
            message = activity.getString(R.string.wrong_cvc_2_attempt_lock_dialog);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_CVC_3_ATTEMPT) {
            new LogoutHandler().logoutWithDialog(SecurityDialog.DialogType.ACCOUNT_LOCKED);
            Analytics.logEvent(MyApplication.getAppContext(), "ijh2lf");
        }
        return message;
    }

    /**
     * Inline variant of the CVC ladder: nothing is logged on entry, and only the third-attempt
     * logout logs an event.
     */
    public static String getCvcErrorMessage(final SelravioActivity activity, final SelravioException exception) {
        String errorText = "";
        if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_CVC_1_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_cvc_1_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_CVC_2_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_cvc_2_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_CVC_3_ATTEMPT) {
            new LogoutHandler().logoutWithDialog(SecurityDialog.DialogType.ACCOUNT_LOCKED);
            Analytics.logEvent(MyApplication.getAppContext(), "ijh2lf");
        }
        return errorText;
    }

    /**
     * Allows four text levels before locking. The fifth starts SecurityDialog as an activity, with
     * LOGIN_LOCKED and the user as extras, instead of logging out, and it returns an empty string.
     * The user is read only on the fifth attempt, so LoginActivity builds it from the typed login
     * name alone.
     */
    public static String getPasswordErrorMessage(final SelravioActivity activity, final SelravioException exception, User user) {
        String errorText = "";
        if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PASSWORD_1_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_password_1_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PASSWORD_2_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_password_2_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PASSWORD_3_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_password_3_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PASSWORD_4_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_password_4_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PASSWORD_5_ATTEMPT) {
            Intent intent = new Intent(activity, SecurityDialog.class);
            intent.putExtra("type", SecurityDialog.DialogType.LOGIN_LOCKED);
            intent.putExtra("user", user);
            activity.startActivity(intent);
        }
        return errorText;
    }

    public static String getQuestionErrorMessage(final SelravioActivity activity, final SelravioException exception) {
        String errorText = "";
        if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_QUESTION_1_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_question_1_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_QUESTION_2_ATTEMPT) {
            errorText = activity.getString(R.string.wrong_question_2_attempt);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_QUESTION_3_ATTEMPT) {
            new LogoutHandler().logoutWithDialog(SecurityDialog.DialogType.ACCOUNT_LOCKED);
        }
        // Logged after the ladder, so the event is logged for every reason, including after the
        // third-attempt logout call.
        Analytics.logEvent(MyApplication.getAppContext(), "a04ajg");
        return errorText;
    }

    /**
     * On cancel, a valid password is shown as valid and an invalid one shows an error. Either way the
     * input is then reset.
     */
    public static void validatePassword(EditTextO2 editText, boolean isOnCancel) {
        // Entered when not cancelling, or when cancelling with a valid password. The else branch is
        // reached only on cancel with an invalid password.
        if (!isOnCancel || InputValidator.isValidPassword(editText.getText())) {
            // When not cancelling, an empty field counts as valid, so no error is shown before
            // anything is typed; non-empty text is checked with isValidPassword.
            if (!isOnCancel && editText.getText().compareTo("") != 0) {
                if (InputValidator.isValidPassword(editText.getText())) {
                    setValidationState(editText, true);
                } else {
                    setValidationState(editText, false);
                }
            } else {
                setValidationState(editText, true);
            }
        } else {
            editText.showError(R.string.inp_invalid_long_code);
            editText.resetInput();
        }
        // Every cancel ends by resetting the input, whichever branch ran above.
        if (isOnCancel) {
            editText.resetInput();
        }
    }

    /**
     * Checks the given text s rather than the field's own text. Valid input is shown and marked
     * valid through setValidationState; invalid input shows the long-code error and is reset.
     */
    public static void validateInput(EditTextO2 editText, CharSequence s) {
        if (InputValidator.isValidPassword(s.toString())) {
            editText.showPassword();
            setValidationState(editText, true);
        } else {
            editText.showError(R.string.inp_invalid_long_code);
            editText.resetInput();
        }
    }

    /**
     * Valid turns input on and shows the password when text is present. Invalid switches the
     * infobox to the validation-error style, sets its text from R.string.empty, logs two analytics
     * events, then turns input off and resets the state.
     */
    public static void setValidationState(EditTextO2 editText, boolean isValid) {
        if (isValid) {
            editText.setInputActive(true);
            if (editText.getText().length() > 0) editText.showPassword();
        } else {
            editText.setValidationErrorInfobox();
            editText.setInfoboxText(R.string.empty);
            Analytics.logEvent(MyApplication.getAppContext(), "carg93");
            Analytics.logEvent(MyApplication.getAppContext(), "sxzazf");
            editText.setInputActive(false);
            editText.resetState(false);
        }
    }
}
