package unnamed;

/**
 * Shows the maintenance mode to the user when the app is under maintenance.
 */
public interface MaintenanceChecker {
    /**
     * Only shows the mode; deciding when it applies lies with the caller.
     */
    void showMaintenanceMode();
}
