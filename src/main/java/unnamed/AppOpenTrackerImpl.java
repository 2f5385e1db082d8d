/*
 * Reads and writes transaction data in Realm. It sums amounts of stored display models by category
 * or by tags within a date range, and counts, lists and copies rows. It also stores incoming
 * transactions together with their interpreted display models. getIdAboveNewest and
 * getIdBelowOldest give the value one step past the largest or smallest stored number, limited to
 * the current account when a token exists. Several methods close the Realm before returning copied
 * or scalar values, while getTransactionsByCategory leaves it open so its live results stay
 * usable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.controllers.services.transactioninterpreter.TransactionInterpreter;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.google.gson.Gson;

import io.realm.Sort;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import strings.StringTable;

public class AppOpenTrackerImpl extends RealmRepository<TransactionDisplayModel> implements TransactionDisplayRepository {
    private final String fieldName = StringTable.getString(1965);

    /**
     * Filters by the token from a new AccountController when that token is non-null and non-empty;
     * with no token, every transaction matches.
     */
    private RealmResults<Transaction> queryForAccount(RealmQuery<Transaction> query) {
        AccountController accountController = new AccountController();
        String token = accountController.getToken();
        if (token != null && token.length() > 0) {
            return query.equalTo(StringTable.getString(1966), token).findAll();
        } else {
            return query.findAll();
        }
    }

    @Override
    public double categoryTotal(PFMHelper.PFMDetails.CATEGORY category, Date from, Date to) {
        Realm realm = RealmSetup.getRealm();
        RealmQuery<TransactionDisplayModel> query = realm.where(TransactionDisplayModel.class)
                .equalTo(StringTable.getString(1967), category.getValue())
                .between(StringTable.getString(1968), from, to);
        RealmResults<TransactionDisplayModel> results = query.findAll();
        // The sum comes back as a plain Number, which stays readable after the realm is closed.
        Number sum = results.sum(StringTable.getString(1969));
        RealmSetup.closeRealmSafely(realm);

        // The sum is returned as a magnitude, so a total of -42.5 becomes 42.5. sumOf
        // keeps the sign.
        return Math.abs(sum.doubleValue());
    }

    @Override
    public double sumOf(List<String> tags, Date from, Date to) {
        Realm realm = RealmSetup.getRealm();
        RealmQuery<TransactionDisplayModel> query = realm.where(TransactionDisplayModel.class);
        // Builds (first tag and range) or (next tag and range) and so on, so tags [a, b] become
        // tag a within the range, or tag b within the range. The first tag is removed from the
        // caller's list, and an empty list throws from get(0).
        query.equalTo(StringTable.getString(1970), tags.get(0));
        tags.remove(0);
        query.between(StringTable.getString(1971), from, to);
        for (String tagName : tags) {
            query.or();
            query.equalTo(StringTable.getString(1972), tagName);
            query.between(StringTable.getString(1973), from, to);
        }
        RealmResults<TransactionDisplayModel> results = query.findAll();

        Number sum = results.sum(StringTable.getString(1974));
        RealmSetup.closeRealmSafely(realm);
        return sum.doubleValue();
    }

    @Override
    public long countSince(Date from) {
        Realm realm = RealmSetup.getRealm();
        // Counts rows strictly after the given date whose boolean field is false.
        return realm.where(TransactionDisplayModel.class).greaterThan(StringTable.getString(1975), from).equalTo(StringTable.getString(1976), false).count();
    }

    @Override
    public TransactionDisplayModel aggregate(List<TransactionDisplayModel> transactions) {
        TransactionDisplayModel firstCopy = null;
        // A null or empty list gives null; otherwise only the first element is copied out of
        // Realm, detached so it stays usable after the close.
        if (transactions != null && transactions.size() > 0) {
            Realm realm = RealmSetup.getRealm();
            firstCopy = realm.copyFromRealm(transactions.get(0));
            RealmManager.closeRealmSafely(realm);

        }
        return firstCopy;
    }

    @Override
    public List<Transaction> getAllTransactions() {
        Realm realm = RealmSetup.getRealm();
        // Keeps rows matching a fixed value that have a non-null, non-empty field, one per
        // distinct value, sorted in descending order.
        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo(StringTable.getString(1977), StringTable.getString(1978)).isNotNull(StringTable.getString(1979)).isNotEmpty(StringTable.getString(1980)).distinct(StringTable.getString(1981)).sort(StringTable.getString(1982), Sort.DESCENDING);

        RealmResults<Transaction> obsTransaction = query.findAll();

        // Copies the rows into plain objects so the list stays usable after the realm is closed.
        List<Transaction> gridTransactions = realm.copyFromRealm(obsTransaction);
        RealmManager.closeRealmSafely(realm);
        return gridTransactions;
    }

    @Override
    public void processTransactions(final List<Transaction> listTransaction, final ApiCallbacks.SuccessListener callback) {

        Realm realm = RealmSetup.getRealm();
        // The write runs on Realm's background thread with its own instance, so this method
        // returns before anything is stored.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // The interpreter receives both the transaction objects and their Gson JSON
                    // form as a JSONArray.
                    List<TransactionDisplayModel> listTransactionDisplay = TransactionInterpreter.getInstance().interpretListTransaction(listTransaction, new JSONArray(new Gson().toJson(listTransaction)));
                    realm.copyToRealm(listTransaction);
                    realm.copyToRealm(listTransactionDisplay);
                    TransactionGrouper.regroupTransactions((LocalDatabase) realm);
                    if (callback != null) {
                        // execute runs off the main thread, so the callback is posted to the main
                        // looper after the inserts and the regrouping.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        });
                    }
                } catch (JSONException e) {

                }

            }
        });
    }

    @Override
    public QueryResults<TransactionDisplayModel> getTransactionsByCategory(PFMHelper.PFMDetails.CATEGORY cat, Date from, Date to) {
        // The realm is not closed, so the returned live results stay valid on the calling thread.
        return RealmSetup.getRealm().where(TransactionDisplayModel.class)
                .equalTo(StringTable.getString(1983), cat.getValue()).between(StringTable.getString(1984), from, to)
                .equalTo(StringTable.getString(1985), false).findAll();
    }

    @Override
    public String getIdAboveNewest() {
        RealmResults<Transaction> results = queryForAccount(RealmManager.getRealm().where(Transaction.class));
        if (results.size() > 0) {
            Number previousId = results.max(StringTable.getString(1986));
            // Returns one above the maximum, so a stored maximum of 41 gives "42"; with no rows, a
            // fixed fallback string is returned.
            return String.valueOf(previousId.longValue() + 1);
        } else {
            return StringTable.getString(1987);
        }
    }

    @Override
    public String getIdBelowOldest() {
        Realm realm = RealmManager.getRealm();
        RealmResults<Transaction> results = queryForAccount(realm.where(Transaction.class));
        String id;
        if (results.size() > 0) {
            Number previousId = results.min(StringTable.getString(1988));
            // Returns one below the minimum, so a stored minimum of 10 gives "9"; with no rows, a
            // fixed fallback string is used.
            id = String.valueOf(previousId.longValue() - 1);
        } else {
            id = StringTable.getString(1989);
        }
        RealmManager.closeRealmSafely(realm);
        return id;
    }
}
