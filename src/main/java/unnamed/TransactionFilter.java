/*
 * Filters transaction display models by a text query and exposes the repository's
 * recent-transaction query. The constructor loads the stored transactions and then starts a full
 * reload. filterTransactions keeps the list it is given and delegates to matchTransactions.
 * release switches the repository to offline mode.
 */
package unnamed;

import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionFilter {

    private final TransactionRepository store;

    private List<TransactionDisplayModel> transactions;

    public TransactionFilter() {
        this.store = new TransactionRepository();
        this.transactions = store.loadTransactionsFromDb();
        store.reloadAll();
    }
;

    public Observable<TransactionDisplayModel> getTransactionResults() {
        return store.queryRecentTransactions();
    }

    public List<TransactionDisplayModel> filterTransactions(CharSequence constraint, List<TransactionDisplayModel> content) {
        this.transactions = content;
        return matchTransactions(transactions, constraint);
    }

    /**
     * Keeps list order and matches title, subtitle and normalized IBAN case-insensitively, while
     * the amount is matched as a string against the raw constraint. Each item is added at most
     * once, at the first field that matches. A null or empty list gives a new empty list, and a
     * null IBAN skips only that field.
     */
    public List<TransactionDisplayModel> matchTransactions(List<TransactionDisplayModel> transactions, CharSequence constraint) {

        final List<TransactionDisplayModel> filteredTransactions;

        if(transactions == null || transactions.isEmpty()) {
            filteredTransactions = new ArrayList<TransactionDisplayModel>();
        } else {
            final int count = transactions.size();
            filteredTransactions = new ArrayList<TransactionDisplayModel>(count);
            final String filterString = constraint.toString().toLowerCase();
            TransactionDisplayModel value;

            for (int i = 0; i < count; i++) {
                value = transactions.get(i);
                if (value.getTitle().toLowerCase().contains(filterString))
                    filteredTransactions.add(value);
                else if(value.getSubtitle().toLowerCase().contains(filterString))
                    filteredTransactions.add(value);
                else if(String.valueOf(value.getAmount()).contains(constraint))
                    filteredTransactions.add(value);
                else if(value.getIban() != null && String.valueOf(TextFormatUtils.normalizeIban(value.getIban().toLowerCase())).contains(filterString))
                    filteredTransactions.add(value);
            }
        }
        return filteredTransactions;
    }

    public void release() {
        store.enableOfflineMode();
    }
}
