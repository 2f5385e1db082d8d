// Stand-in for the analytics library's stored campaign event, flattened into package unnamed under this name (the
// library is not served): one row of the event table that the hit dispatcher keeps per client and tracking id,
// with the values its callers hand in and read back.
package unnamed;

import java.util.Map;

public final class Event {
    private final long timestamp;
    private final String clientId;
    private final String hitType;
    private final boolean includeCampaign;
    private long hitTime;
    private final Map<String, String> parameters;

    public Event(long timestamp, String clientId, String hitType, boolean includeCampaign, long hitTime,
            Map<String, String> parameters) {
        this.timestamp = timestamp;
        this.clientId = clientId;
        this.hitType = hitType;
        this.includeCampaign = includeCampaign;
        this.hitTime = hitTime;
        this.parameters = parameters;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getClientId() {
        return clientId;
    }

    /** The tracking id the event was recorded for. */
    public String getHitType() {
        return hitType;
    }

    public boolean isIncludeCampaign() {
        return includeCampaign;
    }

    /** The running count that the dispatcher stores with the row. */
    public long getHitTime() {
        return hitTime;
    }

    public void setIndex(long index) {
        this.hitTime = index;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
