package unnamed;

import io.realm.Sort;

import java.util.Date;
import java.util.List;

/**
 * Realm-backed repository whose public method names do not match their behaviour: copy(Object)
 * deletes nothing and returns a detached copy, delete(Object) saves, deleteAll saves a list. Read
 * each body, not the name.
 */
public class RealmLocalStore<E extends coy> implements LocalStore {

    @Override
    public List<E> copyQuery(RepositoryQuery query) {
        // Stays null when the query is not a WrappedObject or when copying the results throws.
        List res;
        coq realm = RealmSetup.getRealm();
        if (query instanceof WrappedObject) {
            cpc result = realm.a(((WrappedObject)query).unwrap().getClass()).f();

            try{

                // Results are copied out before the realm is closed, so the returned list stays
                // usable after closing.
                res = realm.b(result);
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
            res = this.findFirst((E)v.unwrap(), v.getName(), v.getValue());
        } else if (query instanceof WrappedObject) {
            WrappedObject v = (WrappedObject) query;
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
        coq realm = RealmSetup.getRealm();

        E res = realm.c(e);
        RealmManager.closeRealmSafely(realm);
        return res;
    }

    @Override
    public void deleteQueried(final RepositoryQuery query) {
        coq realm = RealmSetup.getRealm();

        // The deletion runs inside a realm transaction because queryList returns live results that
        // are removed with d().
        realm.a(new coq.a() {
            @Override
            public void execute(coq realm) {
                cpc results = (cpc) RealmLocalStore.this.queryList(query);
                if (results != null) {
                    results.d();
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
            return this.findAllFilteredSorted((E)v.unwrap(), v.getName2(), v.getValue(), v.getName() , v.isFlag());
        }

        if (query instanceof FlaggedWrappedObject) {
            FlaggedWrappedObject model = (FlaggedWrappedObject) query;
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

        return null;
    }

    //Unwrapping methods
    private E findFirst(E model, String field, Object value) {
        coq realm = RealmSetup.getRealm();
        E res = null;

        cpb query = buildQuery(model,field,value, realm);
        // Null when the value type is not one buildQuery supports.
        Object result = query != null ? query.g() : null;

        if(result != null){
            res = realm.c((E) result);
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
    private cpb buildQuery(E v, String field, Object value, coq realm) {
        cpb query = null;

        if(value instanceof String){
            query = realm.a(v.getClass()).a(field, (String) value);
        }
        else if(value instanceof Boolean){
            query = realm.a(v.getClass()).a(field, (Boolean) value);
        }
        else if(value instanceof Date){
            query = realm.a(v.getClass()).a(field, (Date) value);
        }
        else if(value instanceof Integer){
            query = realm.a(v.getClass()).a(field, (Integer) value);
        }
        else if(value instanceof Double){
            query = realm.a(v.getClass()).a(field, (Double) value);
        }
        else if(value instanceof Float){
            query = realm.a(v.getClass()).a(field, (Float) value);
        }

        return query;
    }

    private List<E> findAllFilteredSorted(E model, String field, Object value, String sortingField, boolean ascending) {
        coq realm = RealmSetup.getRealm();
        List res = null;

        cpb query = buildQuery(model,field,value, realm);

        if(query != null){
            res = sortedResults(query, sortingField, ascending);
        }

        // Null when the filter value has an unsupported type.
        return res != null ? res : null;
    }

    private List<E> findAllSorted(E model, String sortingField, boolean ascending) {
        coq realm = RealmSetup.getRealm();

        cpb query = realm.a(model.getClass());
        return sortedResults(query, sortingField, ascending);
    }

    private List<E> sortedResults(cpb query, String sortingField, boolean ascending){
        return query.a(sortingField, ascending ? Sort.ASCENDING : Sort.DESCENDING).f();
    }

    private List<E> findAllFiltered(E model, String field, Object value) {
        coq realm = RealmSetup.getRealm();
        cpc res = null;

        cpb query = buildQuery(model,field,value, realm);
        res = query != null ? query.f() : null;

        return res != null ? res : null;
    }

    private List<E> findAll(E model) {
        coq realm = RealmSetup.getRealm();
        cpc result = realm.a(model.getClass()).f();
        return result;
    }

    private E findFirstCopy(E model) {
        coq realm = RealmSetup.getRealm();

        Object result = realm.a(model.getClass()).g();

        E res = result != null ? realm.c((E) result) : null;

        RealmManager.closeRealmSafely(realm);

        return res;
    }

}
