package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for the Play services sign-in client (obfuscated cai, not served at the app's version)
 * that ClientBuilder builds: it holds what it was built with; the sign-in service is not rebuilt.
 */
public final class cai implements bff.f {

    final Context context;
    final Looper looper;
    final bij clientSettings;
    final bfi.a connectionCallbacks;
    final bfi.b connectionFailedListener;

    public cai(Context context, Looper looper, bij clientSettings, bfi.a connectionCallbacks,
               bfi.b connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }
}
