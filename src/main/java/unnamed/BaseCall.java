package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

/**
 * Base of the app's API calls (commands and actions) that ApiCallDispatcher runs: execute sends
 * the request and hands the parsed answer, or the error, to the callback.
 */
public abstract class BaseCall {

    /**
     * Results and errors go to the callback; a failure may instead be thrown as SelravioException.
     */
    public abstract void execute(ApiCallbacks.ResultCallback callback, List<Object> params, Map<String, String> headers) throws SelravioException;
}
