/*
 * Filters transactions by two values taken from the parameters, each under a NativeBridge key, and
 * loads the requested page through the filtered-transactions endpoint.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Loads a page of transactions filtered by the first two parameters.
 */
public class PairFilteredTransactionsLoader extends PagedQueryParamsBase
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
        // Indices 0 and 1 must exist and hold Strings or null, or an exception is thrown before
        // any request is sent.
        String firstValue = (String) parameters.get(0);
        String secondValue = (String) parameters.get(1);
        Map<String, String> filters = new HashMap<String, String>();
        filters.put(NativeBridge.getString(2589), firstValue);
        filters.put(NativeBridge.getString(2590), secondValue);
        // One page of 50 is requested per call, and the outcome reaches the caller through the
        // callback wrapped by createCallback.
        api.getTransactionsFiltered(getAppUrl(), true, filters, pagingParams(page), createCallback(callback));
    }
}
