package unnamed;

/**
 * Stand-in for the attribution SDK's event (com.adjust.sdk 4.x, not served) that a TrackingHandler
 * tracks.
 */
public class TrackingEvent {
}
