/*
 * Binder callback that delivers one Location per call.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICurrentLocationCallback extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
