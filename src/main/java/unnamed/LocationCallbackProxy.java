/*
 * Client-side proxy for ILocationCallback that parcels a result or an availability value and sends
 * it across the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.strings.NativeBridge;

public final class LocationCallbackProxy extends BinderProxy implements ILocationCallback {
    LocationCallbackProxy(IBinder binder) {
        super(binder, NativeBridge.lookup(18252));
    }

    @Override
    public final void onLocationAvailability(LocationAvailability availability) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, availability);
        // Code 2 marks availability; LocationCallbackStub maps 2 to onLocationAvailability, so the
        // numbers on both sides must stay in step.
        this.send(2, data);
    }

    @Override
    public final void onLocationResult(LocationResult result) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, result);
        // Code 1 marks a location result, matching case 1 in LocationCallbackStub.
        this.send(1, data);
    }
}
