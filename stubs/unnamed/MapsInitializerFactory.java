// Stand-in for the loader of Google Play services' maps module (a host), flattened into package
// unnamed under this name: it hands MapsInitializer the local map service, which draws nothing.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class MapsInitializerFactory {
    private static final LocalMapService SERVICE = new LocalMapService();

    /**
     * Never throws; the real loader does without Play services.
     */
    static MapsInitializerResult create(Context context) throws GooglePlayServicesNotAvailableException {
        return new MapsInitializerResult(SERVICE);
    }

    /** The one map service of this process, which MapsInitializer installs. */
    public static LocalMapService service() {
        return SERVICE;
    }

    private MapsInitializerFactory() {
    }
}
