/*
 * Row view holder for picking a contact. It inflates the shared contact row layout and, on a
 * click, passes the Contact stored in the clicked view's tag to its ContactSelectionListener. The
 * dialog and model callbacks from the base holder are left empty.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.contact.ContactsModel;

/**
 * Filterable ViewHolder for contacts in money-request flow.
 */
public class ContactPickHolder extends BaseContactViewHolder {
    private ContactSelectionListener listener;

    private ContactPickHolder(ContactItemBinding2 binding) {
        super(binding);
    }

    public static ContactPickHolder create(LayoutInflater inflater, ViewGroup container) {
        ContactItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.list_row_p2p_contact, container, false);
        return new ContactPickHolder(binding);
    }

    void setListener(ContactSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDialogConfirmed(ListDialog dialog, ContactsModel response) {
        // We won't need this for picking contacts.
    }

    @Override
    protected void onModelChosen(ContactsModel model) {
        // We won't need this for picking contacts.
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when the REST client's initClient call returns false.
        if (!SelravioRestClient.initClient()) {
            return;
        }
        // The view tag must hold a Contact, or the cast throws.
        Contact contact = (Contact) v.getTag();
        if (listener != null) {
            listener.onContactSelected(contact);
        }
    }
}
