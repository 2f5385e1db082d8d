/*
 * Feeds an array of label items to a list or spinner, inflating one card row per position and
 * keeping its label TextView in a holder stored as the row's tag, so a recycled row skips the
 * findViewById lookup. getView hands off to createView, which reuses a convertView only when its
 * tag is that holder. Positions past the end of the array show a fixed fallback text instead of an
 * item's label.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.strings.NativeBridge;

public class LabelArrayAdapter extends BaseAdapter {
    private Context context = null;
    private LabelItem[] items = null;


    /**
     * The array is stored as given, and getCount and createView read it later, so it must not be
     * null.
     */
    public LabelArrayAdapter(Context context, LabelItem[] list) {
        this.context = context;
        items = list;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int index) {
        // This returns null for every index and getItemId returns 0, so the adapter exposes its
        // items only through the rows it builds.
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(convertView, position);
    }


    private View createView(View convertView, int position) {
        ViewHolder holder = null;

        // A recycled view whose tag is not a ViewHolder is not reused, and a fresh row is inflated
        // in its place.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    NativeBridge.lookupString(16438));
            convertView = inflater.inflate(R.layout.item_card_address, null);

            holder.labelView = (TextView) convertView.findViewById(R.id.address_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Checking against the count lets an out-of-range position show the fallback text instead
        // of throwing; with 3 items, position 3 gets the fallback.
        if (position < getCount()) {
            LabelItem item = items[position];
            holder.labelView.setText(item.getLabel());
        } else {

            holder.labelView.setText(NativeBridge.lookupString(16439));
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView labelView = null;
    }

    public static class LabelItem {
        private String label = null;

        public LabelItem(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
