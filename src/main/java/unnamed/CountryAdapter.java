package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvenia.selravio.R;

import java.util.List;

/**
 * Implementation of {@link BaseAdapter} for the country spinner.
 */
public class CountryAdapter extends BaseAdapter {

    private final Context context;
    private final List<Countries.Country2> items;

    public CountryAdapter(Context context, List<Countries.Country2> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Return item at position.
     *
     * @param position Position
     * @return Country item, or null when there are no items
     */
    public Countries.Country2 getItemAt(int position) {
        // A null or empty list yields null. An out-of-range position on a non-empty list still
        // throws.
        return items != null && !items.isEmpty() ? items.get(position) : null;
    }

    /**
     * Return the item count.
     */
    @Override
    public int getCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    /**
     * Set color for selectable and disabled items.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's drop-down view delegates to getView, so the result is the TextView row
        // created there.
        final View result = super.getDropDownView(position, convertView, parent);
        applyItemColor(position, (TextView) result);

        return result;
    }

    /**
     * Returns an item by it's position in the list.
     */
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Items have no ids.
     */
    @Override
    public long getItemId(int position) {
        // Every row reports -1, so ids cannot tell rows apart.
        return -1;
    }

    /**
     * Get the view, prepare it with needed data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.spinner2_item_country, parent, false);

            holder = new ViewHolder();
            // The row layout's root must be a TextView for this cast to work.
            holder.label = (TextView) view;
            view.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This assumes items is non-null. getCount returns 0 otherwise, so the spinner should not
        // ask for a row.
        final Countries.Country2 item = items.get(position);
        holder.label.setText(item.toString());
        applyItemColor(position, holder.label);

        return view;
    }

    /**
     * Set a different color for the placeholder item at position 0.
     */
    private void applyItemColor(int position, TextView view){
        // Position 0 is styled as the placeholder, whatever item is there.
        if (position == 0) {
            view.setTextColor(ContextCompat.getColor(context, R.color.o2_bg_tab));

        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.text_light));
        }
    }

    /** Holds the label view of a row. */
    static class ViewHolder {
        private TextView label;

        private ViewHolder() {}
    }
}
