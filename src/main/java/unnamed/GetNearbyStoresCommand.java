/*
 * Passes two Double parameters, latitude and then longitude, with the app URL to
 * api.getNearbyStores after initApi(headers). A parameter of another boxed type, such as Float,
 * throws ClassCastException before any request.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class GetNearbyStoresCommand extends OfflineMode {

	@Override
	public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
		initApi(headers);

		String appUrl = getAppUrl();
		Double latitude = (Double) parameters.get(0);
		Double longitude = (Double) parameters.get(1);
		Callback callbackApi = createCallback(callback);
		api.getNearbyStores(appUrl, latitude, longitude, callbackApi);
	}
}
