/*
 * Calls api.getSubscriberNumber with only the wrapped callback; unlike most commands here it
 * passes no app URL, and the parameters are unused.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class GetSubscriberNumberCommand extends OfflineMode {

	@Override
	public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
		initApi(headers);

		Callback apiCallback = createCallback(callback);

		api.getSubscriberNumber(apiCallback);
	}
}
