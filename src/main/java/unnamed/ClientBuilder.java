/*
 * Factory for an API client: buildClient returns a new SignInClientImpl wired to the given
 * context, looper, client settings and connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class ClientBuilder extends Api.AbstractClientBuilder<Api.Client, Object> {
    /**
     * Each call builds a separate client; nothing is cached between calls.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The obj argument is not passed on to SignInClientImpl; only the other five are.
        return new SignInClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
