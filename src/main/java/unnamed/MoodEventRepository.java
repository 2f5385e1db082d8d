/*
 * Records and queries the app-usage events behind the in-app rating prompt and a few milestones,
 * kept as MoodEvent rows plus one OpenAppTime counter. recordMood refreshes the date of an
 * existing row of its type rather than adding another, and both record methods leave a database
 * instance in the realm field that close() releases. The has* checks look for a row of one type;
 * resetMoods clears the open counter and the rating-related types only.
 */
package unnamed;

import android.text.format.DateUtils;

import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.data.models.customer.OpenAppTime;

import java.util.Date;

import app.strings.NativeBridge;

public class MoodEventRepository extends RealmRepository<MoodEvent> implements MoodEventStore {
    /**
     * Set by each record call from RealmSetup.getRealm() and handed to setEventDate; close() shuts
     * whichever instance was stored last.
     */
    private LocalDatabase realm;

    @Override
    public void recordBannerShown(MoodEvent.TypeBanner typeBanner) {
        realm = RealmSetup.getRealm();
        QueryResults<MoodEvent> result = queryMood(MoodEvent.TypeMood.APP_PRESENTED_PURPLE_BANNER, realm);

        // Refreshes the date only when at least one row exists and the first has the same banner
        // type; otherwise a new event is added.
        boolean sameBannerType = result.size() > 0 && result.first().getTypeBanner() == typeBanner;

        if (sameBannerType) {
            setEventDate(realm, result);
        } else {
            saveOne(new MoodEvent(MoodEvent.TypeMood.APP_PRESENTED_PURPLE_BANNER, typeBanner, new Date(), 20001294));
        }
    }

    @Override
    public void recordMood(MoodEvent.TypeMood moodEvent) {
        realm = RealmSetup.getRealm();
        QueryResults<MoodEvent> result = queryMood(moodEvent, realm);

        // Example: calling recordMood(USER_RATED_THE_APP) twice leaves one row whose date is the
        // second call's time, not two rows.
        if (result.size() > 0) {
            setEventDate(realm, result);
        } else {
            saveOne(new MoodEvent(moodEvent, new Date(), 20001294));
        }
    }

    @Override
    public boolean shouldPromptRating() {
        OpenAppTime openAppTime = getOpenAppTime();
        // True only when a counter is stored and exceeds 3, so a count of 3 still gives false;
        // with no counter it is false.
        return openAppTime != null && openAppTime.getNumOpenApp() > 3;
    }

    @Override
    public void recordAppOpen() {
        // Uses its own instance rather than the realm field and closes it at the end, so close()
        // is not needed after this call.
        final LocalDatabase appRealm = RealmSetup.getRealm();
        appRealm.executeTransaction(new LocalDatabase.Transaction() {
            @Override
            public void execute(LocalDatabase realm) {
                OpenAppTime openAppTime = realm.where(OpenAppTime.class).findFirst();

                // First launch: creates the counter row and bumps it through addOpenApp before
                // storing it.
                if (openAppTime == null) {
                    openAppTime = new OpenAppTime(1, new Date(), 20001294);
                    openAppTime.addOpenApp();
                    realm.copyToRealmOrUpdate(openAppTime);
                } else {
                    // The stored date is checked against today in the device's time zone, so a
                    // second launch on the same day changes nothing.
                    long timestamp = openAppTime.getDate().getTime();

                    // Only save cases where the app gets opened not in the same day
                    if (!DateUtils.isToday(timestamp)) {
                        openAppTime.addOpenApp();
                        realm.copyToRealmOrUpdate(openAppTime);
                    }
                }

            }
        });

        // Closing happens after the transaction has been committed.
        RealmManager.closeRealmSafely(appRealm);
    }

    @Override
    public void removeMood(MoodEvent.TypeMood moodEvent) {
        deleteAllWhere(MoodEvent.class, NativeBridge.getString(2878), moodEvent.toString());
    }

    @Override
    public boolean hasRatedApp() {
        // Each has* check is true when a row of its type is found; the row's date plays no part.
        return findFirstWhere(MoodEvent.class, NativeBridge.getString(2879), MoodEvent.TypeMood.USER_RATED_THE_APP.toString()) != null;
    }

