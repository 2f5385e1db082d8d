/*
 * A contact row that opens the send-bonus details screen for the tapped contact. A tap reads the
 * Contact from the view's tag. When getGermanValidPhones returns exactly one entry, the model is
 * built directly; otherwise the base class's phone dialog is shown, and its confirmation returns
 * through onDialogConfirmed. Both paths end in onModelChosen, which puts the model and sendBonusId
 * into the extras.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.models.contact.ContactData;
import com.talvenia.selravio.views.bonus.sendbonus.SendBonusDetailsActivity;

import java.util.List;

import app.strings.NativeBridge;

public class ContactViewHolder extends BaseContactViewHolder {

    /**
     * Fixed when the holder is created and sent unchanged with every contact chosen in this row.
     */
    private final int sendBonusId;

    protected ContactViewHolder(final ContactItemBinding2 binding, final int sendBonusId) {
        super(binding);
        this.sendBonusId = sendBonusId;
    }

    public static ContactViewHolder create(final LayoutInflater inflater, final ViewGroup parent, final int sendBonusId) {
        final ContactItemBinding2 itemBinding =
                DataBindingUtil.inflate(inflater, R.layout.contact_item, parent, false);

        return new ContactViewHolder(itemBinding, sendBonusId);
    }

    private void sendToContact(final Contact contact) {
        final List<ContactData> valid = contact.getGermanValidPhones();

        // Contacts with no valid phone also go to the dialog, as do those with several.
        if (valid.size() == 1) {
            final ContactsModel contactsModel = new ContactsModel(contact, valid.get(0).getData());

            // The telephone is set to the same number that was passed to the constructor.
            contactsModel.setTelephone(valid.get(0).getData());

            onModelChosen(contactsModel);
        } else {
            showPhoneDialog(contact);
        }
    }

    @Override
    protected void onDialogConfirmed(final ListDialog dialog,
                                     final ContactsModel model) {
        onModelChosen(model);
    }

    @Override
    protected void onModelChosen(final ContactsModel model) {
        final Bundle extras = new Bundle();
        extras.putParcelable(NativeBridge.lookupString(11894), model);
        extras.putInt(NativeBridge.lookupString(11895), sendBonusId);
        activity.startScreen(SendBonusDetailsActivity.class, extras);
    }

    @Override
    public void onClick(final View v) {
        sendToContact((Contact) v.getTag());
    }
}
