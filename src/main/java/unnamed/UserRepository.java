/*
 * Keeps per-user values in two Realm models. UserData holds the old bonus balance, the animation,
 * explanation-collapsed and tax id flags, and the last bonus retrieval date. UserSessionData holds
 * flags for which views or rewards were downloaded. Each setter loads the user's row or builds a
 * new one, changes one field and writes the detached object back with copyToRealmOrUpdate inside
 * an asynchronous transaction. Getters read a detached copy or a new default object and close the
 * realm before returning a plain value; the two results methods return live query results instead.
 */
package unnamed;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.data.models.transaction.UserSessionData;

import java.util.Date;

import strings.StringTable;

public class UserRepository extends CachedRepository<UserData> {

    /**
     * Returns a detached copy of the first matching row, or null when none exists, so callers can
     * read or change it after the realm is closed.
     */
    private UserData findUserData(Realm realm, String idUser) {
        UserData managedUseData = realm.where(UserData.class).equalTo(StringTable.getString(2101), idUser).findFirst();
        UserData displayData = null;
        if (managedUseData != null) {
            //Copy a displayable model
            displayData = realm.copyFromRealm(managedUseData);
        }
        return displayData;
    }

    /**
     * Synchronized on this repository; with no stored row, it returns a new unsaved UserData
     * carrying only the user id.
     */
    private synchronized UserData getOrCreateUserData(Realm realm, String idUser) {
        UserData dbUserdata = findUserData(realm, idUser);
        if (dbUserdata == null) {
            dbUserdata = new UserData();
            dbUserdata.setIdUser(idUser);
        }
        return dbUserdata;
    }

    /**
     * Works like getOrCreateUserData but for UserSessionData: a detached copy if a row matches,
     * otherwise a new unsaved object carrying the user id.
     */
    private synchronized UserSessionData getOrCreateSessionData(Realm realm, final String idUser) {
        UserSessionData copyOfUserData = realm.where(UserSessionData.class).equalTo(StringTable.getString(2102), idUser).findFirst();
        UserSessionData dbUserdata = null;
        if (copyOfUserData != null) {
            dbUserdata = realm.copyFromRealm(copyOfUserData);
        } else {
            dbUserdata = new UserSessionData();
            dbUserdata.setIdUser(idUser);
        }
        return dbUserdata;
    }

    public UserData getUserData(String idUser) {
        Realm realm = RealmSetup.getRealm();
        UserData copyOfUserData = findUserData(realm, idUser);
        // The copy outlives the close; null means the user has no stored row.
        RealmSetup.closeRealmSafely(realm);
        return copyOfUserData;
    }

