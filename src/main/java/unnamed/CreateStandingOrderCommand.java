/*
 * Sends the CreateStandingOrderBody from the first parameter to api.createStandingOrder after
 * initApi(headers), and relays results through createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.standingorders.CreateStandingOrderBody;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class CreateStandingOrderCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        // The inherited host field fills the argument slot named publicKey, as it does in the
        // slip, delete and transfer commands.
        String publicKey = host;
        String appUrl = getAppUrl();
        Callback callbackApi = createCallback(callback);

        api.createStandingOrder(appUrl, publicKey, (CreateStandingOrderBody) parameters.get(0), callbackApi);
    }
}
