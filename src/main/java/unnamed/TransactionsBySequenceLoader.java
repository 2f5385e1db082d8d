/*
 * Fetches the transactions of one sequence in a single request, with the first parameter as the
 * only filter entry, and parses the response with TransactionDeserializer.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.transaction.TransactionDeserializer;
import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Loads the transactions of the sequence given as the first parameter.
 */
public class TransactionsBySequenceLoader extends OfflineMode
{
    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, final List<Object> parameters,
                     final Map<String, String> features) throws SelravioException
    {
        // initApiWith registers TransactionDeserializer so the response is parsed into Transaction
        // objects.
        initApiWith(features, Transaction.class, new TransactionDeserializer());
        // parameters must have a first element that is a String or null, or get or the cast throws
        // before the request.
        final String sequenceId = (String) parameters.get(0);
        Map<String, String> filters = new HashMap<String, String>();
        filters.put(NativeBridge.getString(1373), sequenceId);
        // No paging parameters are sent, so this one request returns whatever the endpoint gives
        // for the sequence.
        api.getTransactionsBySequence(getAppUrl(), filters, createCallback(callback));
    }
}
