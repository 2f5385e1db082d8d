/*
 * Configures a security dialog according to its DialogType and handles its two buttons. Setup
 * fills the title, message and button labels for the type, then registers this presenter as the
 * click listener for both buttons. onClick dispatches by view id to a primary or secondary
 * handler, each switching on the same type. The primary action may close the dialog, open the card
 * lock screen, show a customer error, or look up the user's telephone to choose between the
 * security question and forgot-password screens. The secondary action closes the dialog, logging
 * out first for the two card-related types.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.CustomAsyncTask;
import com.talvenia.selravio.controllers.services.registration.PhoneRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.card.inputcodes.CvcLockMainActivity;
import com.talvenia.selravio.views.login.ForgotPasswordActivity;
import com.talvenia.selravio.views.login.SecurityQuestionActivity;
import com.talvenia.selravio.views.o2security.SecurityDialog;

import app.strings.NativeBridge;

public class SecurityDialogPresenter implements View.OnClickListener {

    private SecurityDialog dialog;
    private ActivityPinLockedDialogBinding binding;
    /**
     * Fixed at construction; it decides the texts and both button actions.
     */
    private SecurityDialog.DialogType type;
    private CustomerController controller;
    private LocalDatabase realm;

    public SecurityDialogPresenter(SecurityDialog dialog, ActivityPinLockedDialogBinding binding, SecurityDialog.DialogType type) {

        this.dialog = dialog;
        this.binding = binding;
        this.type = type;

        setup();
    }

    private void setup() {

        controller = new CustomerController();
        configureByType();
        binding.primaryButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
    }

    private void configureByType() {

        // Every type except PAYPIN_LOCKED_MAIN gets the scroll layout set up with the scroll view
        // and button bar. A null type would pass this check and then make the switch throw a
        // NullPointerException.
        if(type != SecurityDialog.DialogType.PAYPIN_LOCKED_MAIN) {
            dialog.setupScrollLayout(binding.scrollView, binding.buttonBar);
        }

        switch (type) {

            case PAYPIN_LOCKED_LOGIN:
                // Passing -1 as the secondary label hides the secondary button, so this type shows
                // a single button.
                setTextsRes(R.string.security_paypin_locked_login_title, R.string.security_paypin_locked_login_message, R.string.dialog_button_understood, -1);
                break;

            case PAYPIN_LOCKED_MAIN:
                setTextsRes(R.string.security_paypin_locked_title, R.string.security_paypin_locked_message, R.string.security_paypin_locked_primary, R.string.security_paypin_locked_secondary);
                break;

            case LOGIN_LOCKED:
                setTextsRes(R.string.security_login_locked_title, R.string.security_login_locked_message, R.string.security_login_locked_primary, R.string.security_login_locked_secondary);
                break;

            case DISABLED_CARD_ACTIVATION:
                setTextsRes(R.string.security_card_activation_disabled_title, R.string.security_card_activation_disabled_message, R.string.security_card_activation_disabled_primary, R.string.security_card_activation_disabled_secondary);
                break;

            case ACCOUNT_LOCKED:
                // The message joins the locked message, a separator, and the account-type label
                // resource chosen by the controller.
                setTexts(
                        dialog.getString(R.string.security_dialog_locked_title),
                        dialog.getString(R.string.security_dialog_locked_message) + NativeBridge.getString(15807) + dialog.getString(controller.getAccountTypeLabelRes()),
                        dialog.getString(R.string.security_dialog_locked_primary),
                        dialog.getString(R.string.security_dialog_locked_secondary));
                break;

            case ACCOUNT_BROKEN:
                setTexts(
                        dialog.getString(R.string.security_dialog_broken_title),
                        dialog.getString(R.string.security_dialog_broken_message) + NativeBridge.getString(15808) + dialog.getString(R.string.contact_support),
                        dialog.getString(R.string.security_dialog_broken_primary),
                        dialog.getString(R.string.security_dialog_later));
                break;

            case USER_LOCKED:
                setTextsRes(R.string.security_login_locked_title, R.string.security_login_locked_message, R.string.security_login_locked_primary, R.string.dialog_button_close);
                break;
        }
    }

    /**
     * Works with resource ids: any negative secondary id hides the secondary button, and any other
     * value shows it with that label.
     */
    private void setTextsRes(int title, int message, int primary, int secondary) {

        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.primaryButton.setText(primary);

        if(secondary > -1) {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(secondary);
        }
        else {
            binding.secondaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * String variant: only a null secondary hides the button.
     */
    private void setTexts(String title, String message, String primary, String secondary) {

        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.primaryButton.setText(primary);

        if(secondary != null) {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(secondary);
        }
        else {
            binding.secondaryButton.setVisibility(View.GONE);
        }
    }

    private void handlePrimaryAction() {

        // Types without a case here do nothing on a primary click.
        switch (type) {

            case PAYPIN_LOCKED_LOGIN:
                dialog.finish();
                break;

            case PAYPIN_LOCKED_MAIN:
                // The dialog stays open after starting the card lock screen.
                Intent intent = new Intent(dialog, CvcLockMainActivity.class);
                dialog.startActivity(intent);
                break;

            case DISABLED_CARD_ACTIVATION:
            case ACCOUNT_LOCKED:
            case ACCOUNT_BROKEN:
                dialog.showDefaultCustomerError();
                break;

            case LOGIN_LOCKED:
            case USER_LOCKED:
                resolveUser();
                break;
        }
    }

    private void handleSecondaryAction() {

        // PAYPIN_LOCKED_LOGIN has no case here, but its secondary button is hidden by its setup
        // anyway.
        switch(type) {

            case PAYPIN_LOCKED_MAIN:
            case DISABLED_CARD_ACTIVATION:
                // For the two card-related types, logs out first and then falls through into the
                // shared finish below.
                lockCard();
                // falls through to close the dialog

            case ACCOUNT_BROKEN:
            case ACCOUNT_LOCKED:
            case LOGIN_LOCKED:
            case USER_LOCKED:
                dialog.finish();
                break;
        }
    }

    private void lockCard() {

        LogoutHandler handler = new LogoutHandler();
        handler.logoutWithMessage(false, NativeBridge.getString(15810));
    }

    private void resolveUser() {

        // Resets the shared CustomAsyncTask stop flag to false before the telephone lookup starts.
        CustomAsyncTask.setStopAllThreads(false);

        // Expects the dialog to have been started with extras; getExtras() returns null otherwise,
        // and this call would throw.
        User user = (User) dialog.getIntent().getExtras().getSerializable(NativeBridge.getString(15811));

        // The telephone lookup runs only for a user whose telephone is present and passes
        // matchesPhoneNumber; anything else goes straight to forgot password.
        if(user != null && user.getTelephone() != null && InputValidator.matchesPhoneNumber(user.getTelephone())) {
            checkPhoneRegistered(user);
        }
        else {
            openForgotPassword();
        }
    }

    private void checkPhoneRegistered(final User user) {

        realm = RealmSetup.getRealm();

        // A local controller built with the dialog is used for this lookup instead of the field
        // created in setup.
        CustomerController controller = new CustomerController(dialog);
        controller.checkTelephoneExists(user.getTelephone(), (PhoneRegistrationListener) new RegistrationListener() {

            @Override
            public void onSuccessTelephoneExists(boolean result) {

                // Progress is hidden before navigating: an existing telephone leads to the
                // security question, an unknown one to forgot password.
                dialog.hideProgress();

                if(result) {
                    openSecurityQuestion(user);
                }
                else {
                    openForgotPassword();
                }
            }

            @Override
            public void onError(SelravioException exception) {

                // On error the message is shown and the flow still falls back to forgot password.
                dialog.hideProgress();
                dialog.onError(exception);
                openForgotPassword();
            }

            @Override
            public void onSuccessTelephonRegistered(String pending) {

            }

            @Override
            public void onSuccessMailExists(boolean result) {

            }

            @Override
            public void onSuccessRegisterTelephon() {

            }

            @Override
            public void onSuccessSchufaChecked(SchufaCheck schufa) {

            }

            @Override
            public void onSuccessUserUpdated() {

            }

            @Override
            public void onSuccessUserCreated(Registration registration) {

            }

            @Override
            public void onSuccessSMSReceived(String userToken, String migrationToken) {

            }
        });
    }

    private void openSecurityQuestion(User user) {

        Intent intent = new Intent(dialog, SecurityQuestionActivity.class);
        // The user is handed to the security question screen as a serializable extra.
        intent.putExtra(NativeBridge.getString(15809), user);
        dialog.startActivity(intent);
    }

    private void openForgotPassword() {

        Intent intent = new Intent(dialog, ForgotPasswordActivity.class);
        dialog.startActivity(intent);
    }

    @Override
    public void onClick(View view) {

        // Clicks are dispatched by view id; ids other than the two buttons are ignored.
        switch (view.getId()) {

            case R.id.primary_button:
                handlePrimaryAction();
                break;

            case R.id.secondary_button:
                handleSecondaryAction();
                break;
        }
    }
}
