/*
 * An immutable options value for a Play services API that takes optional options. Every instance,
 * including the shared DEFAULT, returns false from its four boolean getters and null from its two
 * String and two Long getters, because the constructor assigns constants. The static block creates
 * DEFAULT once when the class loads, and the getters only read final fields.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class AuthOptions implements Api.ApiOptions.Optional {
    /**
     * Built once in the static initializer; callers share this instance because the private
     * constructor keeps them from making their own.
     */
    public static final AuthOptions DEFAULT;
    private final String account;
    private final boolean cacheEnabled;
    /**
     * A boxed Long, so null can mean no value; in every instance it is null.
     */
    private final Long expiryMillis;
    private final Long issuedMillis;
    private final boolean signedIn;
    private final String token;
    private final boolean verifyEnabled;
    private final boolean fallbackEnabled;

    static {
        new Builder();
        DEFAULT = new AuthOptions(false, false, null, false, null, false, null, null);
    }

    // The arguments are ignored; every instance holds the default values.
    private AuthOptions(boolean fallbackEnabled, boolean cacheEnabled, String token, boolean verifyEnabled, String account, boolean signedIn, Long expiryMillis, Long issuedMillis) {
        this.fallbackEnabled = false;
        this.cacheEnabled = false;
        this.token = null;
        this.verifyEnabled = false;
        this.signedIn = false;
        this.account = null;
        this.expiryMillis = null;
        this.issuedMillis = null;
    }

    public final boolean getFallbackEnabled() {
        return this.fallbackEnabled;
    }

    public final boolean getCacheEnabled() {
        return this.cacheEnabled;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean getVerifyEnabled() {
        return this.verifyEnabled;
    }

    public final String getAccount() {
        return this.account;
    }

    public final boolean getSignedIn() {
        return this.signedIn;
    }

    public final Long getExpiryMillis() {
        return this.expiryMillis;
    }

    public final Long getIssuedMillis() {
        return this.issuedMillis;
    }

    public static final class Builder {
    }
}
