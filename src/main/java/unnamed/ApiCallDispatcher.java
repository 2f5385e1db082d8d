package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

/**
 * Turns checked SelravioExceptions from a task into callback errors. The callback must be non-null
 * when a task throws.
 */
public class ApiCallDispatcher implements ApiCallHandler {
    @Override
    public void fetchWithTask(BaseCall task, List arguments, Map uriData, ApiCallbacks.ResultCallback callback) {
        try {
            task.execute(callback, arguments, uriData);
        } catch (SelravioException e) {
            callback.onError(e);
        }
    }

    @Override
    public void fetchPage(IndexedApiCall task, List arguments, Map uriData, int page, ApiCallbacks.ResultCallback callback) {
        try {
            task.execute(callback, arguments, uriData, page);
        } catch (SelravioException e) {
            callback.onError(e);
        }
    }
}
