/*
 * Turns a typed recipient nick into a transfer and a contact once the backend confirms the nick. A
 * tap on next reads the input field, shows progress and asks a CustomerController whether the nick
 * exists. The answer comes back through this object's own NickCheckCallback methods. A confirmed
 * nick is written into both the transfer and the contact, and the two are then passed to the
 * InternalTransferCallback together. A separate path through validateNick rejects a nick equal to
 * the signed-in customer's own.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.NickRegistrationListener;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.p2p.nick_name.P2P02RecipientNickNameActivity;

public class NickRecipientViewModel extends BaseObservable implements NickCheckCallback {

    private String nick;
    private PostInternalTransfer transfer;
    private ContactsModel contact;
    private SubmitFormBinding binding;
    private final InternalTransferCallback callback;
    private P2P02RecipientNickNameActivity activity;
    private CustomerController customerController;

    /**
     * Passes when no customer or no customer nick is known. Otherwise it fails only when the
     * trimmed value matches the customer's nick ignoring case, so "  Alex " is rejected for a
     * customer nick of "alex".
     */
    public Validator<String> nickValidator = new Validator<String>() {
        @Override
        public boolean validate(String value) {
            Customer customer = customerController.getCustomer();
            return customer == null || customer.getNick() == null || !customer.getNick().equalsIgnoreCase(value.trim());
        }
    };

    /**
     * Pairs the validator with the same-sender error resource, and validateNick asks it for the
     * error of a given input.
     */
    private PhonePrefixMap<String, Integer> validationErrorMapper = new PhonePrefixMap<String, Integer>(nickValidator, R.string.p2p_error_same_sender_nick_name);

    public NickRecipientViewModel(P2P02RecipientNickNameActivity activity, SubmitFormBinding binding, PostInternalTransfer transfer, ContactsModel contact, InternalTransferCallback callback) {
        this.activity = activity;
        this.transfer = transfer;
        this.contact = contact;
        this.binding = binding;
        this.callback = callback;
        // Makes sure a transfer always exists, so updateTransfer can write to it without a null
        // check.
        if (transfer == null) this.transfer = new PostInternalTransfer();
        customerController = new CustomerController();
    }

    public void onNextClicked(View view) {
        final String nick = binding.input.getText();
        // A null input skips the server check entirely, while an empty string is still sent.
        if (nick != null) {
            checkNickExists(nick, this);
        }
    }

    private void checkNickExists(final String nick, final NickCheckCallback callback) {
        // Progress is hidden in both the success callback and the error callback, so every request
        // that shows it also ends it.
        activity.showProgress();
        new CustomerController().checkNickExists(nick, new NickRegistrationListener() {
            @Override
            public void onSuccessNickExists(boolean nickExists) {

                activity.hideProgress();
                // An existing nick is accepted as the recipient, and a nick that does not exist
                // leads to the error message.
                if (nickExists) {
                    callback.onNickValid(nick);
                } else {
                    callback.onNickTaken();
                }
            }

            @Override
            public void onError(SelravioException exception) {
                activity.hideProgress();
                callback.onNickCheckFailed();
            }
        }
        );

    }

    /**
     * The transfer and the contact are both updated before the callback fires, so the receiver
     * gets them already holding the nick.
     */
    private void submitNick(String value) {
        updateTransfer(value);
        updateContact(value);
        callback.onTransferReady(transfer, contact);
    }

    private void updateContact(String value) {
        // A new contact is made when none was passed in; either way the nick is its name and email.
        if (contact == null) {
            contact = new ContactsModel();
        }
        contact.setName(value);
        contact.setEmail(value);
    }

    private void updateTransfer(String value) {
        transfer.setRecipient_name(value);
        transfer.setReceiver(value);
    }

    @Override
    public void onNickTaken() {
        SelravioActivity.showErrorMessage(R.string.no_nick_name_error);
    }

    @Override
    public void onNickValid(String nick) {
        submitNick(nick);
    }

    @Override
    public void onNickCheckFailed() {
        // A failed check shows the same message as a missing nick.
        SelravioActivity.showErrorMessage(R.string.no_nick_name_error);
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Integer validateNick(String input) {
        return validationErrorMapper.errorFor(input);
    }

    public String getNick() {
        return nick;
    }

    public PostInternalTransfer getTransfer() {
        return transfer;
    }

    public void setTransfer(PostInternalTransfer transfer) {
        this.transfer = transfer;
    }
}
