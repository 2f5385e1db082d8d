// Stand-in for Play services' sign-in API holder (obfuscated; not served), flattened into package
// unnamed: its default client builder. Play services' sign-in service is a host that can't be had: the
// client it builds fails to connect with SERVICE_MISSING, on the client's looper, and answers a request
// for account access with the same result.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.SignInOptions;

final class SignInClientFactory {
    static final Api.AbstractClientBuilder<SignInClient, SignInOptions> DEFAULT_BUILDER =
            new Api.AbstractClientBuilder<SignInClient, SignInOptions>() {
                @Override
                public SignInClient build(Context context, Looper looper, ClientSettings settings, SignInOptions options,
                        ClientBase.ConnectionCallbacks callbacks, final ClientBase.OnConnectionFailedListener failedListener) {
                    final Handler handler = new Handler(looper);
                    return new SignInClient() {
                        @Override
                        public void connect() {
                            handler.post(() -> failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
                        }

                        @Override
                        public void disconnect() {
                        }

                        @Override
                        public void requestAccountAccess(SignInClientBase response) {
                            // Answers synchronously here, on the caller's thread; Play services
                            // answers later through the sign-in service's callback.
                            response.onSignInResponse(new SignInResponse(new ConnectionResult(ConnectionResult.SERVICE_MISSING), null));
                        }
                    };
                }
            };

    private SignInClientFactory() {
    }
}