    @Override
    public boolean hasDeclinedRating() {
        return findFirstWhere(MoodEvent.class, NativeBridge.getString(2880), MoodEvent.TypeMood.USER_DOES_NOT_WANT_TO_RATE_THE_APP.toString()) != null;
    }

    @Override
    public void resetMoods() {
        // Only the counter and these five rating-related types are cleared; banner, invite,
        // first-card-transaction, bonus and push events stay.
        resetOpenAppTime();
        removeMood(MoodEvent.TypeMood.USER_CLOSED_IN_APP_RATING_MESSAGE_BANNER);
        removeMood(MoodEvent.TypeMood.USER_RATED_THE_APP);
        removeMood(MoodEvent.TypeMood.USER_PREFERS_TO_RATE_THE_APP_LATER);
        removeMood(MoodEvent.TypeMood.USER_DOES_NOT_WANT_TO_RATE_THE_APP);
        removeMood(MoodEvent.TypeMood.USER_SENT_NEGATIVE_FEEDBACK);
    }

    @Override
    public OpenAppTime getOpenAppTime() {
        // The realm opened here is closed inside loadOpenAppTime.
        return loadOpenAppTime(RealmSetup.getRealm());
    }

    @Override
    public boolean hasInvitedFriend() {
        return findFirstWhere(MoodEvent.class, NativeBridge.getString(2881), MoodEvent.TypeMood.USER_SEND_INVITE_FRIEND.toString()) != null;
    }

    @Override
    public boolean hasFirstMastercardTransaction() {
        return findFirstWhere(MoodEvent.class, NativeBridge.getString(2882), MoodEvent.TypeMood.USER_HAS_FIRST_MASTERCARD_TRANSACTION.toString()) != null;
    }

    @Override
    public boolean hasSentBonus() {
        return findFirstWhere(MoodEvent.class, NativeBridge.getString(2883), MoodEvent.TypeMood.USER_SEND_BONUS.toString()) != null;
    }

    @Override
    public boolean hasReceivedPush() {
        return findFirstWhere(MoodEvent.class, NativeBridge.getString(2884), MoodEvent.TypeMood.APP_RECEIVED_PUSH_NOTIFICATION.toString()) != null;
    }

    @Override
    public void close() {
        // Does nothing when no record call has run yet or the instance is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Takes the realm that produced result, since the first row must be changed inside a
     * transaction on that same instance; only that row's date changes.
     */
    private void setEventDate(final LocalDatabase realm, final QueryResults<MoodEvent> result) {
        realm.executeTransaction(new LocalDatabase.Transaction() {
            @Override
            public void execute(LocalDatabase realm) {
                MoodEvent event = result.first();
                event.setDate(new Date());
                realm.copyToRealmOrUpdate(event);
            }
        });
    }

    /**
     * Matches on the enum's name() and returns every row of that type.
     */
    private QueryResults<MoodEvent> queryMood(MoodEvent.TypeMood moodEvent, LocalDatabase realm) {
        return realm.where(MoodEvent.class).equalTo(NativeBridge.getString(2877), moodEvent.name()).findAll();
    }

    private OpenAppTime loadOpenAppTime(LocalDatabase realm) {
        OpenAppTime openAppTime = realm.where(OpenAppTime.class).findFirst();
        OpenAppTime result = null;

        if (openAppTime != null) {
            // A detached copy, so the returned object stays readable after the realm is closed
            // below.
            result = realm.copyFromRealm(openAppTime);
        }

        RealmManager.closeRealmSafely(realm);
        return result;
    }

    public void resetOpenAppTime() {
        // Queued as an asynchronous transaction, so the deletion may not have finished when
        // resetMoods returns; it removes only counter rows whose matched field equals 1.
        RealmSetup.getRealm().executeTransactionAsync(new LocalDatabase.Transaction() {
            @Override
            public void execute(LocalDatabase realm) {
                realm.where(OpenAppTime.class).equalTo(NativeBridge.getString(6888), 1).findAll().deleteAllFromRealm();
            }
        });
    }
}
