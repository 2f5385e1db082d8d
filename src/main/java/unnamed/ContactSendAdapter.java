/*
 * Contact list adapter for the send-money screen whose rows are ContactSendHolder instances. It
 * passes true as the third base constructor argument, as FilterableContactAdapter does.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.contact.Contact;

import java.util.List;

/**
 * Adapter for filterable ViewHolders in send-money flow.
 */
class ContactSendAdapter extends BaseContactListAdapter {
    ContactSendAdapter(Context context, List<Contact> allContacts) {
        super(context, allContacts, true);
    }

    @Override
    protected BaseContactViewHolder createContactHolder(LayoutInflater inflater, ViewGroup parent) {
        return ContactSendHolder.create(inflater, parent);
    }
}
