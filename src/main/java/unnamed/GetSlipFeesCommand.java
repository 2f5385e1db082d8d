/*
 * Requests fees through api.getSlipFees for the String slip id in the first parameter, with an
 * Integer TTL taken from the second. A null second parameter passes the cast and is sent as null.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class GetSlipFeesCommand extends OfflineMode {

	@Override
	public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
		initApi(headers);

		String appUrl = getAppUrl();
		String slipId = (String) parameters.get(0);
		Integer customTTL = (Integer) parameters.get(1);
		Callback callbackApi = createCallback(callback);

		api.getSlipFees(appUrl, slipId, customTTL, callbackApi);
	}
}
