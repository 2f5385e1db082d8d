/*
 * Builds a Retrofit RestAdapter for a looked-up base URL using the base class's client, with
 * logging turned off.
 */
package unnamed;

import retrofit.RestAdapter;

import app.strings.NativeBridge;

public class RetrofitService extends BaseRestClient {

    public RetrofitService() {
        super(NativeBridge.lookup(15410), R.string.retrofitClient);
        // The username argument is not used by configure.
        configure(null);
    }

    @Override
    protected void configure(String username) {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(this.client)
                .setLogLevel(RestAdapter.LogLevel.NONE);
        this.restAdapter = builder.build();
    }
}
