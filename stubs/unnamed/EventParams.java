// Stand-in for the analytics library's general field set of a hit (type, client, user, sampling, advertising
// id), flattened into package unnamed under this name (the library is not served): the values one hit carries,
// as its callers set and read them.
package unnamed;

public class EventParams extends HitParams<EventParams> {
    private String hitType;
    private String clientId;
    private String userId;
    private String sessionControl;
    private double sampleRate;
    private boolean nonInteraction;
    private String advertisingId;
    private boolean adTracking;

    public String getHitType() {
        return hitType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionControl() {
        return sessionControl;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public boolean getNonInteraction() {
        return nonInteraction;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public boolean getAdTracking() {
        return adTracking;
    }

    public void setName(String value) {
        this.hitType = value;
    }

    public void setClientId(String value) {
        this.clientId = value;
    }

    public void setLabel(String value) {
        this.userId = value;
    }

    public void setFlag(boolean value) {
        this.nonInteraction = value;
    }

    public void setAdvertisingId(String value) {
        this.advertisingId = value;
    }

    public void setAdTrackingEnabled(boolean value) {
        this.adTracking = value;
    }

    @Override
    public void mergeInto(EventParams target) {
        if (isSet(hitType)) {
            target.hitType = hitType;
        }
        if (isSet(clientId)) {
            target.clientId = clientId;
        }
        if (isSet(userId)) {
            target.userId = userId;
        }
        if (isSet(sessionControl)) {
            target.sessionControl = sessionControl;
        }
        if (sampleRate != 0.0d) {
            target.sampleRate = sampleRate;
        }
        if (nonInteraction) {
            target.nonInteraction = nonInteraction;
        }
        if (isSet(advertisingId)) {
            target.advertisingId = advertisingId;
        }
        if (adTracking) {
            target.adTracking = adTracking;
        }
    }
}
