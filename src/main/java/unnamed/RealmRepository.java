/*
 * Implements ObjectStore on top of a LocalDatabase obtained from RealmManager, choosing its
 * behaviour by thread. On the main looper thread, findFirst and findAll return live managed
 * results and leave the realm open. On other threads, results are detached with copyFromRealm and
 * the realm is closed before returning, so the objects stay usable after the instance is gone.
 * Writes are passed to RealmManager's background save helpers or to an async transaction, and
 * findAllLive throws when it is called off the main thread.
 */
package unnamed;

import android.os.Looper;

import io.realm.Sort;

import java.util.List;

import app.strings.NativeBridge;

/**
 * Manages a realm object store; on background threads, results are copied and the instance is closed.
 *
 * @param <E> realm object type
 */
public class RealmRepository<E extends RealmObject> implements ObjectStore<E> {

    /**
     * Detaches the object, then closes the realm, so the returned copy does not depend on the
     * closed instance.
     */
    private E copyToRealmInternal(E object) {
        LocalDatabase realm = RealmManager.getRealm();
        E result = realm.copyFromRealm(object);
        RealmManager.closeRealmSafely(realm);
        return result;
    }

    private E findFirstCopy(Class<E> classType) {
        LocalDatabase realm = RealmManager.getRealm();
        // The copy is made only when a match exists; a null result passes straight through, and
        // the realm is still closed.
        E result = realm.where(classType).findFirst();
        if (result != null) {
            result = realm.copyFromRealm(result);
        }
        RealmManager.closeRealmSafely(realm);
        return result;
    }

    public E copyToRealm(E object) {
        E result;

        // Both branches return a detached copy. On the main thread, an IllegalArgumentException
        // from copyFromRealm is logged and null is returned, and the finally block closes the
        // realm even after the early return.
        if (isMainThread()) {
            LocalDatabase realm = RealmManager.getRealm();
            try {
                return realm.copyFromRealm(object);
            } catch (IllegalArgumentException e) {
                DebugLog.error(NativeBridge.lookupString(2618), NativeBridge.lookupString(2619) + e.getMessage());
            } finally {
                RealmManager.closeRealmSafely(realm);
            }

            result = null;
        } else {
            result = copyToRealmInternal(object);
        }

        return result;
    }

    @Override
    public E findFirst(Class<E> classType) {
        E result;

        if (isMainThread()) {
            // Returns a managed object and leaves the realm open; closing it here would invalidate
            // the result.
            result = RealmManager.getRealm().where(classType).findFirst();
        } else {
            result = findFirstCopy(classType);
        }

        return result;
    }
    public QueryResults<E> findAllSortedDesc(Class<E> classType, String fieldName) {
        // A live result sorted descending on fieldName; the realm stays open so the results remain
        // valid.
        return RealmManager.getRealm().where(classType).sort(fieldName, Sort.DESCENDING).findAll();
    }

    public void deleteAllWhere(final Class<E> classType, final String fieldName, final String fieldValue) {
        // Returns before the delete has run, so callers must not expect the matching rows to be
        // gone right after the call.
        RealmManager.getRealm().executeTransactionAsync(new LocalDatabase.Transaction() {
            @Override
            public void execute(LocalDatabase realm) {
                realm.where(classType).equalTo(fieldName, fieldValue).findAll().deleteAllFromRealm();
            }
        });
    }

    public void saveList(List<E> list, Class<E> fType) {
        RealmManager.replaceAllInBackground(list, fType);
    }
    public E findFirstWhere(Class<E> classType, String fieldName, String value) {
        LocalDatabase realm = RealmManager.getRealm();
        E result;
        // Always detaches and closes the realm, whichever thread calls it.
        result = realm.where(classType).equalTo(fieldName, value).findFirst();
        if (result != null) {
            result = realm.copyFromRealm(result);
        }
        RealmManager.closeRealmSafely(realm);
        return result;
    }
    public QueryResults<E> findAllLive(Class<E> classType) {
        // Logs an error and throws when called off the main thread.
        if (!isMainThread()) {
            DebugLog.error(NativeBridge.lookupString(2620), NativeBridge.lookupString(2621));

            throw new RuntimeException(NativeBridge.lookupString(2622));
        }

        return RealmManager.getRealm().where(classType).findAll();
    }


    @Override
    public void saveOne(E object) {
        RealmManager.saveInBackground(object);
    }

    @Override
    public List<E> findAll(Class<E> classType) {
        List<E> result;

        if (isMainThread()) {
            result = RealmManager.getRealm().where(classType).findAll();
        } else {
            LocalDatabase realm = RealmManager.getRealm();
            // The whole result list is copied out before the realm is closed.
            result = realm.copyFromRealm(realm.where(classType).findAll());
            RealmManager.closeRealmSafely(realm);
        }

        return result;
    }

    protected boolean isMainThread() {
        // Compares this thread's looper with the main looper; on a thread without a looper,
        // myLooper is null, so this is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
