/*
 * Calls api.deleteStandingOrder with the app URL, the inherited host value as public key and the
 * first parameter as a String identifier, after initApi(headers); createCallback wraps the
 * caller's callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class DeleteStandingOrderCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        String publicKey = host;
        String appUrl = getAppUrl();
        Callback callbackApi = createCallback(callback);

        api.deleteStandingOrder(appUrl, publicKey, (String) parameters.get(0), callbackApi);
    }
}
