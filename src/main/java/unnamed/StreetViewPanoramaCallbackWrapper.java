/*
 * Converts panorama-ready callbacks from StreetViewPanoramaCallbackStub into calls on an
 * OnStreetViewPanoramaReadyListener, so the listener sees a StreetViewPanorama object rather than
 * the delegate interface.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaView;

public final class StreetViewPanoramaCallbackWrapper extends StreetViewPanoramaCallbackStub {
    /**
     * Set once in the constructor; every ready callback goes to it.
     */
    private final OnStreetViewPanoramaReadyListener coordinator;

    public StreetViewPanoramaCallbackWrapper(StreetViewPanoramaView.LifecycleDelegate owner, OnStreetViewPanoramaReadyListener onStreetViewPanoramaReadyListener) {
        this.coordinator = onStreetViewPanoramaReadyListener;
    }

    @Override
    public final void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate delegate) throws RemoteException {
        // Each ready call hands the listener a new StreetViewPanorama wrapping the delegate.
        this.coordinator.onStreetViewPanoramaReady(new StreetViewPanorama(delegate));
    }
}
