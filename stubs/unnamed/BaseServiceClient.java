// Stand-in for Play services' BaseGmsClient (its flattened form takes the flattened ConnectionManager and
// availability checker, which the served one does not), flattened into package unnamed: the base of a
// client of a remote Play services service, with the members ServiceClient calls. The service is a host
// that can't be had here.
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class BaseServiceClient<T extends IInterface> {
    /** Told when the connection is up, or suspended. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when connecting failed. */
    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Every argument is dropped, where BaseGmsClient keeps them to connect with.
     */
    protected BaseServiceClient(Context context, Looper looper, ConnectionManager connectionManager,
            DefaultAvailabilityChecker availabilityChecker, int clientId, ConnectionCallbacks callbacks,
            ConnectionFailedListener failedListener, String clientInfo) {
    }

    /** The lowest Play services version the client works with: the one the app was built for. */
    public int getMinApkVersion() {
        return AvailabilityChecker.VERSION_CODE;
    }

    /** The account the client acts for; none unless a subclass has one. */
    public Account getAccount() {
        return null;
    }

    /** The scopes the client asks for; none unless a subclass has some. */
    protected Set<Scope> getScopes() {
        return Collections.emptySet();
    }
}
