/*
 * Public map facade over a remote IGoogleMapDelegate. Each method forwards to the delegate and
 * rethrows RemoteException as the unchecked RuntimeRemoteException. Marker results are wrapped in
 * Marker, and user listeners are wrapped in adapters that also hold this map; null listeners are
 * passed on as null. UiSettings is fetched once and cached for later calls.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class GoogleMap {
    private final IGoogleMapDelegate delegate;
    /**
     * Null until the first getUiSettings call, then the same wrapper is returned on every later
     * call.
     */
    private UiSettings uiSettings;

    public GoogleMap(IGoogleMapDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker;
        try {
            IMarkerDelegate markerDelegate = this.delegate.addMarker(options);
            // A null marker delegate gives a null Marker instead of a wrapper around null.
            marker = markerDelegate != null ? new Marker(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        return marker;
    }

    public final CameraPosition getCameraPosition() {
        try {
            return this.delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        try {
            // The token's wrapped remote object is what goes over the binder, not the CameraUpdate
            // itself; a null update fails with NullPointerException here, which the catch does not
            // turn into RuntimeRemoteException.
            this.delegate.moveCamera(update.getDelegate());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
        try {
            // Null is passed straight through rather than wrapped.
            if (listener == null) {
                this.delegate.setOnCameraMoveStartedListener((IOnCameraMoveStartedListener) null);
            } else {
                // The wrapper holds this map as well as the listener, so callbacks from the remote
                // side can reach the user's listener.
                this.delegate.setOnCameraMoveStartedListener(new OnCameraMoveStartedWrapper(this, listener));
            }

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        try {
            // As with the camera listener, null goes to the delegate unwrapped.
            if (listener == null) {
                this.delegate.setOnMarkerClickListener((IOnMarkerClickListener) null);
            } else {
                this.delegate.setOnMarkerClickListener(new OnMarkerClickWrapper(this, listener));
            }

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            this.delegate.setTrafficEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void clear() {
        try {
            this.delegate.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final UiSettings getUiSettings() {
        try {
            // Only the first call goes to the remote side; if that call throws, the field stays
            // null and the next call tries again.
            if (this.uiSettings == null) {
                this.uiSettings = new UiSettings(this.delegate.getUiSettings());
            }

            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public interface OnCameraMoveStartedListener {
        /**
         * The reason code comes from the remote side and is passed through unchanged.
         */
        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
