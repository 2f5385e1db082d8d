// Stand-in for Play services' adapter of a GoogleApiClient's failure listener to a BaseGmsClient's
// (obfuscated; not served), flattened into package unnamed: hands the call on.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailedAdapter implements BaseServiceClient.ConnectionFailedListener {
    private final ClientBase.OnConnectionFailedListener listener;

    ConnectionFailedAdapter(ClientBase.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
