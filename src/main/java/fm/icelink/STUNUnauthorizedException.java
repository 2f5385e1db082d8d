/*
 * Error type derived from STUNException that holds an optional description plus nonce and realm
 * attributes; all four constructors delegate to the three-argument one, and the private setters
 * keep the values fixed once built.
 */
package fm.icelink;

public class STUNUnauthorizedException extends STUNException
{
    private static final long serialVersionUID = 1L;
    private STUNNonceAttribute _nonce;
    private STUNRealmAttribute _realm;

    public STUNUnauthorizedException() {
        // With no arguments, the description, nonce and realm all stay null.
        this(null, null, null);
    }

    public STUNUnauthorizedException(STUNNonceAttribute nonce, STUNRealmAttribute realm) {
        this(null, nonce, realm);
    }

    public STUNUnauthorizedException(String description) {
        this(description, null, null);
    }

    public STUNUnauthorizedException(String description, STUNNonceAttribute nonce, STUNRealmAttribute realm) {
        super(description);

        setNonce(nonce);
        setRealm(realm);
    }

    private void setNonce(STUNNonceAttribute value) {
        _nonce = value;
    }

    private void setRealm(STUNRealmAttribute value) {
        _realm = value;
    }

    public STUNNonceAttribute getNonce() {
        return _nonce;
    }

    public STUNRealmAttribute getRealm() {
        return _realm;
    }
}
