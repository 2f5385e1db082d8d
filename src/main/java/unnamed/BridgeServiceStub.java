/*
 * Server-side binder stub for the bridge service, with a static factory that turns a raw IBinder
 * into an IBridgeService. A binder in the same process is used directly, and a remote one is
 * wrapped in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeBridge;

public class BridgeServiceStub extends BinderStub implements IBridgeService {
    public static IBridgeService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // A binder living in this process answers with its own local object, so calls skip
            // parceling; otherwise the proxy forwards over the binder.
            IInterface local = binder.queryLocalInterface(NativeBridge.lookup(18239));
            return (IBridgeService) ((local instanceof IBridgeService) ? local : new BridgeServiceProxy(binder));
        }
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every incoming transaction code ends here in NoSuchMethodError; none returns false.
        throw new NoSuchMethodError();
    }

    protected BridgeServiceStub() {
        super(null);
    }
}
