/*
 * Implements LocalStore over Realm by dispatching on the RepositoryQuery subtype. Each query wraps
 * a model instance whose class picks the table, optionally with a field filter and sort settings.
 * Single-object reads and copyQuery open a realm, copy the matches out and close it. queryList
 * returns live results without closing, and writes are handed to RealmSetup's background save and
 * replace methods.
 */
package unnamed;

import io.realm.Sort;

import java.util.Date;
import java.util.List;

/**
 * Realm-backed repository whose public method names do not match their behaviour: copy(Object)
 * deletes nothing and returns a detached copy, delete(Object) saves, deleteAll saves a list. Read
 * each body, not the name.
 */
public class RealmLocalStore<E extends RealmObject> implements LocalStore {

    @Override
    public List<E> copyQuery(RepositoryQuery query) {
        // Stays null when the query is not a WrappedObject or when copying the results throws.
        List res;
        // A realm is opened for each call and closed at the end, whether or not a copy was made.
        LocalDatabase realm = RealmSetup.getRealm();
        if (query instanceof WrappedObject) {
            // Only the wrapped model's class is used. There is no filter, so every stored row of
            // that class is copied.
            QueryResults result = realm.where(((WrappedObject)query).unwrap().getClass()).findAll();

            try{

                // Results are copied out before the realm is closed, so the returned list stays
                // usable after closing.
                res = realm.copyFromRealm(result);
            }  catch (Throwable t) {
                res = null;
            }
        } else {
            res = null;
        }

        RealmManager.closeRealmSafely(realm);
        return res;
    }

    @Override
    public Object query(RepositoryQuery query) {
        return findOne(query);
    }

    /**
     * NamedValue is tested before WrappedObject, so a query matching both is treated as a field
     * filter. Returns null for any other query type.
     */
    public E findOne(RepositoryQuery query) {
        E res = null;

        if (query instanceof NamedValue) {
            NamedValue v = (NamedValue) query;
            // The wrapped model only supplies the class; getName and getValue give the field and
            // the value it must equal.
            res = this.findFirst((E)v.unwrap(), v.getName(), v.getValue());
        } else if (query instanceof WrappedObject) {
            WrappedObject v = (WrappedObject) query;
            // Without a field filter, the result is a copy of the first stored object of the
            // model's class, or null when the table is empty.
            res = this.findFirstCopy((E)v.unwrap());
        }

        return res;
    }

    @Override
    public Object copy(Object object) {
        // Returns a detached copy of the object through delete(E), which copies and does not
        // remove.
        return delete((E)object);
    }

    public void copy(E E) {
        RealmSetup.saveInBackground(E);
    }

    @Override
    public void deleteAll(List collection) {
        RealmSetup.saveAllInBackground(collection);
    }

    @Override
    public void deleteAllOf(List collection, Class c) {
        RealmSetup.replaceAllInBackground(collection, c);
    }

    /**
     * Despite the name, this copies the managed object out of the realm and returns the copy;
     * nothing is removed.
     */
    public E delete(E e) {
        LocalDatabase realm = RealmSetup.getRealm();

        // The copy is taken while the realm is open, so the caller gets an object that stays
        // readable after the close below.
        E res = realm.copyFromRealm(e);
        RealmManager.closeRealmSafely(realm);
        return res;
    }

    @Override
    public void deleteQueried(final RepositoryQuery query) {
        LocalDatabase realm = RealmSetup.getRealm();

        // The deletion runs inside a realm transaction because queryList returns live results that
        // are removed with deleteAllFromRealm().
        realm.executeTransaction(new LocalDatabase.Transaction() {
            @Override
            public void execute(LocalDatabase realm) {
                // queryList obtains its own realm through RealmSetup.getRealm rather than using
                // the realm parameter of this transaction.
                QueryResults results = (QueryResults) RealmLocalStore.this.queryList(query);
                // An unsupported query type or filter value type makes queryList return null, and
                // then nothing is deleted.
                if (results != null) {
                    results.deleteAllFromRealm();
                }
            }
        });

        RealmManager.closeRealmSafely(realm);
    }

    @Override
    public void delete(Object object) {
        // Saves the object in the background; it does not delete it.
        copy((E)object);
    }

