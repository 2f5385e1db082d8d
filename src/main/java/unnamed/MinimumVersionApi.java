package unnamed;

/**
 * Marker type for the minimum-version check task; it adds nothing to ApiCallbacks.
 */
public interface MinimumVersionApi extends ApiCallbacks {
}
