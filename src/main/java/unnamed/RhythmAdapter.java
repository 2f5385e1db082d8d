package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The standing order's rhythm spinner: one row per rhythm label, every row selectable.
 */
public class RhythmAdapter extends ArrayAdapter<String> {

    public RhythmAdapter(Context context, int resource, int textViewResourceId, String[] rhythms) {
        // The labels become the spinner rows in the order of the array.
        super(context, resource, textViewResourceId, rhythms);
    }
}
