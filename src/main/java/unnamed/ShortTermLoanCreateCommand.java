/*
 * Creates a short-term loan by posting the CreateLoanBody at params index 0 with the app URL and
 * host, once initApi has prepared the client from the session map.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.products.loans.CreateLoanBody;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallbacks.ResultCallback;

public class ShortTermLoanCreateCommand extends OfflineMode {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);

        api.createShortTermLoan(
                getAppUrl(),
                host,
                (CreateLoanBody) params.get(0),
                createCallback(callback)
        );
    }
}
