package unnamed;

import com.talvenia.selravio.client.configuration.SelravioConfiguration;

/**
 * Configuration holding the client credentials, keys and urls.
 * 
 */
public class CustomSelravioConfiguration extends SelravioConfiguration {

    /**
     * The key, secret and redirect URI are fixed once the object is built. The access token is not
     * final and has no getter in this class.
     */
    private final String apiKey;

    private final String apiSecret;

    private final String redirectUri;

    private String accessToken;

    /** The credentials of the login in progress, set by LoginInteractor before each call. */
    private String telephone;

    private String password;

    /**
     * Initializes the actual SelravioConfiguration object with the given
     * attributes.
     * 
     * @param clientId
     *            the client identifier.
     * @param clientSecret
     *            the client secret.
     * @param serverUrl
     *            the server URL.
     * @param apiKey
     *            the additional API key.
     * @param accessToken
     *            the access token.
     * @param redirectUri
     *            the redirect URI.
     * @param apiSecret
     *            the additional API secret.
     * @param logging
     *            the logging setting.
     */
    public CustomSelravioConfiguration(final String clientId,
            final String clientSecret, final String serverUrl,
            final String apiKey, final String accessToken,
            final String redirectUri, final String apiSecret,
            final LogsApi logging) {
        // The inherited fields serverUrl, clientSecret, clientId and logging are assigned
        // directly, with no null checks on any argument.
        this.serverUrl = serverUrl;
        this.clientSecret = clientSecret;
        this.clientId = clientId;
        this.apiKey = apiKey;
        this.accessToken = accessToken;
        this.apiSecret = apiSecret;
        this.redirectUri = redirectUri;
        this.logging = logging;
    }

    /**
     * Getter method for the API key.
     * 
     * @return the API key.
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * Returns the API secret that was passed in, as set once by the constructor.
     */
    public String getApiSecret() {
        return apiSecret;
    }

    /**
     * Getter method for the redirect URI.
     * 
     * @return the configured redirect URI.
     */
    public String getRedirectUri() {
        return redirectUri;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
