/*
 * Loads transactions into TransactionSync and hands the last page it fetched to the stored
 * callback. When TransactionSync is configured, it requests only the newest page of 50, downloads
 * it with a listener that marks the transactions result SUCCESS, and marks all transactions
 * SUCCESS if that page is the last. Otherwise it pages forward from idAboveNewest until
 * TransactionSync reports no more pages. Failures set the transactions result to ERROR and are
 * passed on as SelravioException.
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
 * Loads transactions starting from a given id, page by page.
 */
public class TransactionsByIdFromLoader extends OfflineMode
{
    /**
     * Set in execute before any request is made; can be null, and each use checks it.
     */
    private ApiCallbacks.ResultCallback callback;

    /**
     * @param fromId
     * @param page
     */
    private void loadByIdFrom(final String fromId, final int page)
    {
        // In debug mode nothing is requested and the callback gets no result.
        if (isDebugMode())
        {
            return;
        }
        try
        {
            // The same fromId goes with every request, and only the page number moves forward, 50
            // transactions at a time.
            api.getTransactionsByIdFromAsync(getAppUrl(), fromId, page, 50, new Callback() {
                @Override
                public void success(Object object, Response response)
                {
                    onTransactions((ResultTransactions) object, response);
                }

                public void onTransactions(final ResultTransactions resultTransactions, final Response response)
                {
                    if (isDebugMode())
                    {
                        return;
                    }
                    ArrayList<Transaction> transactions = resultTransactions.data;
                    // Every page is downloaded before deciding whether to continue, so the earlier
                    // pages reach TransactionSync even though the callback only sees the last one.
                    TransactionSync.downloadTransactions(transactions);
                    // The second argument is false here, while SinceTransactionsLoader passes
                    // true; the choice changes how TransactionSync judges whether more pages
                    // remain.
                    if (TransactionSync.hasMorePages(transactions, false))
                    {
                        loadByIdFrom(fromId, page + 1);
                    }
                    else if (callback != null)
                    {
                        // Only the final page is delivered, and pages downloaded earlier in the
                        // chain are not included.
                        callback.onRetrievedObject(transactions);
                    }
                }

                @Override
                public void failure(RetrofitError error)
                {
                    // The shared result is marked ERROR before the callback hears of the failure.
                    TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
                    DebugLog.error(NativeBridge.getString(7046), NativeBridge
                            .getString(7047) + error.getMessage());
                    if (callback != null)
                    {
                        // Network failures are reported with code 0.
                        callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, Integer.valueOf(0)));
                    }
                }
            });
        }
        catch (SelravioException e)
        {
            TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
            DebugLog.error(NativeBridge.getString(2399), NativeBridge
                    .getString(2400) + e.getMessage());
            if (callback != null)
            {
                callback.onError(e);
            }
        }
    }

    /**
     * Loads the first page of transactions and stores it.
     */
    private void createDefaultApi()
    {
        // Unlike loadByIdFrom, the response handler below does not check debug mode again, so only
        // this entry check blocks the request.
        if (isDebugMode())
        {
            return;
        }
        try
        {
            // Requests page 0 with a size of 50, the newest transactions, and no further pages
            // follow.
            api.getTransactionsAsync(getAppUrl(), 0, 50, NativeBridge.getString(2401),
                    new Callback() {
                        @Override
                        public void success(Object object, Response response)
                        {
                            onTransactions((ResultTransactions) object, response);
                        }

                        public void onTransactions(final ResultTransactions resultTransactions, final Response response)
                        {
                            ArrayList<Transaction> transactions = resultTransactions.data;
                            for (Transaction transaction : resultTransactions.data)
                            {
                                // Each transaction with a non-null remote nick is logged; the data
                                // is not changed.
                                if (transaction.getRemote_nick() != null)
                                {
                                    DebugLog.error(NativeBridge.getString(6889), NativeBridge
                                            .getString(6890) + transaction
                                            .getRemote_nick());
                                }
                            }
                            // The listener changes the result only on success; a download error
                            // leaves the transactions result as it was.
                            TransactionSync.downloadTransactions(transactions, new ApiCallbacks.SuccessListener() {
                                @Override
                                public void onError(SelravioException e)
                                {
                                }

                                @Override
                                public void onSuccess()
                                {
                                    TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.SUCCESS);
                                }
                            });
                            // If TransactionSync says this page is the last, the all-transactions
                            // result is set to SUCCESS as well.
                            if (TransactionSync.isLastPage(transactions))
                            {
                                TransactionSync.setAllTransactionsResult(FirstOnSuccess.RESULT.SUCCESS);
                            }
                            if (callback != null)
                            {
                                // The callback is called right after downloadTransactions is
                                // called, without waiting for the listener above.
                                callback.onRetrievedObject(transactions);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error)
                        {
                            DebugLog.error(NativeBridge
                                    .getString(6891),
                                    NativeBridge.getString(6892) + error.getMessage());
                            // Here the result is set after logging; the callback still sees ERROR
                            // already set.
                            TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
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
            DebugLog.error(NativeBridge.getString(2402),
                    NativeBridge.getString(2403) + e.getMessage());
            TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
            if (callback != null)
            {
                callback.onError(e);
            }
        }
    }

    @Override
    public void execute(final ApiCallbacks.ResultCallback callback,
                     final List<Object> parameters, final Map<String, String> features)
            throws SelravioException
    {
        this.callback = callback;
        // The deserializer must be registered before a request is built, so this comes before
        // either loading path.
        initApiWith(features, Transaction.class, new TransactionDeserializer());
        // The id bounds are refreshed so that idAboveNewest is current before it is read below.
        TransactionSync.refreshIdBounds();
        if (TransactionSync.isConfigured())
        {
            createDefaultApi();
        }
        else
        {
            // Uses idAboveNewest as the starting id, whereas the other loaders use idBelowOldest.
            loadByIdFrom(TransactionSync.idAboveNewest, 0);
        }
    }
}
