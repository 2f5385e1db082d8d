/*
 * Binder callback that hands a remote map delegate to the caller when the map is ready.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMapReadyCallback extends IInterface {
    void onMapReady(IGoogleMapDelegate map) throws RemoteException;
}
