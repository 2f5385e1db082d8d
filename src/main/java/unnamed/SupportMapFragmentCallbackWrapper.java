/*
 * Passes map-ready callbacks from MapReadyCallbackStub to an OnMapReadyListener, handing it a
 * GoogleMap built from the IGoogleMapDelegate.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.SupportMapFragment;

public final class SupportMapFragmentCallbackWrapper extends MapReadyCallbackStub {
    /**
     * Fixed at construction; it receives every ready notification.
     */
    private final OnMapReadyListener coordinator;

    public SupportMapFragmentCallbackWrapper(SupportMapFragment.LifecycleDelegate owner, OnMapReadyListener onMapReadyListener) {
        this.coordinator = onMapReadyListener;
    }

    @Override
    public final void onMapReady(IGoogleMapDelegate delegate) throws RemoteException {
        // Every call wraps the delegate in a new GoogleMap.
        this.coordinator.onMapReady(new GoogleMap(delegate));
    }
}
