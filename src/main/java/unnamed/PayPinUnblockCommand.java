/*
 * Unblocks the pay PIN for the id at params index 0. It passes the inherited url field rather than
 * host, along with a NativeBridge string.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;
import unnamed.ApiCallbacks.ResultCallback;

public class PayPinUnblockCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.unblockPayPin(getAppUrl(), url, (String) params.get(0), NativeBridge.getString(16507), createCallback(callback));
    }
}
