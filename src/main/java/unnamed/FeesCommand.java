/*
 * Fetches fees without using params: it initializes the API from the session and passes only the
 * app URL and the created callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class FeesCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);
        api.getFees(getAppUrl(), createCallback(callback));
    }
}
