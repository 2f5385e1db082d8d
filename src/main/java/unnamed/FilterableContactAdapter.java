/*
 * Contact list adapter for the money-request flow. Each ContactPickHolder reports clicks back to
 * this adapter, which turns the Contact into a ContactsModel carrying only the name, copied into
 * both name and nickname, and forwards it to the ContactPickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.contact.ContactsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable adapter for choosing contacts
 */
class FilterableContactAdapter extends BaseContactListAdapter implements ContactSelectionListener {
    private final ContactPickListener listener;

    FilterableContactAdapter(Context context, List<Contact> allContacts, ContactPickListener listener) {
        super(context, allContacts, true);
        this.listener = listener;
    }

    @Override
    protected BaseContactViewHolder createContactHolder(LayoutInflater inflater, ViewGroup parent) {
        ContactPickHolder holder = ContactPickHolder.create(inflater, parent);
        holder.setListener(this);
        return holder;
    }

    @Override
    protected List<Contact> filterContacts(CharSequence constraint) {
        List<Contact> sortedContacts = new ArrayList<>();
        // Matching is a case-sensitive substring test on the name, and contacts keep their
        // original order. For example, the query "an" matches "Jan" but not "Anna".
        for (Contact c : allContacts) {
            if (c.getName().contains(constraint)) {
                sortedContacts.add(c);
            }
        }
        return sortedContacts;
    }

    @Override
    public void onContactSelected(Contact contact) {
        // With no listener, the selection is dropped.
        if (listener != null) {
            ContactsModel contactToBeSent = new ContactsModel();
            contactToBeSent.setName(contact.getName());
            contactToBeSent.setNickName(contact.getName());
            listener.onContactSelected(contactToBeSent);
        }
    }
}
