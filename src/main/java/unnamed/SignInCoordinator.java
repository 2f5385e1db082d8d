/*
 * Runs one sign-in attempt at a time. startSignIn builds a new sign-in client with this object as
 * its connection and failure listener, and connects it only when the settings require some scopes.
 * Once connected, it requests account access. The response arrives through onSignInResponse and is
 * posted to the handler, where handleSignInResponse reports to the stored callbacks and
 * disconnects the client. callbacks is set by startSignIn, which must run before any of these
 * paths.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInOptions;

import java.util.Set;

import app.strings.NativeBridge;

public final class SignInCoordinator
        extends SignInClientBase
        implements ClientBase.ConnectionCallbacks, ClientBase.OnConnectionFailedListener {

  private final Context context;
  private final Handler handler;

  private static Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> DEFAULT_BUILDER = SignInClientFactory.DEFAULT_BUILDER;

  private final Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
  private ClientSettings settings;
  private Set<Scope> scopes;
  private SignInClient client;
  /**
   * Package-visible so FailConnectionRunnable can report through it; replaced on each startSignIn.
   */
  SignInCallbacks callbacks;

  public SignInCoordinator(Context context, Handler handler, ClientSettings clientSettings) {
    this(context, handler, clientSettings, DEFAULT_BUILDER);
  }

  public SignInCoordinator(
          Context context,
          Handler handler,
          ClientSettings clientSettings,
          Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> clientBuilder
  ) {
    this.context = context;
    this.handler = handler;
    this.settings = Preconditions.checkNotNullWithMessage(
            clientSettings,
            NativeBridge.lookup(2337)
    );
    // Read once at construction; null or empty scopes make startSignIn fail at once instead of
    // connecting.
    this.scopes = clientSettings.getRequiredScopes();
    this.clientBuilder = clientBuilder;
  }

  final void handleSignInResponse(SignInResponse response) {
    ConnectionResult result = response.getConnectionResult();
    // Every branch disconnects the client after reporting, so a response ends the attempt.
    if (!result.isSuccess()) {
      callbacks.onSignInFailure(result);
      this.client.disconnect();
      return;
    }
    ResolveAccountResponse resolvedResponse = response.getResolveAccountResponse();
    ConnectionResult resolved = resolvedResponse.getConnectionResult();
    // Success needs both the outer result and the resolved-account result to succeed.
    if (resolved.isSuccess()) {
      callbacks.onSignInSuccess(resolvedResponse.getAccountAccessor(), this.scopes);
      this.client.disconnect();
      return;
    }
    String tag = NativeBridge.lookup(2338);
    String resolvedString = String.valueOf(resolved);
    // Reserves 48 characters for the fixed prefix plus the result text; this only sizes the
    // builder.
    int length = String.valueOf(resolvedString).length() + 48;
    Log.wtf(
            tag,
            new StringBuilder(length)
                    .append(NativeBridge.lookup(2339))
                    .append(resolvedString)
                    .toString(),
            new Exception()
    );
    callbacks.onSignInFailure(resolved);
    this.client.disconnect();
  }

  public final void disconnect() {
    if (this.client != null) {
      this.client.disconnect();
    }
  }

  @Override
  public final void onConnectionSuspended(int flag) {
    // A suspended connection drops the client without notifying the callbacks.
    this.client.disconnect();
  }

  @Override
  public final void onConnected(Bundle bundle) {
    this.client.requestAccountAccess(this);
  }

  public final void startSignIn(SignInCallbacks callbacks) {
    // An earlier client is disconnected first, so only the newest attempt stays connected.
    SignInClient signInClient = this.client;
    if (signInClient != null) {
      signInClient.disconnect();
    }
    // The session id is this coordinator's identity hash, set in the settings before the client is
    // built from them.
    this.settings.setSessionId(Integer.valueOf(System.identityHashCode(this)));
    this.client = this.clientBuilder.build(
            this.context,
            this.handler.getLooper(),
            this.settings,
            this.settings.getSignInOptions(),
            this,
            this
    );
    this.callbacks = callbacks;
    // The failure is posted rather than delivered directly, so it reaches the callbacks after
    // startSignIn returns.
    if (this.scopes == null || this.scopes.isEmpty()) {
      this.handler.post(new FailConnectionRunnable(this));
    } else {
      this.client.connect();
    }
  }

  @Override
  public final void onSignInResponse(SignInResponse response) {
    // Handing off moves response handling onto the handler's looper, the same looper the client
    // was built with.
    this.handler.post(new SignInResponseRunnable(this, response));
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    this.callbacks.onSignInFailure(result);
  }
}
