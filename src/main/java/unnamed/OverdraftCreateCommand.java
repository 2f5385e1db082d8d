/*
 * Opens an overdraft: after initializing the API from the session, it posts the
 * CreateOverdraftBody at params index 0 with the app URL and host and reports through the created
 * callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.products.overdrafts.CreateOverdraftBody;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class OverdraftCreateCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.createOverdraft(
                getAppUrl(),
                host,
                (CreateOverdraftBody) params.get(0),
                createCallback(callback)
        );
    }
}
