package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the maps library's street-view-ready callback binder (flattened, not served under this name):
 * the base that StreetViewPanoramaCallbackWrapper extends; the panorama's delegate is handed to
 * onStreetViewPanoramaReady.
 */
public abstract class StreetViewPanoramaCallbackStub extends BinderStub {
    public StreetViewPanoramaCallbackStub() {
        super(StreetViewPanoramaCallbackStub.class.getName());
    }

    public abstract void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate delegate) throws RemoteException;
}
