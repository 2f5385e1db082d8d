/*
 * TrackerSettings that always reports tracking id 2 and ignores every setTrackingId call.
 */
package unnamed;

final class FixedValueHolder implements TrackerSettings {
    private int value = 2;

    @Override
    public final int getTrackingId() {
        return this.value;
    }

    @Override
    public final void setTrackingId(String accountId) {
    }
}
