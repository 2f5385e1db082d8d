package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Runs an API call, or one page of a paged call, and reports to the callback.
 */
public interface ApiCallHandler {

    /**
     * Runs the whole call; fetchPage below asks for the single page numbered page.
     */
    void fetchWithTask(BaseCall task, List arguments, Map uriData, ApiCallbacks.ResultCallback callback);

    void fetchPage(IndexedApiCall task, List arguments, Map uriData, int page, ApiCallbacks.ResultCallback callback);
}
