package android.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for the data binding adapters' TextViewBindingAdapter, which is not served: sets a
 * bound text on a TextView, leaving it alone when the text is unchanged (so the cursor and any
 * spans stay).
 */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && old != null && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }
}
