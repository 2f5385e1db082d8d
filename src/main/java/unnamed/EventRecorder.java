/*
 * Defers creation of an event tracker. recordEvent calls made before start are buffered, keeping
 * only the latest client SDK and timestamp, and start copies them into the config before creating
 * the tracker. After that, recordEvent, track, flush and stop forward to the tracker; before it,
 * the last three only log an error.
 */
package unnamed;

import java.util.List;

import app.strings.NativeBridge;

public class EventRecorder {
    private String clientSdk;
    private long creationTime;
    private List<ResultCallback> pluginList;
    private EventTracker tracker;

    private static Logger getLogger() {
        return SdkFactory.getLogger();
    }

    private boolean hasTracker() {
        if (tracker == null) {
            getLogger().error(NativeBridge.getString(6717));
            return false;
        }
        return true;
    }

    public void flush() {
        if (hasTracker()) {
            this.tracker.flush();
        }
    }

    public void recordEvent(String clientSdk) {
        long creationTime = System.currentTimeMillis();
        if (this.tracker == null) {
            // A later call before start overwrites the earlier buffered pair.
            this.clientSdk = clientSdk;
            this.creationTime = creationTime;
            return;
        }
        this.tracker.recordEvent(clientSdk, creationTime);
    }

    public void start(TrackerConfig config) {
        // A second start is refused, so this method creates the tracker at most once.
        if (this.tracker != null) {
            getLogger().error(NativeBridge.getString(6718));
            return;
        }
        // If recordEvent was never called, null and 0 are copied here.
        config.clientSdk = this.clientSdk;
        config.delayStart = this.creationTime;
        config.pluginList = this.pluginList;
        this.tracker = EventTracker.create(config);
    }

    public void track(AnalyticsHit event) {
        if (hasTracker()) {
            this.tracker.track(event);
        }
    }

    public void stop() {
        if (hasTracker()) {
            this.tracker.stop();
        }
    }
}
