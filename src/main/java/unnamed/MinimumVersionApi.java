package unnamed;

/**
 * Marker type for the minimum-version check task; it adds nothing to Task2.
 */
public interface MinimumVersionApi extends Task2 {
}
