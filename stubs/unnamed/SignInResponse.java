// Stand-in for Play services' sign-in response (obfuscated; not served), flattened into package
// unnamed: the sign-in's result and, when it succeeded, the resolved account.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class SignInResponse {
    private final ConnectionResult connectionResult;
    private final ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public ResolveAccountResponse getResolveAccountResponse() {
        return resolveAccountResponse;
    }
}
