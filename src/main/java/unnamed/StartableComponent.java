/*
 * Base for components with a one-way started flag: start runs the subclass's onStart and then sets
 * the flag, and ensureStarted throws IllegalStateException until then.
 */
package unnamed;

import app.strings.NativeBridge;

public abstract class StartableComponent extends AnalyticsComponent {

    private boolean started;


    protected StartableComponent(AppComponents components) {
        super(components);
    }

    /**
     * Initialize callback.
     */
    protected abstract void onStart();

    public final boolean isStarted() {
        return started;
    }

    protected final void ensureStarted() {
        if (!isStarted()) {
            throw new IllegalStateException(NativeBridge.lookup(13548));
        }
    }

    /**
     * Initialize component
     */
    public final void start() {
        // The flag is set only after onStart returns, so an exception there leaves it unset, and
        // ensureStarted called within onStart still throws.
        onStart();
        started = true;
    }
}
