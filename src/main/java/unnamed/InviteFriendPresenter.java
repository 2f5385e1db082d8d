/*
 * Drives the invite-a-friend screen. It holds an optional contact chosen beforehand and a message
 * template, and validates phone input to enable or disable sending. An invitation is sent in two
 * server steps: checkInvitation asks the controller whether the number may be invited, and only
 * when the answer is VALID does sendInvitation create the invitation with a message built from the
 * name and the inviter id. Results and errors go back through InviteFriendView, which is also told
 * when to show and hide progress.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.InviteFriendController;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.models.invitefriend.Invitation;

import java.util.Locale;

import app.strings.NativeBridge;

public class InviteFriendPresenter implements InviteFriendActions {
    private final InviteFriendView view;
    private final InviteFriendController inviteController;
    private final PhonePrefixMap<String, Integer> phonePrefixes;
    private final boolean contactPresent;
    private final ContactsModel contact;
    private final String template;
    private final CustomerController customerController;
    private String contactName;

    public InviteFriendPresenter(InviteFriendView view, ContactsModel model, String template) {
        this(view, model, template, new CustomerController(), new InviteFriendController());
    }

    /**
     * The three-argument constructor delegates here with new controllers; callers can pass in
     * their own instead.
     */
    public InviteFriendPresenter(InviteFriendView view, ContactsModel model, String template, CustomerController customerController, InviteFriendController inviteController) {
        this.view = view;
        this.contact = model;
        this.template = template;
        this.phonePrefixes = PhoneConstants.phoneField;
        // The contact may be null. hasContact reports this, contactName then starts as null, and
        // getContactPhone dereferences contact, so callers check hasContact first.
        this.contactPresent = contact != null;
        this.contactName = contactPresent ? TextFormatUtils.formatName(contact.getName()) : null;
        this.customerController = customerController;
        this.inviteController = inviteController;
    }

    @Override
    public String getContactPhone() {
        return contact.getTelephone();
    }

    @Override
    public void setContactName(String name) {
        contactName = TextFormatUtils.formatName(name);
    }

    @Override
    public String getContactName() {
        return contactName;
    }

    @Override
    public String getOwnPhone() {
        return customerController.getMobileNumber();
    }

    @Override
    public PhonePrefixMap<String, Integer> getPhonePrefixes() {
        return phonePrefixes;
    }

    @Override
    public String buildInviteText(String name) {
        // The own name joins first, additional first and last name with a limit of 32, and the
        // contact name is ellipsized at 15. They fill the template's format arguments in that
        // order, contact name first and own name second.
        final String ownName = TextFormatUtils.joinNames(customerController.getFirstName(), customerController.getAdditionalFirstName(), customerController.getLastName(), 32);
        final String contactName = TextFormatUtils.ellipsize(name, 15);
        return String.format(Locale.getDefault(), template, contactName, ownName);
    }

    private String buildMessage(CharSequence messageTemplate, String suffix) {
        // The message is the template text, then a looked-up separator string, then the suffix.
        return messageTemplate + NativeBridge.lookupString(16728) + suffix;
    }

    private void sendInvitation(final String country, final CharSequence name, final String phone, final String inviterId) {
        String message = buildMessage(name, inviterId);
        inviteController.createInvitation(phone, country, message, new ApiRequest.AsyncRequestListener() {
            public void onInvitationCreated(Invitation invitation) {
                view.onInvitationSent();
            }

            @Override
            public void onError(SelravioException ex) {
                view.hideProgress();
                view.showError(ex);
            }

            @Override
            public void onRetrievedObject(Object object) {
                onInvitationCreated((Invitation) object);
            }
        });
    }

    private boolean isValidPhone(String phone, String code) {
        // The phone must pass the phone field's check (no error), the second argument must not be empty,
        // and that argument must pass the check against the customer's own number. The second
        // argument must not be null.
        return phonePrefixes.errorFor(phone) == null && !code.isEmpty() && InputValidator.isValidNameChange(TextFormatUtils.normalizeNumber(code), customerController.getMobileNumber());
    }

    @Override
    public boolean hasContact() {
        return contactPresent;
    }

    @Override
    public void validateInvite(String phoneNumber, String phoneName) {
        // Called on input changes and again after each check result, so the send button follows
        // the most recent call.
        if (isValidPhone(phoneNumber, phoneName)) {
            view.enableSend();
        } else {
            view.disableSend();
        }
    }

    @Override
    public void checkInvitation(final String country, final String template, final CharSequence name, final String phone, final String inviterId) {
        // Progress shown here is hidden again on every path except VALID. On that path it stays up
        // while sendInvitation runs, whose error handler hides it.
        this.view.showProgress();
        inviteController.checkInvitation(phone, new ApiRequest.AsyncRequestListener() {
            public void onInvitationChecked(InviteFriendController.CheckInvitation result) {
                view.hideCheckProgress();
                boolean valid = result == InviteFriendController.CheckInvitation.VALID;
                if (!valid) {
                    // CUSTOMER_EXISTS gets its own message; any other result that is not VALID
                    // gets the generic one.
                    if (result == InviteFriendController.CheckInvitation.CUSTOMER_EXISTS) {
                        view.showErrorMessage(R.string.invitation_customer_error_message);
                    } else {
                        view.showErrorMessage(R.string.invitation_error_message);
                    }
                    view.setInvitable(false);
                    view.hideProgress();
                } else {
                    sendInvitation(country, name, phone, inviterId);
                }
                view.setInviteValid(valid);
                validateInvite(template, phone);
            }

            @Override
            public void onError(SelravioException ex) {
                view.hideCheckProgress();
                // When the check itself fails, only the progress indicators are hidden: no message
                // is shown and no invitation is sent.
                view.hideProgress();
            }

            @Override
            public void onRetrievedObject(Object object) {
                onInvitationChecked((InviteFriendController.CheckInvitation) object);
            }
        });
    }
}
