/*
 * Receiving side of ICurrentLocationCallback. asInterface picks a local object or a proxy for a
 * binder. dispatchTransaction unpacks transaction code 1 into a Location and calls the subclass's
 * onLocationChanged.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeBridge;

public abstract class CurrentLocationCallbackStub extends BinderStub implements ICurrentLocationCallback {
    public static ICurrentLocationCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // A same-process binder gives back its local callback; otherwise the proxy forwards
            // each call over the binder.
            IInterface local = binder.queryLocalInterface(NativeBridge.lookup(18272));
            return (ICurrentLocationCallback) ((local instanceof ICurrentLocationCallback) ? local : new CurrentLocationCallbackProxy(binder));
        }
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled; any other code returns false and is left undispatched.
        if (code != 1) {
            return false;
        } else {
            // Reads with Location.CREATOR, matching the ParcelUtil.writeParcelable call in
            // CurrentLocationCallbackProxy.
            Location location = ParcelUtil.readParcelable(data, Location.CREATOR);
            this.onLocationChanged(location);
            return true;
        }
    }

    /**
     * Passes null to the base, while LocationCallbackStub passes a looked-up descriptor.
     */
    protected CurrentLocationCallbackStub() {
        super(null);
    }
}
