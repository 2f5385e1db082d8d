/*
 * Requests one page of filtered transactions: the first two entries of objects, both cast to
 * String, become the two option values, and the page index is turned into paging parameters. The
 * three-argument execute does nothing, so only the paged overload sends a request.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class GetFilteredTransactionsAction extends PagedQueryParamsBase {

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties) throws SelravioException {
    }

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties, int pageIndex) throws SelravioException {
        initApi(properties);
        Map<String, String> options = new HashMap<>(2);
        options.put(NativeBridge.lookupString(1263), (String) objects.get(0));
        options.put(NativeBridge.lookupString(1264), (String) objects.get(1));
        this.api.getTransactionsFiltered(getAppUrl(),
                true, options, pagingParams(pageIndex), createCallback(callback));
    }
}