    /**
     * Subtypes are checked before their parents (flagged before plain), so a sorted query is not
     * caught by the unsorted branch. Results are live and their realm stays open.
     */
    @Override
    public List<E> queryList(RepositoryQuery query) {
        if (query instanceof NamedFlaggedValue) {
            NamedFlaggedValue v = (NamedFlaggedValue) query;
            // getFieldName and getValue form the filter, getName is the sort field, and isFlag
            // chooses ascending when true.
            return this.findAllFilteredSorted((E)v.unwrap(), v.getFieldName(), v.getValue(), v.getName() , v.isFlag());
        }

        if (query instanceof FlaggedWrappedObject) {
            FlaggedWrappedObject model = (FlaggedWrappedObject) query;
            // getName is the sort field and isFlag chooses ascending. Every row of the model's
            // class is included.
            return this.findAllSorted((E) model.unwrap(), model.getName(), model.isFlag());
        }

        if (query instanceof NamedValue) {
            NamedValue v = (NamedValue) query;
            return this.findAllFiltered((E) v.unwrap(), v.getName(), v.getValue());
        }

        if (query instanceof WrappedObject) {
            WrappedObject model = (WrappedObject) query;
            return this.findAll((E)model.unwrap());
        }

        // Any other RepositoryQuery subtype gets null rather than an empty list, so callers must
        // check for null.
        return null;
    }

    //Unwrapping methods
    private E findFirst(E model, String field, Object value) {
        LocalDatabase realm = RealmSetup.getRealm();
        E res = null;

        RealmQuery query = buildQuery(model,field,value, realm);
        // Null when the value type is not one buildQuery supports.
        Object result = query != null ? query.findFirst() : null;

        // Example: a field match returns a detached copy of the first matching row. No match, or
        // an unsupported value type, gives null. The realm is closed either way.
        if(result != null){
            res = realm.copyFromRealm((E) result);
            RealmManager.closeRealmSafely(realm);
        }

        else {
            RealmManager.closeRealmSafely(realm);
            res = null;
        }


        return res;
    }

    /**
     * Supports only String, Boolean, Date, Integer, Double and Float values; any other type,
     * including null, yields a null query.
     */
    private RealmQuery buildQuery(E v, String field, Object value, LocalDatabase realm) {
        RealmQuery query = null;

        // Each branch calls the equalTo overload for the value's boxed type. A Long or any other
        // type matches no branch, so the query stays null.
        if(value instanceof String){
            query = realm.where(v.getClass()).equalTo(field, (String) value);
        }
        else if(value instanceof Boolean){
            query = realm.where(v.getClass()).equalTo(field, (Boolean) value);
        }
        else if(value instanceof Date){
            query = realm.where(v.getClass()).equalTo(field, (Date) value);
        }
        else if(value instanceof Integer){
            query = realm.where(v.getClass()).equalTo(field, (Integer) value);
        }
        else if(value instanceof Double){
            query = realm.where(v.getClass()).equalTo(field, (Double) value);
        }
        else if(value instanceof Float){
            query = realm.where(v.getClass()).equalTo(field, (Float) value);
        }

        return query;
    }

    private List<E> findAllFilteredSorted(E model, String field, Object value, String sortingField, boolean ascending) {
        LocalDatabase realm = RealmSetup.getRealm();
        List res = null;

        RealmQuery query = buildQuery(model,field,value, realm);

        if(query != null){
            res = sortedResults(query, sortingField, ascending);
        }

        // Null when the filter value has an unsupported type.
        return res != null ? res : null;
    }

    private List<E> findAllSorted(E model, String sortingField, boolean ascending) {
        LocalDatabase realm = RealmSetup.getRealm();

        // No filter: every stored object of the model's class, ordered by sortingField.
        RealmQuery query = realm.where(model.getClass());
        return sortedResults(query, sortingField, ascending);
    }

    private List<E> sortedResults(RealmQuery query, String sortingField, boolean ascending){
        // true maps to Sort.ASCENDING and false to Sort.DESCENDING. The results stay tied to the
        // realm the caller opened.
        return query.sort(sortingField, ascending ? Sort.ASCENDING : Sort.DESCENDING).findAll();
    }

    private List<E> findAllFiltered(E model, String field, Object value) {
        LocalDatabase realm = RealmSetup.getRealm();
        QueryResults res = null;

        RealmQuery query = buildQuery(model,field,value, realm);
        // findAll runs only when buildQuery produced a query. Otherwise the result is null, not an
        // empty list.
        res = query != null ? query.findAll() : null;

        return res != null ? res : null;
    }

    private List<E> findAll(E model) {
        LocalDatabase realm = RealmSetup.getRealm();
        // The whole table for the model's class, returned as live results with no sort or filter.
        QueryResults result = realm.where(model.getClass()).findAll();
        return result;
    }

    private E findFirstCopy(E model) {
        LocalDatabase realm = RealmSetup.getRealm();

        Object result = realm.where(model.getClass()).findFirst();

        // Null when the table is empty; otherwise a detached copy made before the realm is closed.
        E res = result != null ? realm.copyFromRealm((E) result) : null;

        RealmManager.closeRealmSafely(realm);

        return res;
    }

}
