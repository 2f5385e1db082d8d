/*
 * Wraps a ViewClickAction and drops any click that arrives less than minIntervalMillis after the
 * last accepted one. Times come from the elapsed-realtime clock. With a 500 ms interval and a
 * click accepted at 1000, a click at 1400 is dropped and one at 1500 passes.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {
    private final ViewClickAction listener;
    private final int minIntervalMillis;
    private long lastClickTime = 0;

    public DebouncedClickListener(ViewClickAction listener, int minIntervalMillis) {
        this.listener = listener;
        this.minIntervalMillis = minIntervalMillis;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < minIntervalMillis) {
            return;
        }
        lastClickTime = now;
        listener.onViewClicked(view);

    }
}
