/*
 * Callback contract through which a view of type E reports text edits, text changes and focus
 * changes.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

public interface AmountChangeListener<E extends View> {

    void onAfterTextChanged(E view, Editable editable, int i);

    void onFocusChanged(E view, boolean z);

    void onTextChanged(E view, CharSequence charSequence, int start, int before, int count);
}
