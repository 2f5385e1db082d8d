package unnamed;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Base for paged loaders; builds the page number and page size parameters.
 */
public abstract class PagedQueryParamsBase extends IndexedApiCall
{
    Map<String, Integer> pagingParams(int page)
    {
        // Pages start at the caller's page number, and the page size of 50 matches the other
        // loaders.
        Map<String, Integer> filters = new HashMap<>(2);
        filters.put(NativeBridge.getString(2426), page);
        filters.put(NativeBridge.getString(2427), 50);
        return filters;
    }
}
