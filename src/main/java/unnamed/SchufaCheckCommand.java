/*
 * Starts a Schufa check with only the app URL after initializing the API from the session, leaving
 * params unused; the callback from createCallback relays the result.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class SchufaCheckCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.checkSchufa(
                getAppUrl(),
                createCallback(callback)
        );
    }
}
