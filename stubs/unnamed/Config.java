// Stand-in for the analytics library's configuration component, flattened into package unnamed under this
// name (the library is not served). The real one reads the tracker's XML configuration; the app ships none,
// so it holds what an empty configuration gives: no app name or version to override, no dispatch period
// set, no opt-out set.
package unnamed;

public class Config extends StartableComponent {
    public boolean enabled;
    public int timeoutSeconds;
    private boolean optOutSet;
    private boolean optOut;
    private String primaryValue;
    private String secondaryValue;

    public Config(AppComponents components) {
        super(components);
    }

    @Override
    protected void onStart() {
    }

    /** Reads the configuration again: with none shipped, nothing changes. */
    public void load() {
    }

    public boolean isOptOutSet() {
        ensureStarted();
        return optOutSet;
    }

    public boolean isOptOut() {
        ensureStarted();
        return optOut;
    }

    /** The configured app name, or null. */
    public String getPrimaryValue() {
        ensureStarted();
        return primaryValue;
    }

    /** The configured app version, or null. */
    public String getSecondaryValue() {
        ensureStarted();
        return secondaryValue;
    }
}