    public void setOldBonusBalance(final String idUser, final double newBonusBalance) {
        Realm realm = RealmSetup.getRealm();
        // Realm runs this on a background thread with its own instance (the realm parameter), so
        // the caller returns before the write is stored and a read right after may still see the
        // old value.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserData dbUserdata = getOrCreateUserData(realm, idUser);
                dbUserdata.setOldBonusBalance(newBonusBalance);
                // Writing the detached copy back inserts or replaces the row by its primary key,
                // so this creates a new user's row.
                realm.copyToRealmOrUpdate(dbUserdata);
            }
        });
        // Closes only this thread's instance; the queued transaction uses its own.
        RealmSetup.closeRealmSafely(realm);
    }


    public void setStarAnimation(final String idUser, final boolean showAnim) {
        Realm realm = RealmSetup.getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserData dbUserData = getOrCreateUserData(realm, idUser);
                dbUserData.setStarAnim(showAnim);
                realm.copyToRealmOrUpdate(dbUserData);
            }
        });
        RealmSetup.closeRealmSafely(realm);
    }

    public void setAllRewardsDownloaded(final boolean isDownloaded, final String idUser) {
        Realm realm = RealmSetup.getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Session flags follow the same read, change and write-back pattern, but on
                // UserSessionData.
                UserSessionData dbSessionData = getOrCreateSessionData(realm, idUser);
                dbSessionData.setAllRewardsDownloaded(isDownloaded);
                realm.copyToRealmOrUpdate(dbSessionData);
            }
        });
        RealmSetup.closeRealmSafely(realm);
    }

    public RealmResults<UserSessionData> getSessionDataResults(String idUser) {
        // The realm is left open so the live results stay valid on the calling thread.
        return RealmSetup.getRealm().where(UserSessionData.class).equalTo(StringTable.getString(2103), idUser).findAll();
    }

    public void setAtmExplanationCollapsed(final boolean atmExplanationCollapsed, final String idUser) {
        Realm realm = RealmSetup.getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserData dbUserdata = getOrCreateUserData(realm, idUser);
                dbUserdata.setAtmExplanationCollapsed(atmExplanationCollapsed);
                realm.copyToRealmOrUpdate(dbUserdata);
            }
        });
        RealmSetup.closeRealmSafely(realm);
    }

    /**
     * Returns the query results holding the UserData of the given userId.
     */
    public RealmResults<UserData> getUserDataResults(String userId) {
        // The realm is not closed here, so the live results stay usable.
        return RealmSetup.getRealm().where(UserData.class).equalTo(StringTable.getString(2104), userId).findAll();
    }

    public void setMeritExplanationCollapsed(final boolean collapsed, final String idUser) {
        Realm realm = RealmSetup.getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserData dbUserdata = getOrCreateUserData(realm, idUser);
                dbUserdata.setMeritExplanationCollapsed(collapsed);
                realm.copyToRealmOrUpdate(dbUserdata);
            }
        });
        RealmSetup.closeRealmSafely(realm);
    }

    public void setWeltinvestViewDownloaded(final boolean isDownloaded, final String idUser) {
        Realm realm = RealmSetup.getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserSessionData copyOfUserData = getOrCreateSessionData(realm, idUser);
                copyOfUserData.setWeltinvestViewDownloaded(isDownloaded);
                realm.copyToRealmOrUpdate(copyOfUserData);
            }
        });
        RealmSetup.closeRealmSafely(realm);
    }

    public boolean isAllRewardsDownloaded(String idUser) {
        Realm realm = RealmSetup.getRealm();
        // With no stored row, this reads the default of a new unsaved object and writes nothing.
        UserSessionData dbUserData = getOrCreateSessionData(realm, idUser);
        RealmSetup.closeRealmSafely(realm);
        return dbUserData.isAllRewardsDownloaded();
    }

    public void updateLastBonusRetrieval(final String idUser) {
        Realm realm = RealmSetup.getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // The row found here is managed, so setting the date changes it directly within
                // this transaction.
                UserData managedUserData = realm.where(UserData.class).equalTo(StringTable.getString(17492), idUser).findFirst();
                if (managedUserData != null) {
                    String dateString = DateFormatter.formatPrefixedDate(new Date(), MyApplication.getAppContext().getString(R.string.format_dd_mmm_yyyy));
                    managedUserData.setLastTimeBonusWereRetrievedFromAPI(dateString);
                    realm.copyToRealmOrUpdate(managedUserData);
                } else {
                    // With no stored row, a new one is built with timestamp 0 and notification on,
                    // and it is saved through a RealmRepository rather than this transaction's
                    // realm.
                    UserData userData = new UserData();
                    userData.setIdUser(idUser);
                    userData.setTimestamp(0);
                    userData.setNotification(true);
                    userData.setLastTimeBonusWereRetrievedFromAPI(DateFormatter.formatPrefixedDate(new Date(), MyApplication.getAppContext().getString(R.string.format_dd_mmm_yyyy)));
                    RealmRepository<UserData> userDataRepo = new RealmRepository<>();
                    userDataRepo.saveOne(userData);
                }
            }
        });
        RealmSetup.closeRealmSafely(realm);
    }

    public void setFestgeldViewDownloaded(final boolean isDownloaded, final String idUser) {
        Realm realm = RealmSetup.getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserSessionData dbUserdata = getOrCreateSessionData(realm, idUser);
                dbUserdata.setFestgeldViewDownloaded(isDownloaded);
                realm.copyToRealmOrUpdate(dbUserdata);
            }
        });
        RealmSetup.closeRealmSafely(realm);
    }

    public void closeTaxId(final String idUser) {
        Realm realm = RealmSetup.getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserData userData = getOrCreateUserData(realm, idUser);
                // This is the only method here that changes the flag, and it only ever sets it to
                // true.
                userData.setTaxIdClosed(true);
                realm.copyToRealmOrUpdate(userData);
            }
        });
        RealmSetup.closeRealmSafely(realm);
    }

    public boolean isTaxIdClosed(String idUser) {
        Realm realm = RealmSetup.getRealm();
        // With no stored row, the value comes from a new unsaved object and nothing is written.
        UserData userData = getOrCreateUserData(realm, idUser);
        RealmSetup.closeRealmSafely(realm);
        return userData.isTaxIdClosed();
    }

    public boolean isWeltinvestViewDownloaded(String idUser) {
        Realm realm = RealmSetup.getRealm();
        UserSessionData dbSessionData = getOrCreateSessionData(realm, idUser);
        RealmSetup.closeRealmSafely(realm);
        return dbSessionData.isWeltinvestViewDownloaded();
    }

    public boolean isFestgeldViewDownloaded(String idUser) {
        Realm realm = RealmSetup.getRealm();
        UserSessionData dbSessionData = getOrCreateSessionData(realm, idUser);
        RealmSetup.closeRealmSafely(realm);
        return dbSessionData.isFestgeldViewDownloaded();
    }
}
