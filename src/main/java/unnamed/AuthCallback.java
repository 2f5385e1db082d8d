package unnamed;

import com.talvenia.selravio.client.error.SelravioAuthenticationClientException;

/**
 * Callback interface to return values or an exception to the caller object.
 * 
 * @param <E>
 *            the generic type of the callback to pass in.
 */
public interface AuthCallback<E> {

    /**
     * Called when the result has been computed.
     * 
     * @param value
     *            the result object.
     */
    void onSuccess(final E value);

    /**
     * Called when computing the result failed. The specified exception
     * describes the error.
     * 
     * @param ex
     *            the exception that occurred.
     */
    void onError(final SelravioAuthenticationClientException ex);
}
