/*
 * Builds a one-entry filter from the first parameter and asks the API for one page of matching
 * transactions; the result goes back through the callback that createCallback wraps.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Loads a page of transactions filtered by the first parameter.
 */
public class FilteredTransactionsLoader extends PagedQueryParamsBase
{
    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, final List<Object> parameters,
                     final Map<String, String> features) throws SelravioException
    {
        
    }

    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, final List<Object> parameters,
                         final Map<String, String> features, final int page) throws SelravioException
    {
        initApi(features);
        // parameters must hold at least one element that is a String or null; otherwise get or the
        // cast throws before any request is made.
        String filterValue = (String) parameters.get(0);
        Map<String, String> filters = new HashMap<String, String>();
        filters.put(NativeBridge.getString(1370), filterValue);
        // pagingParams puts the page number and a fixed size of 50 under two keys, so callers move
        // forward by adding one to page.
        api.getTransactionsFiltered(getAppUrl(), true, filters, pagingParams(page), createCallback(callback));
    }
}
