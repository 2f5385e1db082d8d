/*
 * An adapter for contacts that creates ContactViewHolder rows and passes each one the current list
 * type, which the holder keeps as its send-bonus id. setListType must be called before rows are
 * created, because holders made earlier keep the value they were given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.contact.Contact;

import java.util.List;

public class ContactListAdapter extends BaseContactListAdapter {

    private int listType;

    public ContactListAdapter(final Context context, final List<Contact> items) {
        super(context, items, false);
    }

    @Override
    protected BaseContactViewHolder createContactHolder(final LayoutInflater inflater, final ViewGroup parent) {
        return ContactViewHolder.create(inflater, parent, listType);
    }

    public void setListType(final int listType) {
        this.listType = listType;
    }
}
