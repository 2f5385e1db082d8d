// Stand-in for the creator interface of Google Play services' maps module, flattened into package
// unnamed under this name: the delegates that MapsInitializer installs.
package unnamed;

import android.os.RemoteException;

final class MapsInitializerResult {
    private final LocalMapService service;

    MapsInitializerResult(LocalMapService service) {
        this.service = service;
    }

    ICameraUpdateFactoryDelegate getFactoryDelegate() throws RemoteException {
        return service;
    }

    Object getRenderer() throws RemoteException {
        return service;
    }
}
