/*
 * Posts the PostInternalTransfer object from the first parameter through
 * api.postInternalTransfers, with the app URL and the inherited host value in the public-key
 * position; initApi(headers) runs first.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class PostInternalTransferCommand extends OfflineMode {

	@Override
	public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
		initApi(headers);

		String publicKey = host;
		String appUrl = getAppUrl();
		Callback callbackApi = createCallback(callback);

		api.postInternalTransfers(appUrl, publicKey, (PostInternalTransfer) parameters.get(0), callbackApi);
	}
}
