package unnamed;

/**
 * Stand-in for the attribution SDK's answer to a session package (com.adjust.sdk 4.x, not served)
 * that a TrackingHandler processes.
 */
public class SessionResponse {
}
