// Stand-in for Google Play services' GoogleApiAvailability, flattened into package unnamed under
// this name: the process's one availability checker (see AvailabilityChecker: the service is
// missing).
package unnamed;

public class DefaultAvailabilityChecker extends AvailabilityChecker {
    private static final DefaultAvailabilityChecker INSTANCE = new DefaultAvailabilityChecker();

    public static DefaultAvailabilityChecker getInstance() {
        return INSTANCE;
    }
}
