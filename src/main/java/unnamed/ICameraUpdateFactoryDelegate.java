/*
 * Remote factory that turns a target position into an opaque camera-update object, which
 * CameraUpdateFactory wraps in CameraUpdate.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface ICameraUpdateFactoryDelegate extends IInterface {
    RemoteObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    /**
     * padding is passed through unchanged with the bounds.
     */
    RemoteObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;
}
