/*
 * Calls api.rejectSecureCode with the app URL, the String identifier from the first parameter and
 * a fixed string from NativeBridge index 1003, after initApi(headers).
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

import app.strings.NativeBridge;

public class RejectSecureCodeCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        Callback apiCallback = createCallback(callback);
        api.rejectSecureCode(this.getAppUrl(), (String) parameters.get(0), NativeBridge.lookupString(1003), apiCallback);
    }
}
