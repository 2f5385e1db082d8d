// Stand-in for the proxy of Google Play services' remote map interface, flattened into package
// unnamed under this name. The map service here runs in the app's own process (LocalMapService),
// so a map binder always comes back local; a map from another process can't be had, and each call
// through this proxy fails as a dead remote would.
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

final class GoogleMapDelegateProxy extends BinderProxy implements IGoogleMapDelegate {
    GoogleMapDelegateProxy(IBinder remote) {
        super(remote, null);
    }

    /**
     * Each call throws RemoteException, where the Play services proxy would send a binder
     * transaction.
     */
    private static RemoteException unavailable() {
        return new RemoteException("No remote map service");
    }

    @Override
    public IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException {
        throw unavailable();
    }

    @Override
    public CameraPosition getCameraPosition() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void moveCamera(RemoteObjectWrapper update) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnMarkerClickListener(IOnMarkerClickListener listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnCameraMoveStartedListener(IOnCameraMoveStartedListener listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setTrafficEnabled(boolean enabled) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void clear() throws RemoteException {
        throw unavailable();
    }

    @Override
    public IUiSettingsDelegate getUiSettings() throws RemoteException {
        throw unavailable();
    }
}
