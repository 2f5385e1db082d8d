/*
 * Wraps the single String id from the first parameter in a TransferCartRejectBody and sends it to
 * api.rejectTransferCart with the app URL, after initApi(headers).
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.transfer.TransferCartRejectBody;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit.Callback;

public class RejectTransferCartCommand extends OfflineMode {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {
        initApi(headers);
        TransferCartRejectBody body = new TransferCartRejectBody();
        // The body's data is a one-element fixed-size list, so only one id is sent per call.
        body.setData(Arrays.asList((String) parameters.get(0)));
        Callback apiCallback = createCallback(callback);
        api.rejectTransferCart(getAppUrl(), body, apiCallback);
    }
}
