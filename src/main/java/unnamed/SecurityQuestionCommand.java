/*
 * Fetches the current security question for the value at params index 0. It authorizes with
 * buildAuthHeader() rather than getAppUrl().
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class SecurityQuestionCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.getCurrentSecurityQuestion(
                buildAuthHeader(),
                (String) params.get(0),
                createCallback(callback)
        );
    }
}
