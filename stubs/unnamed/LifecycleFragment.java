// Stand-in for Google Play services' LifecycleFragment interface (the older form that the app's
// flattened fragments implement; the served basement's has other members), flattened into package
// unnamed: a headless fragment that forwards its host's lifecycle to registered callbacks.
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    Activity getHostActivity();

    <T extends LifecycleCallback> T getCallback(String key, Class<T> callbackClass);

    void addCallback(String key, LifecycleCallback lifecycleCallback);
}
