/*
 * Drives a list view from contacts in which some entries are section headers, with name filtering
 * and fast-scroll sections. The constructor's list stays in allContacts while contacts holds the
 * rows shown. The filter swaps contacts on publish, and every notifyDataSetChanged rebuilds the
 * section labels from the header entries. getView renders each row as a header or a contact,
 * reusing a recycled view only when its tag holds the matching holder type, and subclasses supply
 * the contact holder.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.models.contact.ContactData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.strings.NativeBridge;

public abstract class BaseContactListAdapter extends BaseAdapter implements Filterable, SectionIndexer {

    /**
     * Row kinds used only inside getView; getItemViewType is not overridden, so the list still
     * recycles all rows as one type.
     */
    private static final int GET_VIEW_CONTACT = -1;
    private static final int GET_VIEW_HEADER = -2;
    /**
     * The same list object as contacts at construction and never reassigned, so it is what the
     * reset constraint restores.
     */
    protected final List<Contact> allContacts;
    protected List<Contact> contacts;
    private HashMap<String, Integer> sectionIndex;
    private String[] sectionLabels;
    private final boolean showRecent;
    private final LayoutInflater inflater;


    public BaseContactListAdapter(Context context, List<Contact> contacts, boolean showRecent) {
        this.contacts = contacts;
        this.allContacts = contacts;
        this.showRecent = showRecent;
        this.inflater = LayoutInflater.from(context);
        updateSections();
    }

    @Override
    public int getCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // Only a constraint equal to this stored text restores the full list; any other,
                // null included, goes to filterContacts.
                if (!NativeBridge.getString(12191).equals(constraint)) {
                    // performFiltering runs on the Filter's worker thread, so filterContacts opens
                    // and closes its own Realm there.
                    filterResults.values = filterContacts(constraint);
                } else {
                    filterResults.values = allContacts;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; the overridden notifyDataSetChanged rebuilds sections for
                // the new list.
                contacts = (List<Contact>) results.values;
                notifyDataSetChanged();

            }
        };
    }

    protected abstract BaseContactViewHolder createContactHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Each match is copied into a new Contact with new email and phone lists, all before
     * closeRealmSafely, so the copies are made while the Realm is open.
     */
    protected List<Contact> filterContacts(CharSequence constraint) {
        Realm realm = RealmSetup.getRealm();

        List<Contact> result = new ArrayList<>();
        // Above API 17 (JELLY_BEAN_MR1) ContactRepository runs the query; on 17 and below
        // ContactBatchRepository does.
        QueryResults<Contact> matchedContacts = (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
                ? new ContactRepository(showRecent)
                : new ContactBatchRepository(showRecent)).findContactsByName(constraint);

        for (int i = 0; i < matchedContacts.size(); i++) {
            Contact tmpItem = matchedContacts.get(i);
            RealmList<ContactData> tmpNumber = new RealmList<>();
            RealmList<ContactData> tmpEmail = new RealmList<>();

            for (ContactData tmpEmaiItem : tmpItem.getEmails()) {
                ContactData email = new ContactData(tmpEmaiItem.getData());
                tmpEmail.add(email);
            }

            for (ContactData tmpPhoneItem : tmpItem.getTelephones()) {
                ContactData phone = new ContactData(tmpPhoneItem.getData());
                tmpNumber.add(phone);
            }

            Contact contactItem = new Contact(tmpItem.getName(), tmpItem.getImage(), tmpNumber,
                    tmpEmail, tmpItem.isRecent(), false, tmpItem.getContactWord());

            result.add(contactItem);

        }
        RealmSetup.closeRealmSafely(realm);
        return result;
    }

    /**
     * Does not notify or rebuild sections; call notifyDataSetChanged afterwards so that rows and
     * labels follow the new list.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public Contact getContact(int position) {
        return contacts.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when the list is filtered.
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Maps a label index to its header row, or returns 0 when there are no sections. For
        // example, headers "Bob" at row 0 and "Ann" at row 4 give labels [A, B], so section 0
        // returns 4.
        return sectionIndex != null && !sectionIndex.isEmpty()
                && sectionLabels != null && (sectionLabels.length > 0)
                ? sectionIndex.get(sectionLabels[section]) : 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sectionLabels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Contact contact = getContact(position);
        int viewType = contact.isHeaderSection() ? GET_VIEW_HEADER : GET_VIEW_CONTACT;
        switch (viewType) {
            case GET_VIEW_HEADER:
                view = getHeaderView(view, parent, contact);
                break;

            case GET_VIEW_CONTACT:
                view = getContactView(view, parent, contact);
                break;

            default:
        }
        return view;
    }

    private BaseContactViewHolder getContactHolder(View view, ViewGroup parent) {
        // A recycled view is reused only if its tag holds this holder type, so a header view
        // recycled into a contact row gets a new holder.
        if (view == null || !(view.getTag() instanceof BaseContactViewHolder)) {
            return createContactHolder(inflater, parent);
        }
        return (BaseContactViewHolder) view.getTag();
    }

    private SectionViewHolder getHeaderHolder(View view, ViewGroup parent) {
        if (view == null || !(view.getTag() instanceof SectionViewHolder)) {
            return SectionViewHolder.create(inflater, parent);
        }
        return (SectionViewHolder) view.getTag();
    }

    private View getHeaderView(View contentView, ViewGroup parent, Contact contact) {
        SectionViewHolder viewHolder = getHeaderHolder(contentView, parent);
        viewHolder.setTitle(contact.getName());
        View rootView = viewHolder.getRootView();
        rootView.setTag(viewHolder);
        return rootView;
    }

    private View getContactView(View contentView, ViewGroup parent, Contact contact) {
        BaseContactViewHolder viewHolder = getContactHolder(contentView, parent);
        viewHolder.bind(contact);
        View rootView = viewHolder.getRootView();
        rootView.setTag(viewHolder);
        return rootView;
    }

    private void updateSections() {
        buildSections();
    }

    @Override
    public void notifyDataSetChanged() {
        // Sections are rebuilt first so the list sees the new labels together with the new data.
        updateSections();
        super.notifyDataSetChanged();
    }

    private void buildSections() {
        sectionIndex = new LinkedHashMap<>();
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                if (contact.isHeaderSection()) {
                    // Header names must be non-empty, since the label is their first character
                    // upper-cased with LocaleFormatter.locale.
                    String section = contact.getName().substring(0, 1).toUpperCase(LocaleFormatter.locale);
                    // Two headers with the same first letter share one label, and the later row
                    // replaces the earlier.
                    sectionIndex.put(section, i);
                }
            }
        }
        Set<String> keys = sectionIndex.keySet();
        ArrayList<String> list = new ArrayList<>(keys);
        // Labels are sorted by letter regardless of row order, so section numbers follow the
        // alphabet.
        Collections.sort(list);
        sectionLabels = new String[list.size()];
        list.toArray(sectionLabels);
    }

}
