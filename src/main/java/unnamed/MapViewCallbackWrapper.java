/*
 * Bridges the map-ready callback from MapReadyCallbackStub to an OnMapReadyListener, so the
 * listener receives a GoogleMap instead of the raw IGoogleMapDelegate.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.MapView;

public final class MapViewCallbackWrapper extends MapReadyCallbackStub {
    /**
     * Set once in the constructor; it receives every ready notification.
     */
    private final OnMapReadyListener coordinator;

    public MapViewCallbackWrapper(MapView.LifecycleDelegate owner, OnMapReadyListener onMapReadyListener) {
        this.coordinator = onMapReadyListener;
    }

    @Override
    public final void onMapReady(IGoogleMapDelegate delegate) throws RemoteException {
        // Every call wraps the delegate in a new GoogleMap.
        this.coordinator.onMapReady(new GoogleMap(delegate));
    }
}
