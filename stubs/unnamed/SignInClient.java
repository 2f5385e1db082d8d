// Stand-in for Play services' sign-in client interface (obfuscated; not served), flattened into package
// unnamed: the members SignInCoordinator calls.
package unnamed;

public interface SignInClient {
    void connect();

    void disconnect();

    /** Asks the sign-in service for account access; the answer goes to the callbacks. */
    void requestAccountAccess(SignInClientBase callbacks);
}
