// Stand-in for Google Play services' GoogleApiClient, flattened into package unnamed under this
// name: a client of the services' APIs, with the looper its callbacks run on and the callback
// interfaces of its connection.
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public abstract class ClientBase {
    /** Told when the connection is up, or suspended. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when connecting failed. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** The looper the client's callbacks run on: the main looper unless a subclass says otherwise. */
    public Looper getLooper() {
        // GoogleApiClient itself throws UnsupportedOperationException here instead.
        return Looper.getMainLooper();
    }
}
