/*
 * Sends the first parameter, cast to String, to api.checkIban together with getAppUrl().
 * initApi(headers) runs before api is touched, and the outcome reaches callback through
 * createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class CheckIbanCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);

        String iban = (String) parameters.get(0);

        Callback apiCallback = createCallback(callback);
        api.checkIban(this.getAppUrl(), iban, apiCallback);
    }
}
