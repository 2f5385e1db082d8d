/*
 * Registers a new customer. In place of the app URL, it authorizes with credentials that
 * ResponseUtils.encodeCredentials builds from two NativeBridge strings, and it sends the
 * Registration found at params index 0.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.customer.Registration;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;
import unnamed.ApiCallbacks.ResultCallback;

public class CustomerCreateCommand extends OfflineMode {
    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        String credentials = ResponseUtils.encodeCredentials(NativeBridge.getString(16606), NativeBridge.getString(16607));
        api.createCustomer(
                credentials,
                (Registration) params.get(0),
                createCallback(callback)
        );
    }
}
