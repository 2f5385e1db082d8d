/*
 * Declares what a transaction-details screen exposes to the code that fills and reads it: the
 * transaction and its filtered details, header, detail parts, recipient and display texts, ready
 * and loading flags, a refresh call, a load callback, an action handler and localized text lookup.
 */
package unnamed;

import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.entities.transactiondetails.Header;
import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.OnExecuteAction;
import com.talvenia.selravio.data.models.transactiondetails.Recipient;

import java.util.List;

public interface TransactionDetailsView {

    void setFilteredDetails(List<TransactionFilteredDetail> transactionDetails);
    
    List<TransactionFilteredDetail> getFilteredDetails();

    void setDescription(String description);

    Header getHeader();

    boolean isReady();

    void setTransaction(TransactionDisplayModel transaction);
    
    TransactionDetails getDetails();

    String getDateText();

    Recipient getRecipient();

    String getAmountText();

    List<TransactionDetailPart> getDetailParts();

    void refresh();

    boolean isLoading();

    /**
     * Receives the result callback for loading a TransactionDisplayModel.
     */
    void setLoadCallback(ApiCallbacks.ResultCallback<TransactionDisplayModel> loadCallback);

    String getLocalizedText(String messageKey, String defaultMessage);

    void setExecuteAction(OnExecuteAction onExecuteAction);
}
