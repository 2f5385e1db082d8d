package unnamed;

/**
 * The REST client under the name that the app's tasks and screens use: ApiRestClient, with the
 * connectivity checks that they call statically. A base URL that a caller gives yields to the
 * setting DefaultSelravioConfiguration.defaultEndpoint when that is set; the run and the tests
 * point it at the bank's stand-in server.
 */
public class SelravioRestClient extends ApiRestClient {

    public SelravioRestClient(String baseUrl, String accessToken) {
        super(endpoint(baseUrl), accessToken);
    }

    public SelravioRestClient(String baseUrl, int certResId) {
        super(endpoint(baseUrl), certResId);
    }

    private static String endpoint(String baseUrl) {
        // A defaultEndpoint that is set always wins over the caller's baseUrl. Only when it is
        // null is baseUrl used.
        String configured = DefaultSelravioConfiguration.defaultEndpoint;
        return configured != null ? configured : baseUrl;
    }

    /**
     * Called when connectivity may have changed; true when a network is up, and the clients made
     * from then on reach the server.
     */
    public static boolean initClient() {
        // Makes the same check as isOnline.
        return isNetworkAvailable();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }
}
