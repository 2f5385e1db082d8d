/*
 * Installs the remote camera-update factory and renderer once per process so map types can be
 * used.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.strings.NativeBridge;

public final class MapsInitializer {
    /**
     * Read and written only inside the synchronized initialize, so two threads cannot both install
     * delegates.
     */
    private static boolean initialized = false;

    // Installs the remote delegates once; returns 0 or the Play services error code
    public static synchronized int initialize(Context context) {
        Preconditions.checkNotNullWithMessage(context, NativeBridge.lookup(18276));
        // Once set, later calls return 0 at once. A failed attempt leaves the flag false, so the
        // next call tries again.
        if (!initialized) {
            MapsInitializerResult result;
            try {
                result = MapsInitializerFactory.create(context);
            } catch (GooglePlayServicesNotAvailableException e) {
                // The error code is returned rather than thrown.
                return e.errorCode;
            }

            try {
                CameraUpdateFactory.setDelegate(result.getFactoryDelegate());
                RendererRegistry.setRenderer(result.getRenderer());
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }

            // Set only after both delegates are installed, so a RemoteException between them
            // allows a full retry.
            initialized = true;
        }

        return 0;
    }
}
