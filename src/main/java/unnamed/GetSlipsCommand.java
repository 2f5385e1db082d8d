/*
 * Lists slips through api.getSlipsBy, passing a status string looked up from NativeBridge index
 * 1759 on each call; the parameters are not read. initApi(headers) runs before the request.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

import app.strings.NativeBridge;

public class GetSlipsCommand extends OfflineMode {

	private final String statusFilter = NativeBridge.lookupString(1758);

	@Override
	public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
		initApi(headers);
		String appUrl = getAppUrl();
		String status = NativeBridge.lookupString(1759);
		Callback callbackApi = createCallback(callback);

		api.getSlipsBy(appUrl, status, callbackApi);
	}
}
