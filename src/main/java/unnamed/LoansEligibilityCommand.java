/*
 * Asks for the user's loan eligibility; only the session is used, to initialize the API, and the
 * result goes to the created callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class LoansEligibilityCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.getLoansEligibility(getAppUrl(), createCallback(callback));
    }
}
