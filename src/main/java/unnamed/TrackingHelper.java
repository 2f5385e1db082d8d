package unnamed;

/**
 * The analytics calls (trackAction, trackCustomerFromProfile, trackCustomerHash ...) under the name
 * their callers use: AnalyticsTracker.
 */
public class TrackingHelper extends AnalyticsTracker {
}
