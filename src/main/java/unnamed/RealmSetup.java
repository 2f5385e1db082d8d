package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.bonus.BonusLevel;
import com.talvenia.selravio.data.models.bonus.RewardDefinitions;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.EboxMessage;
import com.talvenia.selravio.data.models.customer.PiranhaCustomer;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.invitefriend.Invitation;
import com.talvenia.selravio.data.models.network.NetworkCacheEntity;
import com.talvenia.selravio.data.models.products.loans.InstallmentLoan;
import com.talvenia.selravio.data.models.products.loans.InstallmentLoanConfig;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.slip.Slip;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transaction.UserSessionData;

/**
 * Registers every persisted model type on application start.
 */
public class RealmSetup extends RealmManager {

    /** Where the realm's key is kept, made once per installation. */
    private static final String KEY_PREFERENCES = "realm_setup";
    private static final String KEY_NAME = "encryption_key";
    /** Realm encrypts with a 64-byte key. */
    private static final int KEY_LENGTH = 64;

    private static Application application;

    public static void attach(Application app) {
        application = app;
    }

    /**
     * The same key on each start, so the realm written before can be opened.
     */
    public static synchronized byte[] getEncryptionKey() {
        SharedPreferences prefs = application.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_NAME, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = SecureRandomBytes.generate(KEY_LENGTH);
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }

    /**
     * The start's background job: opens the realm once off the main thread, so that a realm that
     * can't be opened shows at the start (MyApplication then deletes it and starts over). The
     * stored objects stay; registerModels, which clears them, runs only from init.
     */
    public static Thread getRealmLoader() {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                closeRealmSafely(getRealm());
            }
        });
    }

    public static LocalDatabase getInstance() {
        return getRealm();
    }

    /** The realm as the app's DataStore (the transactions list keeps its user data there). */
    public static DataStore getDataStore() {
        return getRealm();
    }

    /** The realm whose change listeners the e-box screen adds. */
    public static LocalDatabase getApiClient() {
        return getRealm();
    }

    /** A session that the screen keeps open while it shows. */
    public static DatabaseSession openSession() {
        return new DatabaseSession(REALM_PATH);
    }

    public static <E extends RealmModel> void saveObject(E object) {
        saveInBackground(object);
    }

    /** Deletes every stored object (at logout). */
    public static void clearRealm() {
        LocalDatabase realm = getRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        closeRealmSafely(realm);
    }

    public static void init() {
        registerModels();
    }

    public static void registerModels() {
        LocalDatabase realm = getRealmInstance();

        // Wraps the following steps in one transaction; an exception from o() is ignored so
        // registration still proceeds.
        realm.beginTransaction();
        try {
            realm.deleteAll();
        } catch (Exception e) {

        }

        // Every model class used by the repositories must be listed here; adding a new model means
        // adding a line.
        realm.delete(Transaction.class);
        realm.delete(TransactionDisplayModel.class);
        realm.delete(Account.class);
        realm.delete(Customer.class);
        realm.delete(CreditCard.class);
        realm.delete(Registration.class);
        realm.delete(PiranhaCustomer.class);
        realm.delete(EboxMessage.class);
        realm.delete(RewardDefinitions.class);
        realm.delete(BonusDashboard.class);
        realm.delete(Bonus.class);
        realm.delete(BonusLevel.class);
        realm.delete(ShortTermLoan.class);
        realm.delete(Overdraft.class);
        realm.delete(Slip.class);
        realm.delete(FirstOnSuccess.class);
        realm.delete(SepaStandingOrder.class);
        realm.delete(Invitation.class);
        realm.delete(NetworkCacheEntity.class);
        realm.delete(UserSessionData.class);
        realm.delete(InstallmentLoanConfig.class);
        realm.delete(InstallmentLoan.class);
        // Commits the transaction before the realm is closed.
        realm.commitTransaction();

        closeRealmSafely(realm);
    }
}
