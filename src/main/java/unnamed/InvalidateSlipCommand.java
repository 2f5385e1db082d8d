/*
 * Sends the String slip id from the first parameter and the app URL to api.invalidateASlip after
 * initApi(headers), relaying the outcome through createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class InvalidateSlipCommand extends OfflineMode {

	@Override
	public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
		initApi(headers);
		String appUrl = getAppUrl();
		String slipId = (String) parameters.get(0);
		Callback callbackApi = createCallback(callback);

		api.invalidateASlip(appUrl, slipId, callbackApi);
	}
}
