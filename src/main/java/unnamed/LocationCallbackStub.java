/*
 * Receiving side of ILocationCallback. dispatchTransaction reads code 1 as a LocationResult and
 * code 2 as a LocationAvailability, then calls the matching abstract method. asInterface gives a
 * local object or a LocationCallbackProxy for a binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.strings.NativeBridge;

public abstract class LocationCallbackStub extends BinderStub implements ILocationCallback {
    public LocationCallbackStub() {
        super(NativeBridge.lookup(18267));
    }

    public static ILocationCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // A same-process binder answers with its local callback; a remote one is wrapped so
            // calls go over the binder.
            IInterface local = binder.queryLocalInterface(NativeBridge.lookup(18268));
            return (ILocationCallback) ((local instanceof ILocationCallback) ? local : new LocationCallbackProxy(binder));
        }
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case reads with the CREATOR of the type the proxy wrote for that code.
        switch (code) {
            case 1:
                this.onLocationResult(ParcelUtil.readParcelable(data, LocationResult.CREATOR));
                break;
            case 2:
                this.onLocationAvailability(ParcelUtil.readParcelable(data, LocationAvailability.CREATOR));
                break;
            default:
                // Unknown codes return false without reading the parcel.
                return false;
        }

        // No reply is written, unlike MapReadyCallbackStub.
        return true;
    }
}
