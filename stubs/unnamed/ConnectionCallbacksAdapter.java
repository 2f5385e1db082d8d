// Stand-in for Play services' adapter of a GoogleApiClient's connection callbacks to a BaseGmsClient's
// (obfuscated; not served), flattened into package unnamed: hands each call on.
package unnamed;

import android.os.Bundle;

final class ConnectionCallbacksAdapter implements BaseServiceClient.ConnectionCallbacks {
    private final ClientBase.ConnectionCallbacks callbacks;

    ConnectionCallbacksAdapter(ClientBase.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        callbacks.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
