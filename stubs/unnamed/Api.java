// Stand-in for Play services' Api as SignInCoordinator calls it, flattened into package unnamed: its
// client builder's build(...) takes the flattened ClientSettings and ClientBase callbacks, which the
// served com.google.android.gms.common.api.Api (buildClient) does not. The other files import the
// served Api.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class Api {
    private Api() {
    }

    /** Builds an API's client for the given settings and options. */
    public abstract static class AbstractClientBuilder<T, O> {
        public abstract T build(Context context, Looper looper, ClientSettings settings, O options,
                ClientBase.ConnectionCallbacks callbacks, ClientBase.OnConnectionFailedListener failedListener);
    }
}
