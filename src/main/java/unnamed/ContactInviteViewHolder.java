/*
 * Handles a tap on a contact row by starting a referral invitation. onClick reads the Contact from
 * the view tag, and inviteContact picks a phone number, directly when there is exactly one and
 * otherwise through the base class's phone dialog. sendInvitation asks InviteFriendController
 * whether that number may be invited. A VALID answer opens ReferContactDetailsActivity with the
 * chosen model, any other answer shows an explanatory dialog, and an error only clears the
 * progress indicator.
 */
package unnamed;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.InviteFriendController;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.models.contact.ContactData;
import com.talvenia.selravio.views.referafriend.ReferContactDetailsActivity;

import java.util.List;

import app.strings.NativeBridge;

public class ContactInviteViewHolder extends BaseContactViewHolder {

    private ContactInviteViewHolder(final ContactItemBinding2 binding) {
        super(binding);
    }

    public static ContactInviteViewHolder create(final LayoutInflater inflater, final ViewGroup parent) {
        final ContactItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.contact_user_item, parent, false);
        return new ContactInviteViewHolder(binding);
    }

    /**
     * Reached only for non-VALID results; CUSTOMER_EXISTS gets its own texts and every other
     * result uses the invitation-exists texts.
     */
    private void showInvitationResult(final InviteFriendController.CheckInvitation checkInvitation) {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        if (checkInvitation == InviteFriendController.CheckInvitation.CUSTOMER_EXISTS) {
            dialog.setTitleResId(R.string.label_dialog_customer_exists_title);
            dialog.setMessageResId(R.string.label_dialog_customer_exists_body);
        } else {
            dialog.setTitleResId(R.string.label_dialog_invitation_exists_title);
            dialog.setMessageResId(R.string.label_dialog_invitation_exists_body);
        }

        dialog.setSecondButton(R.string.label_dialog_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void sendInvitation(ContactsModel model) {
        InviteFriendController controller = new InviteFriendController();
        activity.showProgress();
        // Either callback hides the progress shown above, so a failed check does not leave it on
        // screen.
        controller.checkInvitation(model.getTelephone(), new ApiCallbacks.ResultCallback() {
            @Override
            public void onRetrievedObject(Object o) {
                // The result is cast to CheckInvitation; an object of any other type would throw
                // ClassCastException here.
                onCheckResult((InviteFriendController.CheckInvitation) o);
            }

            public void onCheckResult(InviteFriendController.CheckInvitation result) {
                activity.hideProgress();
                if (result == InviteFriendController.CheckInvitation.VALID) {
                    onModelChosen(model);
                } else {
                    showInvitationResult(result);
                }
            }

            @Override
            public void onError(SelravioException error) {
                activity.hideProgress();
            }
        });
    }

    private void inviteContact(final Contact contact) {
        final List<ContactData> phones = contact.getGermanValidPhones();
        // A contact with no matching numbers also goes to showPhoneDialog, the same as one with
        // two or more.
        if (phones.size() == 1) {
            final ContactsModel model = new ContactsModel(contact, phones.get(0).getData());
            model.setTelephone(phones.get(0).getData());
            sendInvitation(model);
        } else {
            showPhoneDialog(contact);
        }
    }

    @Override
    protected void onDialogConfirmed(ListDialog dialog, ContactsModel contactModel) {
        // A number picked in the dialog goes through the same check as a contact with a single
        // number.
        sendInvitation(contactModel);
        dialog.dismiss();
    }

    @Override
    protected void onModelChosen(final ContactsModel model) {
        Bundle bundle = new Bundle();
        // The model is stored as a Parcelable under a looked-up key, which the details screen must
        // read with the same key.
        bundle.putParcelable(NativeBridge.lookupString(16199), model);
        activity.startScreen(ReferContactDetailsActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when initClient returns false.
        if (SelravioRestClient.initClient()) {
            final Contact contact = (Contact) view.getTag();
            inviteContact(contact);
        }
    }
}
