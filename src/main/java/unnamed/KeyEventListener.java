/*
 * Callback receiving a target view and an int event, returning a boolean.
 */
package unnamed;

import android.view.View;

public interface KeyEventListener {
    boolean onKey(View target, int event);
}
