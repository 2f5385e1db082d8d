package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's analytics wrapper over the Mixpanel SDK, which can't be had: configure
 * turns tracking on or off as the user chose, and while it is on the events that the screens
 * track are kept in order (an event with an id keeps it after a colon). Nothing is sent.
 */
public final class Analytics {

    private static boolean enabled;
    private static String productSpec;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private Analytics() {
    }

    public static void configure(String spec, boolean trackingEnabled) {
        productSpec = spec;
        enabled = trackingEnabled;
    }

    public static void trackEvent(Context context, String event) {
        record(event);
    }

    public static void track(Context context, String event) {
        record(event);
    }

    public static void logEvent(Context context, String event) {
        record(event);
    }

    public static void trackWithId(Context context, String event, String id) {
        record(event + ":" + id);
    }

    private static void record(String event) {
        if (enabled) {
            events.add(event);
        }
    }

    /** The events tracked since start, oldest first. */
    public static List<String> trackedEvents() {
        return new ArrayList<>(events);
    }
}
