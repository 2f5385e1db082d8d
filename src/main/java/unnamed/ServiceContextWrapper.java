/*
 * Wraps a Context so that getSystemService answers one service name, read from NativeBridge, from
 * the application context, and every other name from the wrapped base context; wrap is the factory
 * callers use.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import app.strings.NativeBridge;

public class ServiceContextWrapper extends ContextWrapper {

    ServiceContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context baseContext) {
        return new ServiceContextWrapper(baseContext);
    }

    @Override
    public Object getSystemService(String name) {
        /* This one service is taken from the application context */
        if (NativeBridge.lookupString(106).equals(name)) {
            return getApplicationContext().getSystemService(name);
        } else {
            return super.getSystemService(name);
        }
    }
}
