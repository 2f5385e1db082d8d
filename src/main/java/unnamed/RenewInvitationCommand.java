/*
 * Calls api.renewInvitation with the app URL, the String id from the first parameter and an option
 * string looked up from NativeBridge index 1750 on each call. initApi(headers) runs first, and
 * createCallback relays the result.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

import app.strings.NativeBridge;

public class RenewInvitationCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);
        String appUrl = getAppUrl();
        String id = (String) parameters.get(0);
        String invitationOption = NativeBridge.lookupString(1750);
        Callback callbackApi = createCallback(callback);

        api.renewInvitation(appUrl, id, invitationOption, callbackApi);
    }
}
