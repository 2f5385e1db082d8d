/*
 * Builds CameraUpdate tokens by asking a statically installed remote factory delegate and wrapping
 * its reply. MapsInitializer.initialize must have called setDelegate first, and each
 * RemoteException is rethrown unchecked.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.strings.NativeBridge;

public final class CameraUpdateFactory {
    /**
     * Stays null until setDelegate runs, and every factory method reads it through getDelegate.
     */
    private static ICameraUpdateFactoryDelegate delegate;

    public static CameraUpdate newLatLng(LatLng latLng) {
        try {
            return new CameraUpdate(getDelegate().newLatLng(latLng));
        } catch (RemoteException e) {
            // Rethrowing as RuntimeRemoteException keeps the public methods free of a checked
            // throws clause.
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        try {
            return new CameraUpdate(getDelegate().newLatLngBounds(bounds, padding));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private static ICameraUpdateFactoryDelegate getDelegate() {
        // The delegate goes through Preconditions with a message, so a factory call made before
        // initialization is caught here.
        return Preconditions.checkNotNullWithMessage(delegate, NativeBridge.lookup(18269));
    }

    public static void setDelegate(ICameraUpdateFactoryDelegate newDelegate) {
        // Null is passed to Preconditions.checkNotNull, so setDelegate cannot clear the delegate
        // back to null.
        delegate = Preconditions.checkNotNull(newDelegate);
    }
}
