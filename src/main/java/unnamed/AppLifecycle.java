package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells whether the app is in the foreground, from the activities that are started, and tells
 * its listeners when the first activity starts (foreground) and the last one stops (background).
 */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static AppLifecycle instance;

    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Activities started and not yet stopped; the app counts as foreground while this is above
     * zero.
     */
    private int started;

    public static synchronized AppLifecycle getInstance() {
        if (instance == null) {
            instance = new AppLifecycle();
        }
        return instance;
    }

    /** Follows the application's activities from now on. */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isInForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: listeners hear onForeground only on the step from 0 to 1. A second
        // activity starting, from 1 to 2, tells nobody.
        if (started++ == 0) {
            // Iterates over a copy, so a listener may add listeners during the callback without a
            // ConcurrentModificationException.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 guard keeps the count from going negative when a stop arrives without a
        // counted start, such as for an activity started before register.
        if (started > 0 && --started == 0) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
