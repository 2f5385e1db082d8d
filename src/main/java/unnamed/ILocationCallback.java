/*
 * Binder callback for location results and availability; LocationCallbackProxy sends them as codes
 * 1 and 2.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface ILocationCallback extends IInterface {
    void onLocationAvailability(LocationAvailability availability) throws RemoteException;

    void onLocationResult(LocationResult result) throws RemoteException;
}
