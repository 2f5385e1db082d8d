/*
 * Asks api.getSecurityQuestions for its result using only the app URL; the parameters are ignored,
 * and initApi(headers) runs before the call.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class GetSecurityQuestionsCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);
        String appUrl = getAppUrl();
        Callback callbackApi = createCallback(callback);

        api.getSecurityQuestions(appUrl, callbackApi);
    }
}
