/*
 * Binder stub for IMapReadyCallback that turns transaction code 1 into an IGoogleMapDelegate and
 * calls onMapReady, then writes a no-exception reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeBridge;

public abstract class MapReadyCallbackStub extends BinderStub implements IMapReadyCallback {
    public MapReadyCallbackStub() {
        super(NativeBridge.lookup(18053));
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        } else {
            // A null binder leads to onMapReady(null) rather than a proxy around null.
            IBinder binder = data.readStrongBinder();
            IGoogleMapDelegate map;
            if (binder == null) {
                map = null;
            } else {
                // Same local-or-proxy choice as the other stubs, so a map in this process is used
                // directly.
                IInterface local = binder.queryLocalInterface(NativeBridge.lookup(18054));
                map = (IGoogleMapDelegate) ((local instanceof IGoogleMapDelegate) ? local : new GoogleMapDelegateProxy(binder));
            }

            this.onMapReady(map);
            // Written only after onMapReady returns; if it throws, no reply is written.
            reply.writeNoException();
            return true;
        }
    }
}
