package unnamed;

/**
 * An API request's listener, under the name its callers use: the same two answers as
 * {@link ApiCallbacks.ResultCallback}, which the controllers take.
 */
public class ApiRequest {

    /**
     * Adds nothing, so an implementation can be passed wherever a ResultCallback is taken.
     */
    public interface AsyncRequestListener extends ApiCallbacks.ResultCallback {
    }
}
