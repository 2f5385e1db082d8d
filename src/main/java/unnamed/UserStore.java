/*
 * Reads and writes two kinds of per-customer records in a local object database, both matched by
 * the idUser field, plus boolean login choices in a private preferences file. Every setter goes
 * through updateUserData or updateSession, which open the database, start a transaction, fetch or
 * create the customer's record, apply a small change callback and commit, closing the database in
 * every case. Single-record reads copy the match out before closing, so callers get detached
 * objects. The list queries instead return results bound to the database instance they opened.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.data.models.transaction.UserSessionData;

/**
 * What the app keeps per customer (by customer id): the stored UserData and UserSessionData
 * records in the local database, and the login choices (auto login, remember me) in the app's
 * preferences.
 */
public class UserStore {
    /**
     * Name of the preferences file that holds the auto_login_ and remember_me_ keys.
     */
    private static final String PREFERENCES = "user_store";
    /**
     * Field both record types are matched on.
     */
    private static final String ID_USER = "idUser";

    public UserData getUserData(String customerId) {
        // Opened for this call and closed in finally, even when the query throws.
        LocalDatabase realm = RealmManager.getRealm();
        try {
            UserData stored = realm.where(UserData.class).equalTo(ID_USER, customerId).findFirst();
            // Hands back a copy taken before close rather than the stored object; null when no
            // record has this id.
            return stored != null ? realm.copyFromRealm(stored) : null;
        } finally {
            realm.close();
        }
    }

    public boolean hasUserData(String customerId) {
        // Copies the whole record only to test for its presence.
        return getUserData(customerId) != null;
    }

    public QueryResults<UserData> getUserDataList(String customerId) {
        // Returns every matching record, not just the first.
        return RealmManager.getRealm().where(UserData.class).equalTo(ID_USER, customerId).findAll();
    }

    public QueryResults<UserSessionData> getUserSessions(String customerId) {
        return RealmManager.getRealm().where(UserSessionData.class).equalTo(ID_USER, customerId).findAll();
    }

    /** Creates the customer's UserData if there is none yet. */
    public void updateUserData(String customerId) {
        // A null change makes updateUserData skip the callback, so an existing record is left as
        // it was.
        updateUserData(customerId, null);
    }

    public void saveBonusBalance(String customerId, final double balance) {
        // balance is captured by the callback and written as the old bonus balance inside the
        // transaction.
        updateUserData(customerId, new UserDataChange() {
            @Override
            public void apply(UserData data) {
                data.setOldBonusBalance(balance);
            }
        });
    }

    /** Records whether the customer's video identification succeeded. */
    public void setFlag(String customerId, final boolean videoIdentSuccessful) {
        updateUserData(customerId, new UserDataChange() {
            @Override
            public void apply(UserData data) {
                data.setVideoIdentSuccessful(videoIdentSuccessful);
            }
        });
    }

    /** Records whether every bonus of the customer has been downloaded. */
    public void setBonusFlag(final boolean allDownloaded, String customerId) {
        updateSession(customerId, new SessionChange() {
            @Override
            public void apply(UserSessionData data) {
                data.setAllRewardsDownloaded(allDownloaded);
            }
        });
    }

    public boolean hasFestgeldPixel(String customerId) {
        UserSessionData session = findSession(customerId);
        // false both when no session record exists and when the flag was never set.
        return session != null && session.isFestgeldViewDownloaded();
    }

    public void setFestgeldPixel(final boolean downloaded, String customerId) {
        updateSession(customerId, new SessionChange() {
            @Override
            public void apply(UserSessionData data) {
                data.setFestgeldViewDownloaded(downloaded);
            }
        });
    }

    public boolean hasWeltinvestPixel(String customerId) {
        UserSessionData session = findSession(customerId);
        return session != null && session.isWeltinvestViewDownloaded();
    }

    public void setWeltinvestPixel(final boolean downloaded, String customerId) {
        updateSession(customerId, new SessionChange() {
            @Override
            public void apply(UserSessionData data) {
                data.setWeltinvestViewDownloaded(downloaded);
            }
        });
    }

    public void setAutoLogin(boolean autoLogin, String customerId) {
        // The key is the prefix plus the raw id, e.g. id 42 gives auto_login_42; apply writes the
        // change asynchronously.
        preferences().edit().putBoolean("auto_login_" + customerId, autoLogin).apply();
    }

    public void setRememberMe(boolean rememberMe, String customerId) {
        preferences().edit().putBoolean("remember_me_" + customerId, rememberMe).apply();
    }

    /** A customer is stored once remember me was chosen for them. */
    public boolean hasStoredUser(String customerId) {
        // false when the key was never written or has been removed by clearUserData.
        return preferences().getBoolean("remember_me_" + customerId, false);
    }

    /** Forgets the customer's login choices (the local database has no single-record delete). */
    public void clearUserData(String customerId) {
        // Both keys go in one edit, after which hasStoredUser reports false.
        preferences().edit().remove("auto_login_" + customerId).remove("remember_me_" + customerId).apply();
    }

    /**
     * Applied to a record while its write transaction is open, so the change commits with it.
     */
    private interface UserDataChange {
        void apply(UserData data);
    }

    private interface SessionChange {
        void apply(UserSessionData data);
    }

    private void updateUserData(String customerId, UserDataChange change) {
        LocalDatabase realm = RealmManager.getRealm();
        try {
            realm.beginTransaction();
            // Looked up inside the transaction, so the fetch-or-create step and the change commit
            // together.
            UserData data = realm.where(UserData.class).equalTo(ID_USER, customerId).findFirst();
            if (data == null) {
                UserData created = new UserData();
                created.setIdUser(customerId);
                // The object returned here, not created, is the one the change is applied to.
                data = realm.copyToRealm(created);
            }
            if (change != null) {
                change.apply(data);
            }
            // If the change throws, commitTransaction is never reached; finally still closes the
            // database.
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    private UserSessionData findSession(String customerId) {
        LocalDatabase realm = RealmManager.getRealm();
        try {
            UserSessionData stored = realm.where(UserSessionData.class).equalTo(ID_USER, customerId).findFirst();
            return stored != null ? realm.copyFromRealm(stored) : null;
        } finally {
            realm.close();
        }
    }

    /**
     * Same fetch-or-create flow as updateUserData, except that change is required: a null change
     * throws NullPointerException inside the open transaction.
     */
    private void updateSession(String customerId, SessionChange change) {
        LocalDatabase realm = RealmManager.getRealm();
        try {
            realm.beginTransaction();
            UserSessionData data = realm.where(UserSessionData.class).equalTo(ID_USER, customerId).findFirst();
            if (data == null) {
                UserSessionData created = new UserSessionData();
                created.setIdUser(customerId);
                data = realm.copyToRealm(created);
            }
            change.apply(data);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    private static SharedPreferences preferences() {
        // Looked up on every call through the application context; MODE_PRIVATE limits the file to
        // this app.
        return MyApplication.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
