/*
 * Gives screens a single entry point to transaction data held locally and fetched from the API.
 * Reads go through the CachedRepository requestQueue or through direct Realm queries. Fetches are
 * posted as loader tasks on the same repository, with callbacks that unwrap raw objects, interpret
 * them and pass a display model on. Lookup methods try the local cache first and fall back to an
 * API path, so a caller may get its callback at once or later. Each date-range sum comes from
 * AppOpenTrackerImpl and is divided by 100.0. The reload methods switch the static offline flag
 * off before queuing their loaders.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.controllers.services.transactioninterpreter.TransactionInterpreter;
import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.transaction.TransactionCategory;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.models.contact.ContactData;
import com.talvenia.selravio.data.models.transaction.ResultTransactions;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.data.models.transactiontype.InternalTransferDetails;
import com.google.gson.Gson;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import strings.StringTable;

public class TransactionRepository {

    /**
     * Typed as TransactionDisplayRepository but built as AppOpenTrackerImpl; the sum methods
     * create their own instances instead of using this field.
     */
    private final TransactionDisplayRepository statistics;
    /**
     * Serves both cached queries (queryList, loadOne, saveOne) and API fetches (fetchWithTask).
     */
    private final Repository<TransactionDisplayModel> requestQueue;
    private final UserSessionPreferences preferences ;
    private final CustomerStore customerProvider;

   public TransactionRepository() {
       statistics = new AppOpenTrackerImpl();
       requestQueue = new CachedRepository<>();
       preferences = new UserSessionPreferences();
       customerProvider = new CustomerStore();
   }


    /**
     * @return the cached transactions, filtered by the stored token when one is present.
     */
    public QueryResults<TransactionDisplayModel> queryRecentTransactions() {
        // The empty model only tells the repository which type to query.
        TransactionDisplayModel requestedType = new TransactionDisplayModel();
        String token = preferences.getToken();
        QueryResults<TransactionDisplayModel> results;
        // getToken() must not return null, because isEmpty() is called on it. With a token, the
        // query also filters on that token; without one, only the flag filter applies. The raw
        // cast relies on queryList returning a QueryResults.
        if (!token.isEmpty()) {
            results = (QueryResults) requestQueue.queryList(new NamedFlaggedValue(requestedType, StringTable.lookup(12968), token, StringTable.lookup(12969), false));
        } else {
            results = (QueryResults) requestQueue.queryList(new FlaggedWrappedObject(requestedType, StringTable.lookup(12970), false));
        }
        return results;
    }

    public String getLastRetrievalTime(String userSessionKey) {
        UserData userData = findUserData(userSessionKey);
        if (userData != null) {
            return userData.getLastTimeTransactionsWereRetrievedFromAPI();
        }
        // Returns a looked-up fallback string when no UserData matches the key.
        return StringTable.lookup(12932);
    }

    public double sumExpenses(Date from, Date to) {
        List<String> types = new ArrayList<>();
        types.add(StringTable.lookup(12941));
        types.add(StringTable.lookup(12942));
        types.add(StringTable.lookup(12943));
        types.add(StringTable.lookup(12944));
        types.add(StringTable.lookup(12945));
        AppOpenTrackerImpl statistics = new AppOpenTrackerImpl();
        // Dividing by 100.0 gives a double result: a raw sum of 12345 comes back as 123.45. Types
        // not in the list are left out of the total.
        return statistics.sumOf(types, from, to) / 100.0;
    }

    public boolean isWithinRange(final Date previousTime) {
        return TransactionSync.needsDownloadSince(previousTime);
    }

    /**
     * Uses fifteen looked-up type names, and the result is scaled the same way as in sumExpenses.
     */
    public double sumCardSpending(Date from, Date to) {
        List<String> types = new ArrayList<>();
        types.add(StringTable.lookup(12947));
        types.add(StringTable.lookup(12948));
        types.add(StringTable.lookup(12949));
        types.add(StringTable.lookup(12950));
        types.add(StringTable.lookup(12951));
        types.add(StringTable.lookup(12952));
        types.add(StringTable.lookup(12953));
        types.add(StringTable.lookup(12954));
        types.add(StringTable.lookup(12955));
        types.add(StringTable.lookup(12956));
        types.add(StringTable.lookup(12957));
        types.add(StringTable.lookup(12958));
        types.add(StringTable.lookup(12959));
        types.add(StringTable.lookup(12960));
        types.add(StringTable.lookup(12961));
        AppOpenTrackerImpl statistics = new AppOpenTrackerImpl();
        return statistics.sumOf(types, from, to) / 100.0;
    }

    public QueryResults<UserData> queryUserData(String customerId) {
        // Returns every UserData whose looked-up key field equals customerId, unlike findUserData,
        // which returns only the first match or null.
        return RealmSetup.getRealm().where(UserData.class).equalTo(StringTable.lookup(12962), customerId).findAll();
    }

    /**
     * Loads all cached transaction display models.
     */
    public List<TransactionDisplayModel> loadTransactionsFromDb() {
        TransactionDisplayModel requestedType = new TransactionDisplayModel();
        // A plain WrappedObject adds no filter, so every cached display model is returned.
        return requestQueue.queryList(new WrappedObject(requestedType));
    }

    public double sumTransfers(Date from, Date to) {
        List<String> types = new ArrayList<>();
        types.add(StringTable.lookup(12963));
        types.add(StringTable.lookup(12964));
        types.add(StringTable.lookup(12965));
        AppOpenTrackerImpl statistics = new AppOpenTrackerImpl();
        return statistics.sumOf(types, from, to) / 100.0;
    }

    /**
     * Leaves offline mode and reloads pre-authorized transactions, transactions and transactions since the last load.
     */
    public void reloadAll() {
        // Cleared before any loader is queued. None of the three fetches has a callback, so the
        // caller hears of neither success nor errors.
        OfflineMode.setDebugMode(false);
        reloadTransactions();
        requestQueue.fetchWithTask(new TransactionsByIdFromLoader(),
                null, null, null);
        requestQueue.fetchWithTask(
                new SinceTransactionsLoader(null, null),
                null, null, null);
    }

    private void reloadTransactions() {
        requestQueue.fetchWithTask(
                new PreauthTransactionLoader(),
                null, null, null);
    }

    /**
     * Adapts the raw callback of fetchTransactionsFromApi: a null model becomes a technical
     * EMPTY_RESPONSE error with code 0, so the caller's success method never receives null.
     */
    void fetchTransactionFromApi(final String id, final ApiCallbacks.ResultCallback<TransactionDisplayModel> callback) {
        fetchTransactionsFromApi(id, new ApiCallbacks.ResultCallback() {
            public void onModelRetrieved(TransactionDisplayModel model) {
                if (model == null) {
                    callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                            SelravioException.REASON_OF_ERROR.EMPTY_RESPONSE, 0));
                } else {
                    callback.onRetrievedObject(model);
                }
            }

            @Override
            public void onError(SelravioException e) {
                callback.onError(e);
            }

            @Override
            public void onRetrievedObject(Object o) {
                // The raw object is cast, so the loader must deliver a TransactionDisplayModel
                // here.
                onModelRetrieved((TransactionDisplayModel) o);
            }
        });
    }

    /**
     * retrieve transaction by id
     *
     * @param transactionId
     */
    public void getTransactionAsync(String transactionId, final ApiCallbacks.ResultCallback<TransactionDisplayModel> callback) {
        // A cached model is passed back synchronously. On a miss the API result arrives later, and
        // this path does not add the null check that fetchTransactionFromApi applies.
        final TransactionDisplayModel model = findCachedTransaction(transactionId);
        if (model != null) {
            callback.onRetrievedObject(model);
        } else {
            fetchTransactionsFromApi(transactionId, callback);
        }
    }

    /**
     * Tries the pre-authorized lookup first and falls back to the full API path.
     */
    private void fetchTransactionWithFallback(final String key, final ApiCallbacks.ResultCallback<TransactionDisplayModel> callback) {
        List<String> keys = new ArrayList<>();
        keys.add(key);
        requestQueue.fetchWithTask(
                new GetPreauthTransactionAction(), keys, null,
                new ApiCallbacks.ResultCallback() {
                    public void onModelRetrieved(TransactionDisplayModel model) {
                        // An amount of exactly 0 counts as not found and triggers the second
                        // request; any other amount, including a negative one, is returned as it
                        // is.
                        if (model.getAmount() == 0) {
                            fetchTransactionFromApi(key, callback);
                        } else {
                            callback.onRetrievedObject(model);
                        }
                    }

                    @Override
                    public void onError(SelravioException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onRetrievedObject(Object o) {
                        onModelRetrieved((TransactionDisplayModel) o);
                    }
                });
    }

    public void saveRecentContacts(final List<Transaction> transactionList) {
        // At most three contacts are saved per call.
        int limit = 3;
        LocalDatabase realm = RealmSetup.getRealm();
        // count rises only on a save, so the loop scans until three contacts are stored or the
        // list ends; with qualifying items at positions 1, 4, 6 and 8, the item at 8 is never
        // reached.
        for (int i = 0, count = 0; i < transactionList.size() && count < limit; i++) {
            Transaction item = transactionList.get(i);
            Object tx_details = TransactionTypeUtils.parseTransactionType(item.getTransaction_type_details(), item.getTransaction_type());
            // Only internal transfers with a non-empty remote name are considered.
            if (tx_details instanceof InternalTransferDetails) {
                String name = ((InternalTransferDetails) TransactionTypeUtils.parseTransactionType(item.getTransaction_type_details(), item.getTransaction_type())).getRemote_name();
                if (name != null && name.length() > 0) {
                    Contact model = new Contact();
                    model.setName(name);
                    model.setRecent(true);
                    //Insert contacts that have some phone number or some email address.
                    RealmList<ContactData> phones = model.getTelephones();
                    RealmList<ContactData> emails = model.getEmails();
                    // A contact is written only when it has at least one phone or email, and each
                    // write gets its own begin/commit pair.
                    if ((phones != null && phones.size() > 0) || (emails != null && emails.size() > 0)) {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(model);
                        realm.commitTransaction();
                        count++;
                    }
                }
            }
        }
    }

    /**
     * Leaves offline mode and reloads the transactions.
     *
     * @param callback action to take once response is received
     */
    public void updateTransactions(final ApiCallbacks.ResultCallback callback) {
        // The caller's callback is attached only to the by-id-from loader; the pre-authorized
        // reload queued before it reports to no one. A null callback, as passed by refresh,
        // receives no result.
        OfflineMode.setDebugMode(false);
        reloadTransactions();
        requestQueue.fetchWithTask(new TransactionsByIdFromLoader(), null, null, callback);
    }

    public UserData findUserData(String customerId) {
        LocalDatabase realm = RealmSetup.getRealm();
        // Returns the first match or null, and both last-retrieval getters rely on that null to
        // choose their fallback.
        return realm.where(UserData.class).equalTo(StringTable.lookup(12946), customerId).findFirst();
    }

    /**
     * Loads the transactions for the given id from the API and interprets them into a display model.
     *
     * @param sequence id of the transaction
     */
    void fetchTransactionsFromApi(String sequence, final ApiCallbacks.ResultCallback<TransactionDisplayModel> callback) {
        List<String> keys = new ArrayList<>();
        keys.add(sequence);
        // The result list is interpreted by the shared TransactionInterpreter singleton, which is
        // given the list both as objects and as a JSONArray built from its Gson serialization, and
        // is then grouped into one display model.
        requestQueue.fetchWithTask(
                new TransactionsBySequenceLoader(), keys, null,
                new ApiCallbacks.ResultCallback() {
                    public void onResultRetrieved(ResultTransactions result) {
                        // extract an array list from the result
                        try {
                            ArrayList<Transaction> anArrayList = result.data;
                            TransactionInterpreter interpreter = TransactionInterpreter.getInstance();
                            interpreter.interpretListTransaction(anArrayList, new JSONArray(new Gson().toJson(anArrayList)));
                            TransactionDisplayModel displayModel = TransactionGrouper.interpretTransactions(interpreter, anArrayList);
                            callback.onRetrievedObject(displayModel);
                        } catch (JSONException e) {
                            callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                                    SelravioException.REASON_OF_ERROR.API_ERROR, 500));
                        }
                    }

                    @Override
                    public void onError(SelravioException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onRetrievedObject(Object o) {
                        onResultRetrieved((ResultTransactions) o);
                    }
                });
    }

    /**
     * Get all the transactions from Realm db
     *
     * @return returns java list of all the transaction from Realm database.
     */
    public List<Transaction> getAllTransactions() {
        // Reads through the statistics field, not through requestQueue.
        return statistics.getAllTransactions();
    }

    /**
     * @return TransactionModel found in the Transactions collection of the device's database.
     */
    TransactionDisplayModel findCachedTransaction(String transactionId) {
        // Returns null when no cached model matches, and both cache-first lookups test for that.
        return requestQueue.loadOne(new NamedValue(new TransactionDisplayModel(), StringTable.lookup(12966), transactionId));
    }

    public void refresh() {
        // Same as updateTransactions with no callback, so the outcome is not reported.
        updateTransactions(null);
    }

    /**
     * Called to change the network switch to offline mode manually
     */
    public void enableOfflineMode() {
        // The reload methods clear this flag again before they fetch.
        OfflineMode.setDebugMode(true);
    }

    public double sumIncome(Date from, Date to) {
        List<String> types = new ArrayList<>();
        types.add(StringTable.lookup(12936));
        types.add(StringTable.lookup(12937));
        types.add(StringTable.lookup(12938));
        types.add(StringTable.lookup(12939));
        AppOpenTrackerImpl statistics = new AppOpenTrackerImpl();
        return statistics.sumOf(types, from, to) / 100.0;
    }

    /**
     * @param previousTime the previous time the transactions were loaded
     */
    public void fetchTransactionsSince(Date previousTime, ApiCallbacks.SuccessListener callback) {
        // When offline, the callback receives a NO_CONNECTION error with code -1 at once, so the
        // callback must be non-null on that branch; when online, it goes to the loader along with
        // previousTime.
        if (SelravioRestClient.isOnline()) {
            requestQueue.fetchWithTask(
                    new SinceTransactionsLoader(previousTime, callback), null, null, null);
        } else {
            callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                    SelravioException.REASON_OF_ERROR.NO_CONNECTION, -1));
        }
    }

    public double sumDeposits(Date from, Date to) {
        List<String> types = new ArrayList<>();
        types.add(StringTable.lookup(12967));
        AppOpenTrackerImpl statistics = new AppOpenTrackerImpl();
        // Total of a single type, scaled by 100.0 as in sumExpenses.
        return statistics.sumOf(types, from, to) / 100.0;
    }

    /**
     * Same cache-first step as getTransactionAsync, but a miss goes through the pre-authorized
     * lookup before the API.
     */
    public void getTransactionOrFetch(String key, ApiCallbacks.ResultCallback<TransactionDisplayModel> callback) {
        TransactionDisplayModel result = findCachedTransaction(key);
        if (result != null) {
            callback.onRetrievedObject(result);
        } else {
            fetchTransactionWithFallback(key, callback);
        }
    }

    /**
     * Aggregates the given display models into a single model.
     */
    public TransactionDisplayModel calculateTotal(List<TransactionDisplayModel> list) {
        return statistics.aggregate(list);
    }

    public double sumFees(Date from, Date to) {
        List<String> types = new ArrayList<>();
        types.add(StringTable.lookup(12971));
        AppOpenTrackerImpl statistics = new AppOpenTrackerImpl();
        return statistics.sumOf(types, from, to) / 100.0;
    }

    public QueryResults<Transaction> queryTransactionsByDate() {
        LocalDatabase realm = RealmSetup.getRealm();
        // Three OR'd equality tests on looked-up fields; no date bound is applied.
        return realm.where(Transaction.class).equalTo(StringTable.lookup(12973), StringTable.lookup(12974))
                .or().equalTo(StringTable.lookup(12975), StringTable.lookup(12976))
                .or().equalTo(StringTable.lookup(12977), StringTable.lookup(12978))
                .findAll();
    }

    public double sumWithdrawals(Date from, Date to) {
        List<String> types = new ArrayList<>();
        types.add(StringTable.lookup(12972));
        AppOpenTrackerImpl statistics = new AppOpenTrackerImpl();
        return statistics.sumOf(types, from, to) / 100.0;
    }

    public QueryResults<Transaction> queryFilteredTransactions() {
        LocalDatabase realm = RealmSetup.getRealm();
        // The OR'd tests are grouped, then distinct keeps one row per value of a looked-up field.
        return realm.where(Transaction.class)
                .beginGroup().equalTo(StringTable.lookup(12979), StringTable.lookup(12980))
                .or().equalTo(StringTable.lookup(12981), StringTable.lookup(12982))
                .or().equalTo(StringTable.lookup(12983), StringTable.lookup(12984))
                .endGroup().distinct(StringTable.lookup(12985)).findAll();
    }

    public List<TransactionDisplayModel> getRecentTransactions(LocalDatabase realm, int amount) {
        // A negative amount makes this ArrayList constructor throw IllegalArgumentException.
        List<TransactionDisplayModel> subscribers = new ArrayList<>(amount);
        // Sorted in descending order on a looked-up field, so the first rows are the ones copied.
        QueryResults<TransactionDisplayModel> buyers = ((RealmResults) realm.where(TransactionDisplayModel.class)
                .findAll())
                .sort(StringTable.lookup(12933), Sort.DESCENDING);
        // For example, an amount of 5 with 3 stored rows copies 3.
        int finalAmount = Math.min(amount, buyers.size());
        for (int i = 0; i < finalAmount; i++) {
            // Copies five fields into new unmanaged objects, so the list stays readable after the
            // realm is closed below; every other field keeps its default.
            TransactionDisplayModel item = new TransactionDisplayModel();
            item.setAmount((buyers.get(i)).getAmount());
            item.setTitle(buyers.get(i).getTitle());
            item.setSubtitle(buyers.get(i).getSubtitle());
            item.setIcon(buyers.get(i).getIcon());
            item.setTransaction_type(buyers.get(i).getTransaction_type());
            subscribers.add(item);
        }
        // Closes the realm the caller passed in, so the caller must not use it afterwards.
        RealmSetup.closeRealm(realm);
        return subscribers;
    }

    public QueryResults<TransactionDisplayModel> getTransactionsByCategory(PFMHelper.PFMDetails.CATEGORY category, Date from, Date to) {
        return statistics.getTransactionsByCategory(category, from, to);
    }

    /**
     * retrieve the totals for each category.
     *
     * @param from date of the beginning of the period
     * @param to date of the end of the period
     * @return a list of TransactionCategories with a positive total, sorted
     */
    public List<TransactionCategory> getCategoryBreakdown(Date from, Date to) {
        // The capacity is the number of categories, which is the most this list can hold.
        List<TransactionCategory> transactionCategories = new ArrayList<>(PFMHelper.PFMDetails.CATEGORY.values().length);
        for (PFMHelper.PFMDetails.CATEGORY category : PFMHelper.PFMDetails.CATEGORY.values()) {
            double categoryTotal = statistics.categoryTotal(category, from, to);
            // Zero and negative totals are dropped.
            if (categoryTotal > 0) {
                transactionCategories.add(new TransactionCategory(category, categoryTotal, from, to));
            }
        }

        // The order comes from TransactionCategory's natural ordering.
        Collections.sort(transactionCategories);
        return transactionCategories;
    }

    /**
     * Loads the details of the given transaction, caches the interpreted model and passes it to the callback.
     */
    public void fetchTransactionDetails(final TransactionDetailsModel model, final ApiCallbacks.ResultCallback<TransactionDisplayModel> completion) {
        final String TRANSACTION_TYPE = model.getType();
        // Matching types return without calling completion, so the caller receives neither a
        // result nor an error; a null type throws here.
        if (TRANSACTION_TYPE.contains(StringTable.lookup(12934)) || TRANSACTION_TYPE.equals(StringTable.lookup(12935))) {
            return;
        }
        // The network response cache is cleared before the request is queued.
        NetworkResponseCache.getInstance().clearAll();
        List<String> requestParams = new ArrayList<>();
        requestParams.add(model.getId());
        requestQueue.fetchWithTask(new TransactionDetailLoader(), requestParams, null,

                new ApiCallbacks.ResultCallback() {
            public void onDetailRetrieved(TransactionFilteredDetail details) {
                TransactionDisplayModel interpretedTransaction = TransactionInterpreter.getInstance().interpretListOfTransactionsFiltered(details);

                // The interpreted model is saved to the cache before the caller is notified.
                requestQueue.saveOne(interpretedTransaction);
                completion.onRetrievedObject(interpretedTransaction);
            }

            @Override
            public void onError(SelravioException e) {
                completion.onError(e);
            }

            @Override
            public void onRetrievedObject(Object o) {
                onDetailRetrieved((TransactionFilteredDetail) o);
            }
        });
    }

    public void reloadBonuses() {
        // Like reloadAll, except the second loader is by-id-to and no since loader runs.
        OfflineMode.setDebugMode(false);
        reloadTransactions();
        requestQueue.fetchWithTask(new TransactionsByIdToLoader(),
                null, null, null);
    }

    public String getLastBonusRetrievalTime(String sessionKey) {
        UserData userData = findUserData(sessionKey);
        if (userData != null) {
            return userData.getLastTimeBonusWereRetrievedFromAPI();
        }
        // Same fallback rule as getLastRetrievalTime, but it reads the bonus retrieval time.
        return StringTable.lookup(12940);
    }

}
