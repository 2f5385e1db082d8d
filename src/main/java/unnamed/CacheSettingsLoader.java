/*
 * Lets the dispatcher's source populate the config first, then overwrites its primary and
 * secondary values with any non-null values from storage, so stored values win.
 */
package unnamed;

// Fills the config from the dispatcher and from values held in storage
public final class CacheSettingsLoader extends StartableComponent {

    /**
     * One instance is filled in place and returned by every getConfig call.
     */
    private final CacheConfig config = new CacheConfig();

    CacheSettingsLoader(AppComponents appComponents) {

        super(appComponents);
    }

    @Override
    protected final void onStart() {

        getUiDispatcher().getSource().populate(this.config);

        Config storage = getStorage();
        String primaryValue = storage.getPrimaryValue();

        if (primaryValue != null) {

            this.config.setPrimaryValue(primaryValue);
        }

        String secondaryValue = storage.getSecondaryValue();


        if (secondaryValue != null) {

            this.config.setSecondaryValue(secondaryValue);
        }
    }

    public final CacheConfig getConfig() {

        // Starting first guarantees that the config is populated before it is handed out.
        ensureStarted();
        return this.config;
    }
}
