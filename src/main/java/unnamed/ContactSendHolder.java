/*
 * Handles a tap on a contact row in the send-money list by collecting the contact's valid
 * telephones and emails. When exactly one value remains, startTransferFromList builds a
 * PostInternalTransfer for it and opens the recipient screen directly. Otherwise showPhoneDialog
 * lists every value in a ContactPhoneAdapter, and the chosen row goes through onDialogConfirmed,
 * which tracks an analytics event and calls startTransfer. Both paths pass the transfer, the
 * ContactsModel and a true flag to the recipient activity as intent extras.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.models.contact.ContactData;
import com.talvenia.selravio.views.sendmoney.p2p.P2P02RecipientActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

/**
 * Filterable ViewHolder for contacts in send-money flow.
 */
public class ContactSendHolder extends BaseContactViewHolder {
    EmailValidator phoneUtils = new EmailValidator();

    private ContactSendHolder(ContactItemBinding2 binding) {
        super(binding);
    }

    public static ContactSendHolder create(LayoutInflater inflater, ViewGroup container) {
        ContactItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.list_row_p2p_contact, container, false);
        return new ContactSendHolder(binding);
    }

    private void startTransfer(Activity activity, String phone, ContactsModel model) {
        // A value that is neither a valid account per EmailValidator nor a valid email is dropped:
        // no activity is started and nothing is shown.
        if (phoneUtils.isValidAccount(phone) || InputValidator.isValidEmail(phone)) {
            PostInternalTransfer transfer = new PostInternalTransfer();
            // The input is normalized first and then reduced to a normalized number, so the
            // matchesPhoneNumber check sees a cleaned value.
            String receiver = TextFormatUtils.normalizeNumber(TextFormatUtils.normalize(phone));
            if (InputValidator.matchesPhoneNumber(receiver)) {
                // Receivers that match the phone number pattern are reformatted as numbers; all others are
                // passed on unchanged.
                transfer.receiver = TextFormatUtils.formatNumber(receiver);
            } else {
                transfer.receiver = receiver;
            }
            Intent i = new Intent(activity, P2P02RecipientActivity.class);
            // The cast selects the Serializable overload of putExtra.
            i.putExtra(NativeBridge.lookupString(17203), (Serializable) transfer);
            i.putExtra(NativeBridge.lookupString(17204), model);
            i.putExtra(NativeBridge.lookupString(17205), true);
            activity.startActivity(i);
            activity.overridePendingTransition(2131034124, 2131034129);
        }
    }

    private void startTransferFromList(List<String> emailList, List<String> phoneList, ContactsModel model) {
        // The starting value is a looked-up string. It is replaced by the first phone or, when
        // there is none, by the first email, so phones win over emails.
        String phone = NativeBridge.lookupString(17206);
        if (phoneList.size() > 0) {
            phone = phoneList.get(0);
        } else if (emailList.size() > 0) {
            phone = emailList.get(0);
        }
        PostInternalTransfer transfer = new PostInternalTransfer();
        // Unlike startTransfer, this path strips a salutation instead of reducing the value to a
        // number, and it prefixes phone-like receivers instead of formatting them.
        String receiver = InputValidator.stripSalutation(TextFormatUtils.normalize(phone));
        if (InputValidator.matchesPhoneNumber(receiver)) {
            // Receivers matching the phone number pattern get a fixed prefix added in front of them.
            transfer.receiver = NativeBridge.lookupString(17207) + receiver;
        } else {
            transfer.receiver = receiver;
        }
        Intent i = new Intent(activity, P2P02RecipientActivity.class);
        i.putExtra(NativeBridge.lookupString(17208), (Serializable) transfer);
        i.putExtra(NativeBridge.lookupString(17209), model);
        i.putExtra(NativeBridge.lookupString(17210), true);
        activity.startActivity(i);
    }

    private void showContact(Contact contact) {
        // Only the contact returned by filterValidTelephones is used, so the value count, the
        // dialog rows and the model all reflect the filtered telephones.
        Contact filteredContact = ContactManager.filterValidTelephones(contact);

        List<String> emailList = new ArrayList<>();
        List<String> phoneList = new ArrayList<>();

        for (ContactData contactData : filteredContact.getEmails()) {
            emailList.add(contactData.getData());
        }
        for (ContactData contactData : filteredContact.getTelephones()) {
            phoneList.add(contactData.getData());
        }

        Uri image = null;
        if (filteredContact.getImage() != null) {
            image = Uri.parse(filteredContact.getImage());
        }
        ContactsModel contactsModel = new ContactsModel(image, phoneList, emailList, filteredContact.getName());
        int size = emailList.size() + phoneList.size();

        // A size of 1 skips the dialog. A size of 0, or of 2 and more, opens the dialog, which has
        // no rows when the size is 0.
        if (size == 1) {
            startTransferFromList(emailList, phoneList, contactsModel);
        } else {
            showPhoneDialog(filteredContact);
        }
    }

    @Override
    protected void onDialogConfirmed(final ListDialog dialog, ContactsModel response) {
        String phone = response.getTelephone();
        // The row text may be a formatted phone number; only the email check decides which event
        // is tracked.
        if (InputValidator.isValidEmail(phone)) {
            Analytics.trackEvent(activity, NativeBridge.lookupString(17211));
        } else {
            Analytics.trackEvent(activity, NativeBridge.lookupString(17212));
        }
        startTransfer(activity, phone, response);
        dialog.dismiss();
    }

    @Override
    protected void onModelChosen(ContactsModel model) {
        // nothing to do.
    }

    @Override
    protected void showPhoneDialog(Contact contact) {
        // Cancelling just dismisses the dialog. Choosing a row goes through onDialogConfirmed,
        // which dismisses it after starting the transfer.
        final ListDialog dialog = new ListDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        // The dialog is built from the contact passed in, which showContact has already filtered,
        // so its rows match the counted values.
        ContactPhoneAdapter phoneAdapter = new ContactPhoneAdapter(activity, contact, extractValues(contact.getTelephones()), extractValues(contact.getEmails()));
        phoneAdapter.setListener(new ContactPhoneAdapter.SelectionListener() {
            @Override
            public void onContactSelected(ContactsModel contact) {
                onDialogConfirmed(dialog, contact);
            }
        });
        dialog.setAdapter(phoneAdapter);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        Contact contact = (Contact) v.getTag();
        showContact(contact);
    }
}
