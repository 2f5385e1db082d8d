/*
 * Callback receiving a view and whether it gained focus.
 */
package unnamed;

import android.view.View;

public interface FocusChangeListener {
    void onFocusChanged(View v, boolean focus);
}
