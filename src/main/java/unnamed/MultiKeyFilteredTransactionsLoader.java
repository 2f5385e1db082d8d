/*
 * Requests one page of filtered transactions using a three-entry filter: two values taken from the
 * parameters and a third that is fixed, each stored under a key from NativeBridge.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Loads a page of transactions filtered by the first two parameters and a fixed third filter.
 */
public class MultiKeyFilteredTransactionsLoader extends PagedQueryParamsBase
{
    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, final List<Object> parameters,
                     final Map<String, String> features) throws SelravioException
    {
    }

    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, final List<Object> parameters,
                         final Map<String, String> features,
                         final int page) throws SelravioException
    {
        initApi(features);
        // parameters needs at least two elements, both Strings or null, or the lookups and casts
        // throw before the request.
        String firstValue = (String) parameters.get(0);
        String secondValue = (String) parameters.get(1);
        // The third filter value ignores the parameters, so every call from this loader carries
        // the same value for it.
        String thirdValue = NativeBridge.getString(2547);
        Map<String, String> filters = new HashMap<String, String>();
        filters.put(NativeBridge.getString(2544), firstValue);
        filters.put(NativeBridge.getString(2545), secondValue);
        filters.put(NativeBridge.getString(2546), thirdValue);
        // Paging comes from pagingParams, which sets a page size of 50, and the response goes to
        // the caller's callback through createCallback.
        api.getTransactionsFiltered(getAppUrl(), true, filters, pagingParams(page), createCallback(callback));
    }
}
