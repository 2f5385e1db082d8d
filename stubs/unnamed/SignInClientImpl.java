package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for the Play services sign-in client (obfuscated cai at the app's version; the served
 * com.google.android.gms.signin.internal.SignInClientImpl is built with other arguments)
 * that ClientBuilder builds: it holds what it was built with; the sign-in service is not rebuilt.
 */
public final class SignInClientImpl implements bff.f {

    final Context context;
    final Looper looper;
    final bij clientSettings;
    final bfi.a connectionCallbacks;
    final bfi.b connectionFailedListener;

    public SignInClientImpl(Context context, Looper looper, bij clientSettings, bfi.a connectionCallbacks,
                            bfi.b connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }
}
