/*
 * Binds the transaction list to a RecyclerView, with extra rows for the empty state and for the
 * position past the last loaded page. It keeps the full list and a displayed list, and filtering
 * through TransactionFilter replaces the displayed one. getItemViewType picks each row's kind from
 * the displayed count, allLoaded and day changes between neighbouring rows, and onCreateViewHolder
 * maps those kinds to holders. A data-store query on UserData supplies the account's last sync
 * timestamp, which goes to every transaction row, and saveLastTimestamp writes a newer one back.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.strings.NativeBridge;

public class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, Filterable, AllLoadedChecker{

    /**
     * The unfiltered list. displayedTransactions starts as this same object and is replaced by
     * filtering, by setDisplayedTransactions, or by the fallback in getItemViewType.
     */
    private final List<TransactionDisplayModel> allTransactions;
    private List<TransactionDisplayModel> displayedTransactions;
    private boolean useFilter = true;
    /**
     * Last filter constraint, passed to each transaction row when it is bound.
     */
    private String searchQuery;
    /**
     * Null in the first and third constructors. getItemCount adds extra rows only when it is null,
     * and getFilter calls it, so filtering needs the second constructor.
     */
    private TransactionFilter filterHelper;
    private SelravioActivity activity;
    /**
     * Set only by the first constructor; onClick checks it for null before use.
     */
    private OverviewPresenter listener;

    private AccountController accountController;

    private CustomerController customerController;
    private Account account;
    private Observable<UserData> userDataResults;
    private ChangeListener<Observable<UserData>> userDataListener;
    /**
     * Zero means no stored sync time has been found for the account.
     */
    private long lastSyncTimestamp = 0;
    private boolean allLoaded = false;

    public TransactionsAdapter(final SelravioActivity activity, final List<TransactionDisplayModel> allTransactions, final OverviewPresenter listener) {
        this.activity = activity;
        this.filterHelper = null;
        this.listener = listener;
        this.allTransactions = allTransactions;
        this.displayedTransactions = allTransactions;
        initData();
    }

    public TransactionsAdapter(final SelravioActivity activity, final List<TransactionDisplayModel> allTransactions, final TransactionFilter filterHelper) {
        this.activity = activity;
        this.filterHelper = filterHelper;
        this.allTransactions = allTransactions;
        this.displayedTransactions = allTransactions;
        initData();
        useFilter = false;
    }

    public TransactionsAdapter(final SelravioActivity activity, final List<TransactionDisplayModel> allTransactions){
        this.activity = activity;
        this.allTransactions = allTransactions;
        this.displayedTransactions = allTransactions;
        initData();
    }

    /**
     * Runs after initControllers because loadLastTimestamp reads account. It queries every
     * UserData row and registers a listener that, on any change, reloads the timestamp and redraws
     * all rows.
     */
    private void initData() {
        initControllers();

        userDataResults = RealmSetup.getDataStore().where(UserData.class)
                .findAll();
        loadLastTimestamp();
        userDataListener = new ChangeListener<Observable<UserData>>() {
            @Override
            public void onChange(Observable<UserData> element) {
                loadLastTimestamp();
                notifyDataSetChanged();
            }
        };
        userDataResults.addChangeListener(userDataListener);
    }

    private void loadLastTimestamp() {
        // With no account id, the previous value is kept. Otherwise the account's UserData row
        // supplies the timestamp, or 0 when there is no such row.
        if(account.getId() != null) {
            UserData userData = RealmSetup.getDataStore()
                                .where(UserData.class)
                                .equalTo(NativeBridge.lookupString(14592), account.getId())
                                .findFirst();
            if(userData != null)
                lastSyncTimestamp = userData.getTimestamp();
            else
                lastSyncTimestamp = 0;
        }
    }

    private void initControllers() {
        accountController = new AccountController();
        account = accountController.getAccount();

        customerController = new CustomerController(activity);
    }

    public TransactionDisplayModel getTransaction(int position) {
        // Returns null for a null or empty list; a position outside a non-empty list throws from
        // List.get.
        return (displayedTransactions != null && !displayedTransactions.isEmpty()) ? displayedTransactions.get(position) : null;
    }

    public void refreshAccount() {
        account = accountController.getAccount();
    }

    public void setDisplayedTransactions(List<TransactionDisplayModel> displayedTransactions) {
        this.displayedTransactions = displayedTransactions;
    }

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    @Override
    public boolean isAllLoaded() {
        return allLoaded;
    }


    /**
     * Refreshes the results and releases the UserData change listener, as the screens do when they
     * stop or close; observeResults adds it again.
     */
    public void refreshResults() {
        if(userDataResults != null) {
            userDataResults.refresh();
            // removeAllChangeListeners drops every listener on these results, not only
            // userDataListener.
            userDataResults.removeAllChangeListeners();
        }
    }

    public void observeResults() {
        if(userDataResults != null)
            userDataResults.addChangeListener(userDataListener);
    }


    /**
     * Runs the repository's calculateTotal over the displayed list and acts only when the returned
     * transaction is newer than lastSyncTimestamp. It then updates the field and upserts the
     * account's UserData row in a store transaction, creating the row with notification on when it
     * is missing. Example: a stored 1000 and a transaction at 1500 writes 1500, while a
     * transaction at 900 writes nothing.
     */
    public void saveLastTimestamp() {
        TransactionRepository store = new TransactionRepository();
        TransactionDisplayModel lastTransaction = store.calculateTotal(displayedTransactions);
        if(lastTransaction != null && lastTransaction.getTimestamp() > lastSyncTimestamp) {
            // The id is read once and captured for the callback, which runs inside
            // executeTransaction.
            final String accountId = account.getId();
            lastSyncTimestamp = lastTransaction.getTimestamp();
            RealmSetup.getDataStore().executeTransaction(new DataStore.DataStoreCallback() {
                @Override
                public void execute(DataStore dataStore) {
                    UserData lastNotify = dataStore.where(UserData.class)
                            .equalTo(NativeBridge.lookupString(18132), accountId)
                            .findFirst();
                    if(lastNotify == null) {
                        lastNotify = new UserData();
                        lastNotify.setIdUser(accountId);
                        lastNotify.setNotification(true);
                    }
                    lastNotify.setTimestamp(lastSyncTimestamp);

                    dataStore.insertOrUpdate(lastNotify);
                }
            });
        }
    }

    public int getDisplayedCount() {
        return displayedTransactions.size();
    }

    /**
     * Without a filter helper, one extra row is added when the list is empty, or when at least 50
     * rows are shown and allLoaded is false. For example, 50 rows not all loaded gives 51, and 30
     * rows gives 30. With a filter helper, the count is exactly the displayed size.
     */
    @Override
    public int getItemCount() {
        int itemCount = getDisplayedCount();
        if(filterHelper == null) {
            if(getDisplayedCount() == 0) {
                return itemCount + 1;
            } else if(!allLoaded && itemCount >= 50)
                return itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Row types used here: 0 starts a day (and is always used for position 0), 1 continues the
        // previous row's day, 4 is the row past the end, and 5 or 3 fill an empty list.
        // onCreateViewHolder must use the same numbers.
        int TYPE_NONE = 0;
        int TYPE_EMPTY_STATE = 4;

        int type;
        int displayedCount = getDisplayedCount();

        if(displayedCount == 0) {
            // An empty list shows type 5 when the customer has a session or video ident, and type
            // 3 otherwise.
            return (customerController.hasSession() || customerController.hasVideoIdent() ? 5 : 3 );
        } else if(position == 0) {
            type = TYPE_NONE;
        } else if(!allLoaded && position >= displayedCount) {
            return TYPE_EMPTY_STATE;
        } else {
            Date previousDate = null, currentDate = null;
            try {
                TransactionDisplayModel previousTransaction = getTransaction(position - 1);
                TransactionDisplayModel currentTransaction = getTransaction(position);

                // Dates are compared only when both timestamps are positive; otherwise the row
                // counts as the same day and gets type 1.
                if(currentTransaction.getTimestamp() > 0 && previousTransaction.getTimestamp() > 0) {
                    currentDate = new Date(currentTransaction.getTimestamp());
                    previousDate = new Date(previousTransaction.getTimestamp());
                }

                if (currentDate != null && previousDate != null && !DateFormatter.isSameDay(currentDate, previousDate)) {
                    type = TYPE_NONE;
                } else {
                    type = 1;
                }
            } catch (IllegalStateException ex) {
                TransactionRepository store = new TransactionRepository();
                displayedTransactions = allTransactions;

                TransactionDisplayModel previousTransaction = getTransaction(position - 1);
                TransactionDisplayModel currentTransaction = getTransaction(position);

                currentDate = new Date(currentTransaction.getTimestamp());
                previousDate = new Date(previousTransaction.getTimestamp());

                if (currentDate != null && previousDate != null && !DateFormatter.isSameDay(currentDate, previousDate)) {
                    type = TYPE_NONE;
                } else {
                    type = 1;
                }
            }
        }
        return type;
    }

    @Override
    public Filter getFilter() {
        // Each call snapshots a field-by-field copy of the full list, so filtering works on copies
        // and the rows shown after a match are those copies. Per Android's Filter contract,
        // performFiltering runs on a worker thread and publishResults on the main thread.
        final List<TransactionDisplayModel> transactions = copyTransactions(allTransactions);
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                searchQuery = constraint.toString();

                List<TransactionDisplayModel> filtered = filterHelper.filterTransactions(constraint, transactions);

                FilterResults results = new FilterResults();
                results.values = filtered;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A constraint equal to the looked-up string restores the full list. Otherwise the
                // filtered list is shown, or an empty list when no values came back.
                if(NativeBridge.lookupString(18063).equals(constraint))
                    displayedTransactions = allTransactions;
                else if (results.values != null) {
                    displayedTransactions = (List<TransactionDisplayModel>)results.values;

                } else {
                    displayedTransactions = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Builds a new TransactionDisplayModel for each entry, copying fields one getter at a time.
     * Any field without a line here is not carried into the copies, so a new field has to be added
     * here to survive filtering.
     */
    private List<TransactionDisplayModel> copyTransactions(List<TransactionDisplayModel> origlist) {
        List<TransactionDisplayModel> copylist = new ArrayList<>(origlist.size());

        for(TransactionDisplayModel tm : origlist) {
            TransactionDisplayModel tmdm = new TransactionDisplayModel();

            tmdm.setId(tm.getId());
            tmdm.setIban(tm.getIban());
            tmdm.setBic(tm.getBic());
            tmdm.setTransaction_type(tm.getTransaction_type());
            tmdm.setValue_date(tm.getValue_date());
            tmdm.setBooking_date(tm.getBooking_date());
            tmdm.setCreated_at(tm.getCreated_at());
            tmdm.setHeaderDetails(tm.getHeaderDetails());
            tmdm.setRemote_nick(tm.getRemote_nick());
            tmdm.setSubject(tm.getSubject());
            tmdm.setP2p_recipient(tm.getP2p_recipient());
            tmdm.setRemote_name(tm.getRemote_name());
            tmdm.setUpdatet_at(tm.getUpdatet_at());
            tmdm.setOrder_date(tm.getOrder_date());
            tmdm.setTransaction_id(tm.getTransaction_id());
            tmdm.setTitle(tm.getTitle());
            tmdm.setSubtitle(tm.getSubtitle());
            tmdm.setDetails(tm.getDetails());
            tmdm.setIcon(tm.getIcon());
            tmdm.setCurrency(tm.getCurrency());
            tmdm.setCc_sequence(tm.getCc_sequence());
            tmdm.setCc_foreign_exchange_rate(tm.getCc_foreign_exchange_rate());
            tmdm.setCc_merchant_category(tm.getCc_merchant_category());
            tmdm.setCc_category(tm.getCc_category());
            tmdm.setCc_merchant_name(tm.getCc_merchant_name());
            tmdm.setAccount_id(tm.getAccount_id());
            tmdm.setCc_foreign_amount(tm.getCc_foreign_amount());
            tmdm.setAmount(tm.getAmount());
            tmdm.setTimestamp(tm.getTimestamp());
            tmdm.setCategoryPFM(tm.getCategoryPFM());
            tmdm.setIs_preauth(tm.is_preauth());
            tmdm.setOrderAt(tm.getOrderAt());
            tmdm.setDisplayType(tm.getDisplayType());
            tmdm.setCc_type(tm.getCc_type());
            tmdm.setBonusRewardsAmonut(tm.getBonusRewardsAmonut());

            copylist.add(tmdm);
        }
        return copylist;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. Loading holders start their shimmer, BaseViewHolder
        // subclasses such as ButtonViewHolder get the current account, and empty-state holders
        // stay as inflated. Anything else is cast to TransactionViewHolder and bound with the
        // query, the sync timestamp and the position. The holder is stored as its item view's tag
        // so that onClick can find it.
        if(holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder)holder).startShimmer();
        } else if(holder instanceof BaseViewHolder) {
            ((BaseViewHolder)holder).bindAccount(account);
        } else if(holder instanceof EmptyStateViewHolder) {
            // Empty view
        } else {
            TransactionDisplayModel transactionDisplayModel = getTransaction(position);
            TransactionViewHolder viewHolder = (TransactionViewHolder)holder;
            viewHolder.bind(transactionDisplayModel, searchQuery, lastSyncTimestamp, position);
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A touch lock on the presenter is cleared first; then the row whose holder was tagged in
        // onBindViewHolder opens its details.
        if(listener != null && listener.isTouchLocked()) {
            listener.hideTouchOverlay();
        }
        ((TransactionViewHolder) v.getTag()).openDetails(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        int TYPE_NONE = 0;
        int TYPE_EMPTY_STATE = 4;
        int TYPE_BUTTON_2 = 5;

        // Types 0 and 1 become transaction rows, 4 becomes EmptyStateViewHolder, and 5 becomes
        // ProductSummaryViewHolder. Any other type, which getItemViewType only produces as 3,
        // becomes ButtonViewHolder.
        if(viewType == TYPE_NONE || viewType == 1) {
            return TransactionViewHolder.create(activity, inflater, parent, viewType, listener);
        } else if(viewType == TYPE_EMPTY_STATE) {
            return EmptyStateViewHolder.create(inflater, parent);
        } else if(viewType == TYPE_BUTTON_2) {
            return ProductSummaryViewHolder.create(inflater, parent);
        } else {
            return ButtonViewHolder.create(inflater, parent);
        }
    }
}
