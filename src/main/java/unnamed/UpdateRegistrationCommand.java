/*
 * Sends the String from the first parameter and the Registration from the second to
 * api.updateCustomerRegistration, with the app URL and a fixed string from NativeBridge index
 * 1638.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.customer.Registration;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

import app.strings.NativeBridge;

public class UpdateRegistrationCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        String appUrl = getAppUrl();
        // The content-type argument is passed as an explicit null.
        String contentType = null;
        Callback callbackApi = createCallback(callback);
        api.updateCustomerRegistration(appUrl,
                contentType,
                NativeBridge.lookupString(1638),
                (String) parameters.get(0), (Registration) parameters.get(1), callbackApi);
    }
}
