/*
 * Deprecated tracking-ID contract: string setter, int getter.
 */
package unnamed;

@Deprecated
public interface TrackerSettings {
    @Deprecated
    void setTrackingId(String trackingId);

    @Deprecated
    int getTrackingId();
}
