/*
 * Spinner adapter over a string array whose first entry is a placeholder that cannot be selected:
 * it is drawn gray and reported as disabled, while every other row is black and selectable.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class DropDownAdapter extends ArrayAdapter<String> {

    public DropDownAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast assumes the drop-down row view is itself a TextView. Both branches set a color
        // because recycled rows may still carry the placeholder's gray.
        View mView = super.getDropDownView(position, convertView, parent);
        TextView mTextView = (TextView) mView;
        if (position == 0) {
            mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));

        } else {
            mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        return mView;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position == 0) {
            return false;
        } else {
            return true;
        }
    }
}
