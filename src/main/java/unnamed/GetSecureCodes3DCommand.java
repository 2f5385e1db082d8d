/*
 * Fetches one secure code by the String identifier in the first parameter through
 * api.getOneSecureCodes3D, calling initApi first and relaying results through createCallback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class GetSecureCodes3DCommand extends OfflineMode {

	@Override
	public void execute(ApiCallbacks.ResultCallback callback, List<Object> p, Map<String, String> h) throws SelravioException {
		initApi(h);

		String appUrl = getAppUrl();
		Callback callbackApi = createCallback(callback);

		api.getOneSecureCodes3D(appUrl, (String) p.get(0), callbackApi);
	}
}
