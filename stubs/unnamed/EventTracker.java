package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tracking SDK's started tracker (not served) that EventRecorder forwards to: it
 * keeps what it is given in order until it is stopped; nothing is sent.
 */
public final class EventTracker {

    final TrackerConfig config;
    final List<Object> pending = new ArrayList<>();
    boolean stopped;

    private EventTracker(TrackerConfig config) {
        this.config = config;
        if (config.clientSdk != null) {
            pending.add(config.clientSdk + "@" + config.delayStart);
        }
    }

    public static EventTracker create(TrackerConfig config) {
        return new EventTracker(config);
    }

    public void recordEvent(String clientSdk, long creationTime) {
        if (!stopped) {
            pending.add(clientSdk + "@" + creationTime);
        }
    }

    public void track(AnalyticsHit event) {
        if (!stopped) {
            pending.add(event);
        }
    }

    public void flush() {
        pending.clear();
    }

    public void stop() {
        stopped = true;
    }
}
