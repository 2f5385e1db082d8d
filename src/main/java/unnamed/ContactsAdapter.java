/*
 * Contact list adapter that reuses the base list logic, passing false as the base constructor's
 * flag and creating ContactInviteViewHolder rows so that taps start the invitation flow.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.contact.Contact;

import java.util.List;

public class ContactsAdapter extends BaseContactListAdapter {

    public ContactsAdapter(final Context context, final List<Contact> contacts) {
        super(context, contacts, false);
    }

    @Override
    protected BaseContactViewHolder createContactHolder(final LayoutInflater inflater, final ViewGroup parent) {
        return ContactInviteViewHolder.create(inflater, parent);
    }
}
