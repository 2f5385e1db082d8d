package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Brings a late-added callback up to the host fragment's current lifecycle state.
final class LifecycleCallbackRunnable implements Runnable {
    private final ActivityLifecycleFragment host;
    private final LifecycleCallback lifecycleCallback;
    private final String tag;

    LifecycleCallbackRunnable(ActivityLifecycleFragment activityLifecycleFragment, LifecycleCallback lifecycleCallback, String tag) {
        this.host = activityLifecycleFragment;
        this.lifecycleCallback = lifecycleCallback;
        this.tag = tag;
    }

    @Override
    public void run() {
        // State is read at run time, not when posted, so events that happened between posting and
        // running are included too.
        if (this.host.state > 0) {
            LifecycleCallback lifecycleCallback = this.lifecycleCallback;
            // The saved bundle may be null on first creation, giving the callback a null bundle.
            Bundle bundle = this.host.savedBundle != null ? this.host.savedBundle.getBundle(this.tag) : null;
            lifecycleCallback.onCreate(bundle);
        }
        // Events are replayed in lifecycle order; e.g. at state 3 the callback gets onCreate, then
        // onStart, then onResume.
        if (this.host.state >= 2) {
            this.lifecycleCallback.onStart();
        }
        if (this.host.state >= 3) {
            this.lifecycleCallback.onResume();
        }
        if (this.host.state >= 4) {
            this.lifecycleCallback.onStop();
        }
        if (this.host.state >= 5) {
            this.lifecycleCallback.onDestroy();
        }
    }
}
