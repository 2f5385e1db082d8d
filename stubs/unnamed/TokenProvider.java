// Stand-in for firebase-iid's channel interface to the instance-id service (not served at a version
// whose names fit), flattened into package unnamed: what RegistrationClient implements.
package unnamed;

public interface TokenProvider {
    boolean isAvailable();

    boolean hasImplementation();

    Task<String> getToken(String authorizedEntity, String instanceId, String scope, String subtype);

    Task<Void> deleteInstanceId(String token, String senderId);

    Task<Void> registerScope(String token, String senderId, String scopeId);

    Task<Void> unregisterScope(String token, String senderId, String scopeId);
}
