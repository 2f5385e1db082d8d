/*
 * Pulls preauthorized transactions from the API 50 at a time, keeps loading the next page while
 * each one comes back full, and collects them all in one list. After the last page, each
 * transaction's JSON is run through TransactionInterpreter to make display models. The stored
 * models are replaced only when their ids differ from the new set, and the full list then goes to
 * the callback. execute must run first, because it sets the callback, repository, API client and
 * empty list that the page callbacks rely on.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.transactioninterpreter.TransactionInterpreter;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.TransactionPreauthDeserializer;
import com.talvenia.selravio.data.models.transaction.ResultTransactions;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.strings.NativeBridge;

/**
 * Loads all preauthorized transactions page by page and replaces the stored
 * display models when they differ from the loaded ones.
 */
public class PreauthTransactionLoader extends OfflineMode
{
    /**
     * Built in execute with TransactionPreauthDeserializer and used for the preauth request in
     * place of the inherited api.
     */
    private Apis apis;
    /**
     * Gathers the transactions from every page in order; execute replaces it with an empty list so
     * that a second run starts fresh.
     */
    private ArrayList<Transaction> transactions;
    /**
     * Holds the cached display models that createDefaultApi reads, deletes and saves; a new
     * CachedRepository is created on each execute.
     */
    private Repository<TransactionDisplayModel> dataStore;
    /**
     * Can be null; each use checks it first, so a null callback only means the results are not
     * delivered.
     */
    private ApiCallbacks.ResultCallback callback;

    /**
     * A full page means there may be another page to load.
     */
    private boolean isFullPage(final List<Transaction> list)
    {
        // The 50 matches the page size requested in loadPage: a page of 50 triggers another
        // request, while 49 or an empty page ends the loop.
        return TransactionSync.isNotEmpty(list) && list.size() >= 50;
    }

