/*
 * Calls api.confirmSecureCode with the app URL, the String identifier from the first parameter and
 * a fixed NativeBridge string at index 853. initApi(headers) comes first, and createCallback
 * relays the result.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

import app.strings.NativeBridge;

public class ConfirmSecureCodeCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        Callback apiCallback = createCallback(callback);
        api.confirmSecureCode(this.getAppUrl(), (String) parameters.get(0), NativeBridge.lookupString(853), apiCallback);
    }
}
