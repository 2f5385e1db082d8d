/*
 * Fetches the preauthorisation transactions for one sequence value and hands the caller a single
 * display model built from the first of them. execute configures the API with a preauth-specific
 * Transaction deserializer, sends the sequence from objects[0], and routes the reply through
 * createFirstTransactionCallback. On success that callback uses interpretFirst to give each
 * transaction its own Gson serialisation as its JSON response, then interprets only element 0.
 * Empty data, JSON errors and transport failures all reach onError instead.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.transactioninterpreter.TransactionInterpreter;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.TransactionPreauthDeserializer;
import com.talvenia.selravio.data.models.transaction.ResultTransactions;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Response;

import app.strings.NativeBridge;

public class GetPreauthTransactionAction extends OfflineMode {

    /**
     * Needs a non-empty list, which the success callback checks first. Gson serialises the whole
     * list in one pass, and element i of the parsed array is written back to transaction i, so
     * list order and array order must match. Only values.get(0) is then interpreted; the other
     * transactions just keep their JSON.
     */
    private TransactionDisplayModel interpretFirst(List<Transaction> values) throws JSONException {
        Gson gson = new Gson();
        JSONArray array = new JSONArray(gson.toJson(values));
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            values.get(i).setJsonResponse(obj.toString());
        }
        TransactionInterpreter interpreter = TransactionInterpreter.getInstance();

        Transaction trans = values.get(0);
        return interpreter.interpretTransaction(trans, new JSONObject(trans.getJsonResponse()));
    }

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> objects, Map<String, String> properties) throws SelravioException {
        initApiWith(properties, Transaction.class,
                new TransactionPreauthDeserializer()
        );

        Map<String, String> params = new HashMap<>();
        // The first argument must be a String; any other type fails the cast with
        // ClassCastException before a request is sent.
        params.put(NativeBridge.lookupString(1333), (String) objects.get(0));
        this.api.getTransactionsPreauthBySequence(getAppUrl(), params,
                createFirstTransactionCallback(callback));
    }

    CallbackHelper<ResultTransactions> createFirstTransactionCallback(final ApiCallbacks.ResultCallback<TransactionDisplayModel> callback) {
        return new CallbackHelper<ResultTransactions>() {

            @Override
            public void success(ResultTransactions transactions, Response response) {
                List<Transaction> realm_values = transactions.data;
                // With no callback the response is dropped without being interpreted.
                if (callback != null) {
                    // A null or empty data list is reported as EMPTY_RESPONSE with code 0, while a
                    // JSON failure during interpretation becomes API_ERROR with code 500.
                    if (realm_values != null && !realm_values.isEmpty()) {
                        try {
                            TransactionDisplayModel transaction = interpretFirst(realm_values);
                            callback.onRetrievedObject(transaction);
                        } catch (JSONException je) {
                            callback.onError(new SelravioException(
                                    SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                    SelravioException.REASON_OF_ERROR.API_ERROR,
                                    500));
                        }
                    } else {
                        callback.onError(new SelravioException(
                                SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                SelravioException.REASON_OF_ERROR.EMPTY_RESPONSE,
                                0
                        ));
                    }
                }
            }

            @Override
            public void failure(ErrorInfo error) {
                if(callback!=null) {
                    // A SelravioException cause is forwarded as is; anything else becomes a technical
                    // unexpected error with code 0.
                    if (error.getCause() != null && error.getCause() instanceof SelravioException) {
                        callback.onError((SelravioException) error.getCause());
                    } else {
                        callback.onError(new SelravioException(
                                SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR,
                                0)
                        );
                    }
                }
            }
        };
    }
}
