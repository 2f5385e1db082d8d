/*
 * Requests one page of messages, 50 per page, through api.getEboxMessagesAsync.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

public class GetEboxMessagesCommand extends IndexedApiCall {
    /**
     * This overload does nothing; requests go only through the paged overload.
     */
    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> parameters, Map<String, String> headers) throws SelravioException {

    }

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> params, Map<String, String> headers, int page) throws SelravioException {
        int pSize = 50;
        // initApi runs only for page 0, so requests for later pages rely on page 0 having been
        // requested first.
        if (page == 0) {
            initApi(headers);
        }

        api.getEboxMessagesAsync(getAppUrl(), page, pSize, createCallback(callback));
    }
}
