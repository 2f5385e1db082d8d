/*
 * Calls api.postIdentification with the app URL and a fixed string from NativeBridge index 1616
 * after initApi(headers). The caller's parameters are not read, and createCallback relays the
 * outcome.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

import app.strings.NativeBridge;

public class PostIdentificationCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        String appUrl = getAppUrl();
        Callback callbackApi = createCallback(callback);
        api.postIdentification(appUrl, NativeBridge.lookupString(1616), callbackApi);
    }
}
