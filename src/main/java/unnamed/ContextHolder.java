/*
 * Wraps the application context of a given Context, failing when the input or its application
 * context is null. Both getters return that same application context, so the device context is not
 * a separate context here.
 */
package unnamed;

import android.content.Context;

import app.strings.NativeBridge;

public final class ContextHolder {
    private final Context appContext;
    private final Context deviceContext;

    public ContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        Context appContext = context.getApplicationContext();

        Preconditions.checkNotNullWithMessage(appContext, NativeBridge.lookup(13592));
        this.appContext = appContext;
        this.deviceContext = this.appContext;
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final Context getDeviceContext() {
        return deviceContext;
    }
}
