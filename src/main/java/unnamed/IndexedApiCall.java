/*
 * Base for calls that take an extra int, which ApiCallDispatcher.fetchPage passes as the page.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

public abstract class IndexedApiCall extends OfflineMode {
    public abstract void execute(ApiCallbacks.ResultCallback resultCallback, List<Object> list, Map<String, String> map, int i) throws SelravioException;
}
