package unnamed;

import java.io.IOException;
import java.util.Collections;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * The HTTP client that BaseRestClient uses in place of the network when its build says so: one
 * instance for the process. It has no answers of its own; each request gets 501 with its URL, so a
 * call made in that mode fails through the client's error handler instead of reaching a server.
 */
public class MockClient implements Client {

    private static MockClient instance;

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized MockClient getInstance() {
        if (instance == null) {
            instance = new MockClient();
        }
        return instance;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Status 501 with a null body makes every call fail; the URL is kept so the error names
        // the request.
        return new Response(request.getUrl(), 501, "Not Implemented", Collections.<Header>emptyList(), null);
    }
}
