/*
 * Provides static styling helpers. setPickerTypeface applies a typeface style to every EditText
 * child of a NumberPicker. styleSearchView gives the header a separator background below Lollipop
 * and recolours the SearchView's inner text field and its hint.
 */
package unnamed;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.talvenia.selravio.views.SelravioActivity;

import app.strings.NativeBridge;

/**
 * Style helper methods
 */
public class ViewStyler {

    public static void setPickerTypeface(NumberPicker picker, int typefaceStyle) {
        final int count = picker.getChildCount();
        // Only direct children are checked, and each EditText among them gets the style with a
        // null typeface family.
        for (int i = 0; i < count; i++) {
            final View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTypeface(null, typefaceStyle);
                // Redraws the picker after each changed child so the new style shows.
                picker.invalidate();
            }
        }
    }



    public static void styleSearchView(SelravioActivity activity, SearchView search, RelativeLayout headerBg) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            headerBg.setBackgroundResource(R.drawable.seperator);
        }
        // the inner text field of the SearchView is looked up by its resource name
        final EditText searchInput = (EditText) search.findViewById(activity.getResources().
                getIdentifier(NativeBridge.lookupString(14186), null, null));
        // If the looked-up name matches no view, the lookup returns null and these calls throw
        // NullPointerException.
        searchInput.setTextColor(ContextCompat.getColor(activity, R.color.O2BlackTrans80));
        searchInput.setHintTextColor(ContextCompat.getColor(activity, R.color.O2capriblueThird));
    }
}
