package unnamed;

import com.talvenia.selravio.client.configuration.SelravioConfiguration;
import com.talvenia.selravio.client.protocols.APIDefinition;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * Provides a base class for automatically creating the Retrofit rest adapters.
 * It also helps to create the final API objects used to directly communicate
 * with the server.
 * 
 */
public abstract class ApiClientBase {

    /**
     * Internal client used for talking to the server.
     */
    protected Client client;

    /**
     * Internal factory used for creating the final API clients.
     */
    protected RestAdapter restAdapter;

    /**
     * Configuration object that supplies the endpoint and the log level.
     */
    protected SelravioConfiguration configuration;

    /**
     * Internal error handler used for errors that occur during a request.
     */
    private final ErrorHandler errorHandler;

    /**
     * Instantiates the internal client and your configuration and builds the
     * internal Rest Adapter for later API use.
     * 
     * @param client
     *            HTTP client implementation to use.
     * @param configuration
     *            the configuration with endpoint and log level.
     * @param errorHandler
     *            the error handler to use for defining a central error handling
     *            for requests.
     */
    public ApiClientBase(final Client client,
            final SelravioConfiguration configuration,
            final ErrorHandler errorHandler) {
        // Fields must be assigned before buildRestAdapter, because it reads configuration, client
        // and errorHandler. A subclass that overrides buildRestAdapter runs before its own fields
        // are initialised.
        this.client = client;
        this.configuration = configuration;
        this.errorHandler = errorHandler;
        buildRestAdapter();
    }

    /**
     * Create an API implementation from the base API interface given the
     * internal rest adapter already configured for communication.
     * 
     * @param api
     *            the API interface class for which to create an implementation.
     * @return the generated API implementation for the given API interface
     *         class and using the internal configured rest adapter.
     */
    public APIDefinition createApi(Class<APIDefinition> api) {
        // The parameter type allows only APIDefinition itself, so no other interface can be passed
        // here.
        return this.restAdapter.create(api);
    }

    /**
     * Internal method for building up the internal rest adapter with the
     * endpoint, client, error handler and log level.
     */
    protected void buildRestAdapter() {
        // The endpoint is the configuration's server URL, or the setting
        // DefaultSelravioConfiguration.defaultEndpoint when that is set. Calling this method
        // again replaces restAdapter, but APIs already created keep the old adapter.
        String endpoint = DefaultSelravioConfiguration.defaultEndpoint;
        this.restAdapter = new RestAdapter.Builder()
                .setEndpoint(endpoint != null ? endpoint : configuration.getServerUrl())
                .setClient(this.client)
                .setErrorHandler(errorHandler)
                .setLogLevel(configuration.getLogLevel()).build();
    }
}
