package unnamed;

import java.util.List;

/**
 * Stand-in for the tracking SDK's configuration (not served) that EventRecorder starts its tracker
 * with: the client SDK and time of an event recorded before the start, and the plugins.
 */
public class TrackerConfig {
    public String clientSdk;
    public long delayStart;
    public List<ResultCallback> pluginList;
}
