/*
 * Downloads transactions into TransactionSync one page of 50 at a time, using one of two endpoints
 * that execute chooses based on TransactionSync's configured state. With a since date, paging
 * continues while more pages exist and TransactionSync does not need a download since that date,
 * and the final page is handed over with the listener. Without a date, every page is downloaded
 * until no more pages remain. On any failure, the transactions result is set to ERROR and the
 * listener hears about it.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.transaction.TransactionDeserializer;
import com.talvenia.selravio.data.models.transaction.ResultTransactions;
import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.strings.NativeBridge;

/**
 * Loads transactions page by page while more pages are available and,
 * when a date is given, while transactions since that date are still needed.
 */
public class SinceTransactionsLoader extends OfflineMode
{
    /**
     * The listener from the constructor; it receives errors and, when since is set, goes with the
     * final page to downloadTransactions.
     */
    private ApiCallbacks.SuccessListener errorCallback = null;
    /**
     * A null date switches both paging methods to the branch that keeps going while more pages
     * exist.
     */
    private Date since = null;

    /**
     * Either argument may be null: a null listener only turns off reporting, and a null date
     * changes how paging stops.
     */
    public SinceTransactionsLoader(final Date since, final ApiCallbacks.SuccessListener callback)
    {
        this.since = since;
        this.errorCallback = callback;
    }

    /**
     * @param page
     */
    private void loadFromPage(final int page)
    {
        // In debug mode no request is made and the listener is not called.
        if (isDebugMode())
        {
            return;
        }
        try
        {
            // The page size of 50 is the same for every page, and the next call only raises page
            // by one.
            api.getTransactionsAsync(getAppUrl(), page, 50, NativeBridge.getString(2394),
                    new Callback() {
                        @Override
                        public void success(Object object, Response response)
                        {
                            onTransactions((ResultTransactions) object, response);
                        }

                        public void onTransactions(final ResultTransactions resultTransactions,
                                                   final Response response)
                        {
                            if (isDebugMode())
                            {
                                return;
                            }
                            ArrayList<Transaction> transactions = resultTransactions.data;
                            if (since != null)
                            {
                                // Both conditions must hold to continue; once either fails, this
                                // page is the last one and is passed on with errorCallback.
                                if (TransactionSync.hasMorePages(transactions, true) && !TransactionSync.needsDownloadSince(since))
                                {
                                    TransactionSync.downloadTransactions(transactions);
                                    loadFromPage(page + 1);
                                }
                                else
                                {
                                    // Only this final call carries the listener, so it is where
                                    // the outcome reaches the caller when since is set.
                                    TransactionSync.downloadTransactions(transactions, errorCallback);
                                }
                            }
                            else
                            {
                                // With no date, each page is downloaded without the listener, so
                                // the listener hears only about request failures.
                                TransactionSync.downloadTransactions(transactions);
                                if (TransactionSync.hasMorePages(transactions, true))
                                {
                                    loadFromPage(page + 1);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error)
                        {
                            DebugLog.error(NativeBridge.getString(4067), NativeBridge
                                    .getString(4068) + error.getMessage());
                            // The shared result is set to ERROR before the listener is told, so
                            // code reading TransactionSync inside onError sees the failure.
                            TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
                            if (errorCallback != null)
                            {
                                // Network failures are reported with code 400.
                                errorCallback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                        SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, Integer.valueOf(400)));
                            }
                        }
                    });
        }
        catch (SelravioException e)
        {
            DebugLog.error(NativeBridge.getString(2395), NativeBridge.getString(2396) + e
                    .getMessage());
            TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
            if (errorCallback != null)
            {
                errorCallback.onError(e);
            }
        }
    }

    /**
     * load by id to
     *
     * @param toId
     * @param page
     */
    private void loadByIdTo(final String toId, final int page)
    {
        // Works like loadFromPage, except that it passes the same toId on every request and
        // changes only the page.
        if (isDebugMode())
        {
            return;
        }
        try
        {
            // Calls the id-to endpoint with idBelowOldest, paging
            // onward from page.
            this.api.getTransactionsByIdToAsync(getAppUrl(), toId, page, 50, new Callback() {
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
                    if (since != null)
                    {
                        // The same stopping rule as loadFromPage applies, so only the endpoint
                        // differs between the two loops.
                        if (TransactionSync.hasMorePages(transactions, true) && !TransactionSync.needsDownloadSince(since))
                        {
                            TransactionSync.downloadTransactions(transactions);
                            loadByIdTo(toId, page + 1);
                        }
                        else
                        {
                            // This last page is passed along with the listener, which ends the
                            // chain for a dated load.
                            TransactionSync.downloadTransactions(transactions, errorCallback);
                        }
                    }
                    else
                    {
                        TransactionSync.downloadTransactions(transactions);
                        if (TransactionSync.hasMorePages(transactions, true))
                        {
                            loadByIdTo(toId, page + 1);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error)
                {
                    TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
                    DebugLog.error(NativeBridge.getString(4219), NativeBridge
                            .getString(4220) + error.getMessage());
                    if (errorCallback != null)
                    {
                        errorCallback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, Integer.valueOf(400)));
                    }
                }
            });
        }
        catch (SelravioException e)
        {
            TransactionSync.setTransactionsResult(FirstOnSuccess.RESULT.ERROR);
            DebugLog.error(NativeBridge.getString(2397), NativeBridge.getString(2398) + e.getMessage());
            if (errorCallback != null)
            {
                errorCallback.onError(e);
            }
        }
    }

    @Override
    public void execute(final ApiCallbacks.ResultCallback callback,
                     final List<Object> parameters, final Map<String, String> features)
            throws SelravioException
    {
        // initApiWith registers TransactionDeserializer for Transaction, so responses arrive as
        // ResultTransactions holding parsed transactions.
        initApiWith(features, Transaction.class, new TransactionDeserializer());
        // Results are reported to the listener given in the constructor, not to the callback
        // passed into execute.
        TransactionSync.refreshIdBounds();
        // Configured devices page from the newest transactions; otherwise paging is anchored on
        // idBelowOldest.
        if (TransactionSync.isConfigured())
        {
            loadFromPage(0);
        }
        else
        {
            loadByIdTo(TransactionSync.idBelowOldest, 0);
        }
    }
}
