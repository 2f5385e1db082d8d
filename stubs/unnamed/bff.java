package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Stand-in for the Play services API descriptor (obfuscated bff, not served at the app's version):
 * a builds an API's client, f is a built client, d marks an API's options and d.e its optional
 * kind (what AuthOptions is).
 */
public final class bff {

    private bff() {
    }

    public abstract static class a {
        public abstract f a(Context context, Looper looper, ClientSettings clientSettings, Object options,
                            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }

    public interface f {
    }

    public interface d {
        interface e extends d {
        }
    }
}
