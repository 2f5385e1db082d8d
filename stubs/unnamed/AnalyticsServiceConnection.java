// Stand-in for the analytics library's connection to Google Play services' hit upload service, flattened into
// package unnamed under this name (the library is not served): that service is a host this device does not have,
// so the connection never binds and hands out no uploader; the hits go over the network instead.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class AnalyticsServiceConnection implements ServiceConnection {
    private final RemoteServiceManager owner;

    AnalyticsServiceConnection(RemoteServiceManager owner) {
        this.owner = owner;
    }

    /** The bound uploader, or null: none is ever bound. */
    public IEventUploader getUploader() {
        return null;
    }

    /**
     * The binder is dropped, unlike the library's connection, which keeps the service it is
     * handed. So getUploader stays null even if a bind completes.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
