package unnamed;

import com.talvenia.selravio.client.error.U2FException;

/**
 * Interface for handling U2F requests.
 * 
 */
public interface U2fRequestHandler {

    /**
     * Processes the specified request and returns a corresponding response.
     * 
     * @param request
     *            the request.
     * @return the response bytes.
     * @throws U2FException
     *             if the request could not be handled.
     */
    byte[] handleRequest(final String request) throws U2FException;
}
