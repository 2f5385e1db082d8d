package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Brings a late-added callback up to the host fragment's current lifecycle state.
final class SupportLifecycleCallbackRunnable implements Runnable {
    private final SupportLifecycleFragment host;
    private final LifecycleCallback lifecycleCallback;
    private final String tag;

    SupportLifecycleCallbackRunnable(SupportLifecycleFragment supportLifecycleFragment, LifecycleCallback lifecycleCallback, String tag) {
        this.host = supportLifecycleFragment;
        this.lifecycleCallback = lifecycleCallback;
        this.tag = tag;
    }

    @Override
    public void run() {
        // State is read at run time, not when posted, so events that happened between posting and
        // running are included too.
        if (this.host.state > 0) {
            LifecycleCallback lifecycleCallback = this.lifecycleCallback;
            Bundle bundle = this.host.savedBundle != null ? this.host.savedBundle.getBundle(this.tag) : null;
            lifecycleCallback.onCreate(bundle);
        }
        // Events are replayed in lifecycle order; e.g. at state 4 the callback gets onCreate,
        // onStart, onResume, then onStop.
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
