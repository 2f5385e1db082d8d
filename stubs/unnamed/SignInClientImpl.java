package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Stand-in for the Play services sign-in client (obfuscated cai at the app's version; the served
 * com.google.android.gms.signin.internal.SignInClientImpl is built with other arguments)
 * that ClientBuilder builds: it holds what it was built with; the sign-in service is not rebuilt.
 */
public final class SignInClientImpl implements bff.f {

    final Context context;
    final Looper looper;
    final ClientSettings clientSettings;
    final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    public SignInClientImpl(Context context, Looper looper, ClientSettings clientSettings,
                            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }
}
