/*
 * Client-side binder proxy for the bridge service; it adds no calls and only hands the binder and
 * a looked-up descriptor to its base.
 */
package unnamed;

import android.os.IBinder;

import app.strings.NativeBridge;

public final class BridgeServiceProxy extends BinderProxy implements IBridgeService {
    BridgeServiceProxy(IBinder binder) {
        super(binder, NativeBridge.lookup(18212));
    }
}
