/*
 * Forwards two positional String parameters, question and then header, to
 * api.createSecurityQuestion along with the app URL. initApi(headers) runs before api is read, and
 * a missing second parameter throws IndexOutOfBoundsException before any request.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class CreateSecurityQuestionCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);
        String appUrl = getAppUrl();
        String question = (String) parameters.get(0);
        String header = (String) parameters.get(1);
        Callback callbackApi = createCallback(callback);

        api.createSecurityQuestion(appUrl, question, header, callbackApi);
    }
}
