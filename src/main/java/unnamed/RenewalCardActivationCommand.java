/*
 * Activates a renewal card. The second argument joins the host, two NativeBridge strings and a
 * session value looked up by a NativeBridge-string key; another NativeBridge string and the String
 * at params index 0 follow.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;
import unnamed.ApiCallbacks.ResultCallback;

public class RenewalCardActivationCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.activateRenewalCard(
                getAppUrl(),
                host + NativeBridge.getString(16413) + NativeBridge.getString(16414) + session.get(NativeBridge.getString(16415)),
                NativeBridge.getString(16416),
                (String) params.get(0),
                createCallback(callback));
    }
}