    /**
     * Checks that both collections have the same size and every display model id is in the map.
     */
    private boolean allIdsPresent(final List<TransactionDisplayModel> displayModels, final HashMap<String, TransactionDisplayModel> hashMap)
    {
        // Sizes are compared first, so any difference in count forces a refresh; with equal sizes,
        // one cached id missing from the new map is enough to return false.
        boolean result = false;
        if (displayModels.size() == hashMap.size())
        {
            result = true;
            for (int i = 0; i < displayModels.size(); i++)
            {
                if (!hashMap.containsKey(displayModels.get(i).getId()))
                {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    private void publishDisplayModels(final List<TransactionDisplayModel> displayModels)
    {
        // A null or empty list is not saved, so the repository keeps whatever state the delete in
        // createDefaultApi left.
        if ((displayModels != null) && (displayModels.size() > 0))
        {
            dataStore.saveList(displayModels);
        }
    }

    /**
     * Interprets the loaded transactions and stores them if the stored ones differ.
     */
    private void createDefaultApi()
    {
        // The cached models are read before interpretation so their ids can be checked against the
        // freshly built map.
        List<TransactionDisplayModel> displayModels = loadCachedTransactions();
        TransactionInterpreter interpreter = TransactionInterpreter.getInstance();
        HashMap<String, TransactionDisplayModel> hashMap = new HashMap<String, TransactionDisplayModel>(
                displayModels.size());
        List<TransactionDisplayModel> display = new ArrayList<TransactionDisplayModel>(transactions.size());
        for (int i = 0; i < transactions.size(); i++)
        {
            try
            {
                // This reads back the JSON string that onTransactions stored on each transaction;
                // a transaction whose JSON fails to parse is left out of both display and hashMap.
                JSONObject object = new JSONObject(transactions.get(i).getJsonResponse());
                TransactionDisplayModel displayModel = interpreter.interpretTransaction(transactions.get(i), object);
                display.add(displayModel);
                hashMap.put(displayModel.getId(), displayModel);
            }
            catch (JSONException exception)
            {
            }
        }
        // When the ids do not match, the matching cached models are deleted before the new list is
        // saved, so the stored set is replaced instead of merged.
        if (!allIdsPresent(displayModels, hashMap))
        {
            showLoading();
            publishDisplayModels(display);
        }
    }

    private void showLoading()
    {
        dataStore.delete(
                new NamedValue<TransactionDisplayModel>(new TransactionDisplayModel(), NativeBridge.getString(1234), true));
    }

    private List<TransactionDisplayModel> loadCachedTransactions()
    {
        return dataStore.queryList(new NamedValue<TransactionDisplayModel>(new TransactionDisplayModel(),
                NativeBridge.getString(1235), true));
    }

    /**
     * Loads the given page and keeps loading the following ones while pages are full.
     */
    public void loadPage(final int page)
    {
        if (!isDebugMode())
        {
            try
            {
                // Asks for the given page with a page size of 50; a SelravioException thrown while
                // the request is set up is handled in the catch below.
                apis.getTransactionsPreauthAsync(getAppUrl(), 1, page, 50,
                        NativeBridge.getString(1236), new Callback()
                        {
                            @Override
                            public void success(Object object, Response response)
                            {
                                onTransactions((ResultTransactions) object, response);
                            }

                            public void onTransactions(ResultTransactions resultTransactions, Response response)
                            {
                                if (!isDebugMode())
                                {
                                    List<Transaction> transactions = resultTransactions.data;
                                    try
                                    {
                                        // The page is written out with Gson and parsed back so
                                        // that each transaction keeps its own JSON text for the
                                        // interpreter; index j matches because the list is
                                        // serialized in order.
                                        Gson gson = new Gson();
                                        String json = gson.toJson(transactions);
                                        JSONArray array = new JSONArray(json);
                                        for (int j = 0; j < array.length(); j++)
                                        {
                                            JSONObject timeline = array.getJSONObject(j);
                                            Transaction t = transactions.get(j);
                                            t.setJsonResponse(timeline.toString());
                                        }
                                    }
                                    catch (JSONException e)
                                    {
                                        DebugLog.debug(NativeBridge.getString(485), e.getLocalizedMessage());
                                    }

                                    // The outer class name is needed because the local list with
                                    // the same name hides the field.
                                    PreauthTransactionLoader.this.transactions.addAll(transactions);
                                    // Another page is fetched only after this one has been
                                    // appended, so the list grows in page order; the last page
                                    // runs the interpretation step and the delivery.
                                    if (isFullPage(transactions))
                                    {
                                        loadPage(page + 1);
                                    }
                                    else
                                    {
                                        createDefaultApi();
                                        if (callback != null)
                                        {
                                            // The callback receives all transactions from every
                                            // page, not just the last one.
                                            callback.onRetrievedObject(PreauthTransactionLoader.this.transactions);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void failure(RetrofitError error)
                            {
                                DebugLog.debug(NativeBridge.getString(486),
                                        NativeBridge.getString(487) + error.getMessage());
                                if (callback != null)
                                {
                                    // A network failure is reported as a technical unexpected
                                    // error with code 0, and the loop stops, so no further pages
                                    // are requested.
                                    callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                            SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, Integer.valueOf(0)));
                                }
                            }
                        });
            }
            catch (SelravioException e)
            {
                DebugLog.debug(NativeBridge.getString(1237), NativeBridge.getString(1238) + e.getMessage());
                if (callback != null)
                {
                    callback.onError(e);
                }
            }
        }
    }

    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, final List<Object> parameters,
                     final Map<String, String> features) throws SelravioException
    {
        // The fields are set before loadPage(0) because its callbacks read callback, dataStore,
        // apis and transactions.
        this.callback = callback;
        this.dataStore = new CachedRepository<TransactionDisplayModel>();
        initApi(features);
        apis = retrofitBuilder.buildApiWithAdapter(Apis.class, Transaction.class, new TransactionPreauthDeserializer());
        transactions = new ArrayList<Transaction>();
        loadPage(0);
    }
}
