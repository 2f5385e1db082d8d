// Stand-in for Play services' ClientSettings, flattened into package unnamed (the callers use names the
// served com.google.android.gms.common.internal.ClientSettings does not have): what a client is set up
// with: the account, the scopes, the sign-in options and the caller's name.
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInOptions;

import java.util.Set;

public final class ClientSettings {
    private final Account account;
    private final Set<Scope> requiredScopes;
    private final Set<Scope> requestedScopes;
    private final SignInOptions signInOptions;
    private final String clientInfo;
    private Integer sessionId;

    public ClientSettings(Account account, Set<Scope> requiredScopes, Set<Scope> requestedScopes,
            SignInOptions signInOptions, String clientInfo) {
        this.account = account;
        this.requiredScopes = requiredScopes;
        this.requestedScopes = requestedScopes;
        this.signInOptions = signInOptions;
        this.clientInfo = clientInfo;
    }

    public Account getAccount() {
        return account;
    }

    public Set<Scope> getRequiredScopes() {
        return requiredScopes;
    }

    public Set<Scope> getRequestedScopes() {
        return requestedScopes;
    }

    public SignInOptions getSignInOptions() {
        return signInOptions;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    /** The sign-in session this client belongs to. */
    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
