/*
 * Loads a MaintenanceMode from CachedRepository, using a new empty MaintenanceMode wrapped as the
 * lookup template, and shows its title and message through the MessageDisplay. Nothing is shown
 * when the cache returns null.
 */
package unnamed;

import com.talvenia.selravio.data.models.minimumVersion.MaintenanceMode;

public class MaintenanceNotifier implements MaintenanceChecker {

    private final MessageDisplay display;
    private final CachedRepository<MaintenanceMode> cache;

    public MaintenanceNotifier(final MessageDisplay display) {
        this.display = display;
        this.cache = new CachedRepository<MaintenanceMode>();
    }

    @Override
    public void showMaintenanceMode() {
        MaintenanceMode mode = this.cache.loadOne(new WrappedObject(new MaintenanceMode()));

        if (mode != null) {
            display.showMessage(mode.getTitle(), mode.getMessage());
        }
    }
}
