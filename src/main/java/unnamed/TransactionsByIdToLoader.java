/*
 * Fetches one page of 50 transactions up to TransactionSync's idBelowOldest, downloads it into
 * TransactionSync, and passes it to the stored callback. A partial page sets the all-transactions
 * result to SUCCESS; a failure sets the transactions result to ERROR.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.transaction.TransactionDeserializer;
import com.talvenia.selravio.data.models.transaction.ResultTransactions;
import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.strings.NativeBridge;

/**
 *  load transactions by id to
 */
public class TransactionsByIdToLoader extends OfflineMode
{
    /**
     * Set only in execute; a null callback means the page is still downloaded but not delivered.
     */
    private ApiCallbacks.ResultCallback callback;

    @Override
    public void execute(final ApiCallbacks.ResultCallback callback,
                     final List<Object> parameters, final Map<String, String> features)
            throws SelravioException
    {
        this.callback = callback;
        initApiWith(features, Transaction.class, new TransactionDeserializer());
        // The id bounds are refreshed first so that idBelowOldest holds the current value before it is
        // used as the upper id.
        TransactionSync.refreshIdBounds();
        loadByIdTo(TransactionSync.idBelowOldest);
    }

    /**
     * Loads the first page of transactions up to the given id.
     *
     * @param toId
     */
    public void loadByIdTo(final String toId)
    {
        // In debug mode no request is made and the callback is not called.
        if (isDebugMode())
        {
            return;
        }
        try
        {
            // Only page 0 is requested, and the loader does not move on to later pages by itself.
            this.api.getTransactionsByIdToAsync(getAppUrl(), toId, 0, 50, new Callback() {
                @Override
                public void success(Object object, Response response)
                {
                    onTransactions((ResultTransactions) object, response);
                }

                public void onTransactions(final ResultTransactions resultTransactions, final Response response)
                {
                    ArrayList<Transaction> result = resultTransactions.data;
                    TransactionSync.downloadTransactions(result);
                    // A partial page marks all transactions as loaded, so later code can tell
                    // there is nothing more to fetch.
                    if (TransactionSync.isPartialPage(result))
                    {
                        TransactionSync.setAllTransactionsResult(FirstOnSuccess.RESULT.SUCCESS);
                    }
                    if (callback != null)
                    {
                        // The page is delivered after downloadTransactions is called, whether or
                        // not it was partial.
                        callback.onRetrievedObject(result);
                    }
                }

                @Override
                public void failure(RetrofitError error)
                {
                    // The ERROR result is set first, then logged, then reported with code 0.
                    TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
                    DebugLog.error(NativeBridge.getString(14328), NativeBridge
                            .getString(14329) + error.getMessage());
                    if (callback != null)
                    {
                        callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, Integer.valueOf(0)));
                    }
                }
            });
        }
        catch (SelravioException e)
        {
            TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
            DebugLog.error(NativeBridge.getString(2454), NativeBridge.getString(2455) + e.getMessage());
            if (callback != null)
            {
                callback.onError(e);
            }
        }
    }

}
