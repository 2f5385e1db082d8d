/*
 * Requests the available cards through the inherited API client; only the indexed execute does
 * work, and the three-argument execute is empty.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class AvailableCardsCommand extends IndexedApiCall {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> sessionParams) throws SelravioException {

    }

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> sessionParams, int index) throws SelravioException {
        // Only index 0 initializes the API from the session parameters; later indexes rely on an
        // earlier index-0 call on the same instance.
        if (index == 0) {
            initApi(sessionParams);
        }

        api.getAvailableCards(getAppUrl(), createCallback(callback));
    }
}
