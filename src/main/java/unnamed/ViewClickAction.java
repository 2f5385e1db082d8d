/*
 * Callback that DebouncedClickListener calls with each view click it accepts.
 */
package unnamed;

import android.view.View;

public interface ViewClickAction {
    void onViewClicked(View view);
}
