/*
 * Builds an alphabetical ListView index over an array of named Section entries, inserting a header
 * row before each run of entries whose first letter differs from the previous entry. The
 * constructor derives sectionNames (labels) and sectionStarts (adapter positions of headers).
 * rebuildIndex then turns them into sectionLabels and sectionPositions for SectionIndexer fast
 * scrolling. getView uses isHeaderPosition to pick header rows and maps every other position back
 * to an array index with toItemIndex.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.strings.NativeBridge;

public class ContactIndexAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private Section[] items;
    private List<String> sectionNames;
    /**
     * Adapter positions of header rows, parallel to sectionNames; each start already includes the
     * headers placed before it.
     */
    private List<Integer> sectionStarts;

    public ContactIndexAdapter(final Context context, final Section[] items) {
        this.context = context;
        this.items = items;

        if (sectionNames == null) {
            sectionNames = new ArrayList<String>();
        } else {
            sectionNames.clear();
        }
        if (sectionStarts == null) {
            sectionStarts = new ArrayList<Integer>();
        } else {
            sectionStarts.clear();
        }

        // Placeholder only: the first iteration always overwrites it before any comparison.
        String previousLabel = NativeBridge.lookupString(16295);
        for (int i = 0; i < items.length; i++) {
            final String name = items[i].getName();
            // The label is the first character, NFD-normalized and then run through replaceAll
            // with a looked-up pattern and replacement; an empty name makes substring throw.
            final String currentLabel = Normalizer.normalize(name.substring(0, 1), Normalizer.Form.NFD).replaceAll(NativeBridge.lookupString(16296), NativeBridge.lookupString(16297));
            if (i == 0) {
                // A start is the number of headers so far plus the item index. For Anna, Alex,
                // Bob: A starts at 0+0=0 and B at 1+2=3, giving rows header A, Anna, Alex, header
                // B, Bob.
                sectionStarts.add(sectionNames.size() + i);
                sectionNames.add(currentLabel);
                previousLabel = currentLabel;
            } else if (!previousLabel.equalsIgnoreCase(currentLabel)) {
                // Only the previous entry is compared, ignoring case, so a letter that reappears
                // after another letter gets a second header; the input should be sorted.
                sectionStarts.add(sectionNames.size() + i);
                sectionNames.add(currentLabel);
                previousLabel = currentLabel;
            }
        }

        // Must run after both lists are filled, since it reads them.
        rebuildIndex();
    }

    private View getItemView(View convertView, int position) {
        ItemHolder holder;

        // The tag check stops a recycled header view from being reused as an item row; such a view
        // is replaced by a fresh inflation.
        if (convertView != null && convertView.getTag() instanceof ItemHolder) {
            holder = (ItemHolder) convertView.getTag();
        } else {
            holder = new ItemHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(NativeBridge.lookupString(16298));
            convertView = inflater.inflate(R.layout.list_contact_index_item, null);
            holder.itemLabel = (TextView) convertView
                    .findViewById(R.id.contact_index_item_label);
            convertView.setTag(holder);
        }

        // Subtracts earlier headers; in the example, position 4 has starts 0 and 3 below it and
        // maps to item 2 (Bob).
        final int itemIndex = toItemIndex(position);
        if (position < getCount()) {
            final Section section = items[itemIndex];
            holder.itemLabel.setText(section.getName());
        } else {
            holder.itemLabel.setText(NativeBridge.lookupString(16299));
        }
        return convertView;
    }

    private View getHeaderView(View convertView, int position) {
        HeaderHolder holder;
        if (convertView != null && convertView.getTag() instanceof HeaderHolder) {
            holder = (HeaderHolder) convertView.getTag();
        } else {
            holder = new HeaderHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(NativeBridge.lookupString(16300));
            convertView = inflater.inflate(R.layout.list_contact_index_header, null);
            holder.headerLabel = (TextView) convertView
                    .findViewById(R.id.contact_header_label);
            convertView.setTag(holder);
        }

        // headerIndexOf gives a valid index here only because getView calls this for positions
        // found in sectionStarts.
        holder.headerLabel.setText(sectionNames.get(headerIndexOf(position)).toUpperCase());
        return convertView;
    }

    private boolean isHeaderPosition(int adapterPosition) {
        boolean result = false;
        for (int i = 0; i < sectionStarts.size(); i++) {
            if (sectionStarts.get(i) == adapterPosition) {
                result = true;
                break;
            }
        }
        return result;
    }

    private int headerIndexOf(int adapterPosition) {
        int result = -1;
        for (int i = 0; i < sectionStarts.size(); i++) {
            if (sectionStarts.get(i) == adapterPosition) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Counts starts strictly below position, so a header row maps to the index of the item that
     * follows it.
     */
    public int toItemIndex(int position) {
        int itemIndex = position;
        int count = 0;
        for (int i = 0; i < sectionStarts.size(); i++) {
            if (sectionStarts.get(i) < position) {
                count++;
            }
        }
        itemIndex -= count;
        return itemIndex;
    }

    public void rebuildIndex() {
        // Keys are upper-cased labels in first-seen order; a label repeated in a later section
        // keeps its first place, but its value is overwritten by the later start.
        sectionPositions = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < sectionNames.size(); i++) {
            final String key = sectionNames.get(i).toUpperCase();
            sectionPositions.put(key, sectionStarts.get(i));
        }
        final Set<String> keys = sectionPositions.keySet();
        final ArrayList<String> sectionsList = new ArrayList<String>(keys);
        DebugLog.debug(NativeBridge.lookupString(16301), sectionsList.toString());
        // getSections returns this array, whose order matches the map's keys, so
        // getPositionForSection can index it and look the key back up.
        sectionLabels = new String[sectionsList.size()];
        sectionsList.toArray(sectionLabels);
    }

    static class ItemHolder {
        TextView itemLabel;
    }

    static class HeaderHolder {
        TextView headerLabel;
    }

    public static class Section {
        private final String name;

        public Section(final String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    @Override
    public int getCount() {
        // Every entry plus one header per section: 3 + 2 = 5 in the example.
        return items.length + sectionNames.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getPositionForSection(int section) {
        return sectionPositions.get(sectionLabels[section]);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    HashMap<String, Integer> sectionPositions;

    String[] sectionLabels;

    @Override
    public Object[] getSections() {
        return sectionLabels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        if (isHeaderPosition(position)) {
            result = getHeaderView(convertView, position);
            // Header rows are disabled and lose any click listener, so they do not respond like
            // entries.
            result.setEnabled(false);
            result.setOnClickListener(null);
        } else {
            result = getItemView(convertView, position);
        }
        return result;
    }
}
