/*
 * Deactivates the overdraft whose id is params index 0, sending it with the app URL, the host and
 * a NativeBridge string; the outcome reaches the caller through the callback from createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;
import unnamed.ApiCallbacks.ResultCallback;

public class OverdraftDeactivateCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.deactivateOverdraft(
                getAppUrl(),
                host,
                (String) params.get(0),
                NativeBridge.getString(16575),
                createCallback(callback)
        );
    }
}
