/*
 * Client-side proxy that sends location updates across a binder to a remote
 * ICurrentLocationCallback.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeBridge;

public final class CurrentLocationCallbackProxy extends BinderProxy implements ICurrentLocationCallback {
    CurrentLocationCallbackProxy(IBinder binder) {
        super(binder, NativeBridge.lookup(18275));
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        // The location is written as one parcelable and sent as code 1, the only code
        // CurrentLocationCallbackStub.dispatchTransaction decodes.
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, location);
        this.send(1, data);
    }
}
