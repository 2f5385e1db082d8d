/*
 * Posts the CreateSlipBodyDTO from the first parameter through api.createASlip, with the app URL
 * and the inherited host value in the public-key position. initApi(headers) runs first, and
 * createCallback relays the outcome.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.slip.CreateSlipBodyDTO;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class CreateSlipCommand extends OfflineMode {

	@Override
	public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
		initApi(headers);

		String publicKey = host;
		Callback callbackApi = createCallback(callback);
		api.createASlip(getAppUrl(), publicKey, (CreateSlipBodyDTO) parameters.get(0), callbackApi);
	}
}
