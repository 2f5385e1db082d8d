/*
 * Wraps a TransactionDetailsModel in TransactionDetails and turns a page of filtered transactions
 * into display models. Before the entries go to the shared TransactionInterpreter instance, each
 * entry gets its own Gson JSON form stored on it.
 */
package unnamed;

import com.talvenia.selravio.controllers.services.transactioninterpreter.TransactionInterpreter;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;
import com.google.gson.Gson;

import java.util.List;

public class TransactionListInterpreter
{
    private final TransactionDetails details;

    public TransactionListInterpreter(TransactionDetailsModel detailsModel)
    {
        details = new TransactionDetails(detailsModel);
    }

    public TransactionDetailsModel getDetailModel()
    {
        return details.getDetailModel();
    }

    public List<TransactionDisplayModel> interpretFilteredTransactions(ResultTransactionsFiltered transactionsFiltered)
    {
        // The entries are changed in place, so the ResultTransactionsFiltered that was passed in
        // also carries the raw responses afterwards. An empty list goes straight to the
        // interpreter.
        List<TransactionFilteredDetail> transactions = transactionsFiltered.getData();

        // Each entry keeps its own JSON form as raw response
        for(int i = 0; i<transactions.size(); i++)
        {
            TransactionFilteredDetail transaction = transactions.get(i);
            transaction.setRawResponse(new Gson().toJson(transaction));
        }

        final TransactionInterpreter interpreter = TransactionInterpreter.getInstance();
        return interpreter.interpretListOfTransactionsFiltered(transactions);
    }
}
