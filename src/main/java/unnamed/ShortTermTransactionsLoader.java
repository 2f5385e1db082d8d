package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Loads a page of short term transactions.
 */
public class ShortTermTransactionsLoader extends PagedQueryParamsBase
{
    /**
     * Does nothing; callers must use loadPage.
     */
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
        // The fixed query value comes from the bridge string table, not from the parameters.
        api.getShortTermTransactions(getAppUrl(), true, NativeBridge
                .getString(1340), pagingParams(page), createCallback(callback));
    }
}
