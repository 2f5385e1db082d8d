/*
 * Asks the API for one transaction by the id given as the first parameter and passes the
 * TransactionFilteredDetail it gets back to the callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;

import java.util.List;
import java.util.Map;

import retrofit.client.Response;

/**
 * Loads the detail of the transaction whose id is the first parameter.
 */
public class TransactionDetailLoader extends OfflineMode
{
    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, final List<Object> parameters,
                     final Map<String, String> features) throws SelravioException
    {
        initApi(features);
        // The first parameter must be a String or null; an empty list throws before the request.
        String id = (String) parameters.get(0);
        api.getTransaction(getAppUrl(), id, new CallbackHelper()
        {
            public void onDetail(TransactionFilteredDetail transactionDetail, Response response)
            {
                // callback is used without a null check on both paths, so callers must pass one.
                callback.onRetrievedObject(transactionDetail);
            }

            @Override
            public void success(Object object, Response response)
            {
                onDetail((TransactionFilteredDetail) object, response);
            }

            @Override
            public void failure(ErrorInfo errorInfo)
            {
                // The failure is reported with a null exception, so onError handlers have to cope
                // with null.
                callback.onError(null);
            }
        });
    }
}
