/*
 * Startable component whose getManager ensures startup and then returns the device Context of the
 * shared components; getParams wraps that Context through ContentParams.of.
 */
package unnamed;

import android.content.Context;

public final class LazyModule extends StartableComponent {
    LazyModule(AppComponents components) {
        super(components);
    }

    @Override
    protected final void onStart() {
    }

    public final Context getManager() {
        ensureStarted();
        return getComponents().getDeviceContext();
    }

    public final ContentParams getParams() {
        return ContentParams.of(getManager());
    }
}
