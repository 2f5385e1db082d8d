/*
 * Requests only the first page of secure codes, page 0 with up to 50 entries, through
 * api.getSecureCodes3DPending. The state argument and one further argument are strings looked up
 * from NativeBridge by fixed index. The parameter list is not read.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import retrofit.Callback;

import app.strings.NativeBridge;

public class GetPendingSecureCodesCommand extends OfflineMode {

    private final String pendingFilter = NativeBridge.lookupString(1020);
    private final String pendingSort = NativeBridge.lookupString(1021);

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> p, Map<String, String> h) throws SelravioException {
        initApi(h);
        int limit = 50;
        int page = 0;
        String state = NativeBridge.lookupString(1022);
        Callback c = createCallback(callback);
        api.getSecureCodes3DPending(getAppUrl(), state, page, limit, NativeBridge.lookupString(1023), c);
    }
}
