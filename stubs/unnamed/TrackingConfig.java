package unnamed;

/**
 * Stand-in for the attribution SDK's configuration (com.adjust.sdk 4.x, not served) that a
 * TrackingHandler is started with.
 */
public class TrackingConfig {
}
