/*
 * Backs the recipient entry form of the send-money flow. It starts from an optional
 * PostInternalTransfer and ContactsModel, exposes the name and the display-formatted receiver as
 * bindable values, and checks the receiver typed into the form. validatePhone accepts an email or
 * a plausible phone number and disables the input and the action button for anything else,
 * including the customer's own phone or email. onSendClicked reads both inputs again, fills in the
 * transfer and the contact, and hands them to the InternalTransferCallback.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.views.sendmoney.p2p.P2P02RecipientActivity;

import app.strings.NativeBridge;

public class RecipientViewModel extends BaseObservable {
    private P2P02RecipientActivity activity;
    private LoginFormBinding binding;
    /**
     * Callback to interface to next step.
     */
    private final InternalTransferCallback callback;
    private ContactsModel contact;
    private String phone;
    private String name;
    public PostInternalTransfer transfer;
    private EmailValidator phoneUtils = new EmailValidator();

    RecipientViewModel() {
        callback = null;
    }

    public RecipientViewModel(P2P02RecipientActivity activity, LoginFormBinding binding, PostInternalTransfer transfer, ContactsModel contact, InternalTransferCallback internalTransferCallback) {
        this.activity = activity;
        this.binding = binding;
        this.contact = contact;
        // If contact is passed, we take the name from it.
        if (contact != null) {
            this.name = contact.getName();
        }
        // If the transfer is set, apply receiver.
        if (transfer != null) {
            this.phone = formatReceiver(transfer.receiver);
            this.transfer = transfer;
        }
        this.callback = internalTransferCallback;
    }

    private String formatReceiver(String rawPhone) {
        // Perform cleansing first.
        String receiver = phoneUtils.normalize(TextFormatUtils.normalize(rawPhone));
        if (InputValidator.matchesPhoneNumber(receiver)) {
            receiver = TextFormatUtils.formatDisplay(receiver);
        }
        return receiver;
    }

    private boolean isInputValid() {
        // As a side effect, this overwrites the name and phone fields with the current input
        // texts, so onSendClicked uses what is on screen rather than the values from the
        // constructor.
        name = binding.userNameInput.getText();
        phone = binding.secondaryInput.getText();
        return !(name == null || name.equals(NativeBridge.lookupString(17229)))
                && !(phone == null || phone.equals(NativeBridge.lookupString(17230)));
    }

    public void validatePhone() {
        activity.hideKeyboard();
        String phone = TextFormatUtils.normalize(binding.secondaryInput.getText());
        // An empty input leaves the form state untouched.
        if (!phone.isEmpty()) {
            Boolean valid = false;
            if (InputValidator.isValidEmail(phone)) {
                valid = true;
                binding.secondaryInput.setInfoboxText(R.string.recipient_info_email);
            } else {
                // The cleaned value is only used by isValidRecipient; the account check itself
                // runs on the uncleaned input.
                String cleaned = phoneUtils.normalize(phone);
                // Check whether the phone number is plausibly valid or not.
                if (phoneUtils.isValidAccount(phone)) {
                    binding.secondaryInput.setInfoboxText(R.string.recipient_info_phone);
                    // isValidRecipient applies the name rule to the cleaned number. When
                    // isValidAccount fails, valid stays false.
                    valid = isValidRecipient(cleaned);
                }
            }
            // Reject recipients that the customer check matches.
            if (valid && isAllowedCustomer(phone)) {
                binding.secondaryInput.setInfoboxText(R.string.recipient_info_not_allowed);
                valid = false;
            }
            // Only a failure changes the form state; a valid value does not re-enable the input or
            // the button here.
            if (!valid) {
                binding.secondaryInput.setInputActive(false);
                binding.actionButton.setEnabled(false);
            }
        }
    }

    public void onSendClicked(View view) {
        if (isInputValid()) {
            if (transfer == null) {
                transfer = new PostInternalTransfer();
            }
            // Prepare receiver.
            transfer.receiver = TextFormatUtils.normalize(formatReceiver(phone));
            // Try to make contact object if not there.
            if (contact == null) {
                contact = new ContactsModel();
            }
            contact.setName(name);

            // Track event.
            Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(17231));
            callback.onTransferReady(transfer, contact);
        }
    }

    public boolean isAllowedCustomer(String pin) {
        if (pin != null && !pin.isEmpty()) {
            // The check runs on the lower-cased value; null or empty input returns false.
            return new CustomerController().isOwnPhoneOrEmail(pin.toLowerCase());
        }

        return false;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void attachTouchListeners(View view) {
        // Every view that is not an EditText, containers included, gets a touch listener that
        // validates and hides the keyboard. Returning false leaves the touch unconsumed, so it
        // goes on to the view's own handling. ViewGroups are then walked recursively, so EditText
        // children are reached but get no listener.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    validatePhone();
                    activity.hideKeyboard();
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                this.attachTouchListeners(innerView);
            }
        }
    }

    public boolean isValidRecipient(String phone) {
        return InputValidator.isValidName(phone);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }
}
