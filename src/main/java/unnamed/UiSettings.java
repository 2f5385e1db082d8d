/*
 * Map UI switches forwarded to a remote IUiSettingsDelegate, with each RemoteException rethrown as
 * RuntimeRemoteException. GoogleMap.getUiSettings builds one per map and caches it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class UiSettings {
    private final IUiSettingsDelegate delegate;

    UiSettings(IUiSettingsDelegate delegate) {
        // Not null-checked here.
        this.delegate = delegate;
    }

    public final void setZoomControlsEnabled(boolean enabled) {
        try {
            this.delegate.setZoomControlsEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setCompassEnabled(boolean enabled) {
        try {
            this.delegate.setCompassEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
        try {
            this.delegate.setMyLocationButtonEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
