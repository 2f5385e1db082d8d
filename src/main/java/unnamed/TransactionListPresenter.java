/*
 * Loads stored transactions, keeps the first few as the visible list, and backs a searchable
 * RecyclerView with them. loadTransactions has to run before setupList, updateEmptyState and
 * finishIfEmpty, because they read the visible list, which is null until then. Subclasses supply
 * view setup, selection and manual entry handling.
 */
package unnamed;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.List;
import java.util.ListIterator;

import app.strings.NativeBridge;

public abstract class TransactionListPresenter {
    protected final SepaHistoryBinding binding;
    /**
     * Either the list itself when it is empty or a subList view of it, so removals from it also
     * remove entries from transactions.
     */
    private List<Transaction> visibleTransactions;
    private List<Transaction> transactions;
    private TransactionRepository repository;
    private TransactionRecyclerAdapter transactionAdapter;
    private AccountController accountController;

    public TransactionListPresenter(SepaHistoryBinding binding) {
        this.binding = binding;
        initDependencies();
    }

    private void initDependencies() {
        repository = new TransactionRepository();
        accountController = new AccountController();
    }

    public void loadTransactions() {
        this.transactions = repository.getAllTransactions();
        if (transactions.size() == 0) {
            visibleTransactions = transactions;
        } else if (transactions.size() < 10) {
            // Fewer than 10 transactions are all shown; for example, 7 gives subList(0, 7).
            this.visibleTransactions = transactions.subList(0, transactions.size());
        } else {
            // From 10 transactions on, the end index is fixed at 9, so 25 transactions show the
            // first 9.
            this.visibleTransactions = transactions.subList(0, 9);
        }
    }


    public void setButtonListener(View.OnClickListener listener) {
        binding.cancelButton.setOnClickListener(listener);
    }

    public abstract void setupViews(SelravioActivity activity);


    public void setupList(SelravioActivity activity, View.OnClickListener clickListener) {
        binding.resultsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        transactionAdapter = new TransactionRecyclerAdapter(activity, getTransactions(), clickListener);
        binding.resultsRecycler.setAdapter(transactionAdapter);
        binding.resultsRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    public abstract void onTransactionSelected(SelravioActivity activity, SepaCreditTransferDetails details);


    public void search(String searchParam) {
        // Only the cancel button's visibility depends on the term; the adapter filter runs for
        // every term.
        if (searchParam.equals(NativeBridge.lookupString(16511))) {
            showSearch();
        } else {
            hideSearch();
        }

        transactionAdapter.getFilter().filter(searchParam);
    }

    public void updateEmptyState() {
        // Exactly one of the two layouts is shown, chosen by whether the visible list is empty.
        binding.bottomLayout.setVisibility(visibleTransactions.isEmpty() ? View.GONE : View.VISIBLE);
        binding.emptyStateBinding.emptyLayout.setVisibility(visibleTransactions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public abstract void onManualEntry(SelravioActivity activity);

    public void filterList(String s) {
        transactionAdapter.getFilter().filter(s);
    }

    void showSearch() {
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    public void setupUI(SelravioActivity activity) {
        activity.setupUI(binding.searchContainer);
    }

    void hideSearch() {
        binding.cancelButton.setVisibility(View.GONE);
    }


    public void finishIfEmpty(SelravioActivity activity) {
        // Closes the screen when there is nothing to show, for example after removeOwnTransactions
        // has emptied the list.
        if (visibleTransactions.isEmpty()) {
            activity.finish();
        }
    }

    protected List<Transaction> getTransactions() {
        return visibleTransactions;
    }

    /**
     * remove transactions originating from and therefore belonging to our own IBAN
     */
    public List<Transaction> removeOwnTransactions() {
        // Both IBANs pass through the same normalize step and are then compared ignoring case.
        String own = TextFormatUtils.normalize(accountController.getAccount().getIban());

        if (visibleTransactions != null) {
            // Removing through the iterator avoids a ConcurrentModificationException and edits the
            // visible list in place, so the returned list is that same object.
            for (ListIterator<Transaction> it = visibleTransactions.listIterator(); it.hasNext(); ) {
                Transaction t = it.next();
                String remote = TextFormatUtils.normalize(t.getRemote_iban());
                if (remote.equalsIgnoreCase(own)) {
                    it.remove();
                }
            }
        }
        return visibleTransactions;
    }
}
