/*
 * Remote map operations that GoogleMap forwards to. Each method may throw RemoteException, which
 * GoogleMap rethrows unchecked.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface IGoogleMapDelegate extends IInterface {
    /**
     * GoogleMap.addMarker maps a null result to a null Marker.
     */
    IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * Takes the remote object taken from CameraUpdate.getDelegate.
     */
    void moveCamera(RemoteObjectWrapper update) throws RemoteException;

    void setOnMarkerClickListener(IOnMarkerClickListener listener) throws RemoteException;

    void setOnCameraMoveStartedListener(IOnCameraMoveStartedListener listener) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void clear() throws RemoteException;

    IUiSettingsDelegate getUiSettings() throws RemoteException;
}
