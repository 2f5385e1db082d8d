/*
 * Carries the username, realm and relay operation for a relay authentication event; the
 * constructor stores all three through private setters, so outside code can only read them after
 * construction.
 */
package fm.icelink;

/**
 * The relay authentication event data.
 */
public class RelayAuthenticateArgs {

    /**
     * Constructs a RelayAuthenticateArgs.
     */
    public RelayAuthenticateArgs(String username, String realm, RelayOperation operation) {
        setUsername(username);
        setRealm(realm);
        setOperation(operation);
    }

    private void setOperation(RelayOperation value) {

        _operation = value;

    }

    private void setRealm(String value) {

        _realm = value;

    }

    private void setUsername(String value) {

        _username = value;

    }

    /**
     * Gets the relay operation.
     */
    public RelayOperation getOperation() {

        return _operation;

    }

    /**
     * Gets the realm.
     */
    public String getRealm() {

        return _realm;

    }

    /**
     * Gets the username.
     */
    public String getUsername() {

        return _username;

    }

    /**
     * Any of these fields may be null, since the constructor stores its arguments without checking
     * them.
     */
    private RelayOperation _operation;

    private String         _realm;

    private String         _username;

}
