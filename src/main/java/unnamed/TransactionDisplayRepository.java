/*
 * Declares the store for TransactionDisplayModel entries. It adds methods for boundary ids, totals
 * by category or by labels over a date range, a count since a date, aggregation of a subgroup, and
 * processing of raw Transaction lists, which reports completion through a success callback.
 */
package unnamed;

import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.Date;
import java.util.List;

public interface TransactionDisplayRepository extends ObjectStore<TransactionDisplayModel> {
    String getIdAboveNewest();

    String getIdBelowOldest();

    double categoryTotal(PFMHelper.PFMDetails.CATEGORY category, Date startDate, Date endDate);

    double sumOf(List<String> labels, Date startDate, Date endDate);

    long countSince(Date date);

    TransactionDisplayModel aggregate(List<TransactionDisplayModel> subgroup);

    List<Transaction> getAllTransactions();

    void processTransactions(List<Transaction> transactions, ApiCallbacks.SuccessListener callback);

    QueryResults<TransactionDisplayModel> getTransactionsByCategory(final PFMHelper.PFMDetails.CATEGORY category, Date startDate, Date endDate);
}
