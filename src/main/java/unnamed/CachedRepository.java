package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

/**
 * A model's data: API calls run through the dispatcher, objects kept in the device's realm store.
 * Subclasses add the lookups of one model. Despite their names, the store's delete, deleteAll and
 * deleteAllOf save (RealmLocalStore); only deleteQueried removes.
 */
public class CachedRepository<E> implements Repository<E> {

    private final LocalStore store = new RealmLocalStore();
    private final ApiCallHandler api = new ApiCallDispatcher();

    @Override
    public void fetchWithTask(BaseCall task, List arguments, Map uriData, ApiCallbacks.ResultCallback callback) {
        api.fetchWithTask(task, arguments, uriData, callback);
    }

    @Override
    public void fetchPage(IndexedApiCall task, List arguments, Map uriData, int page, ApiCallbacks.ResultCallback callback) {
        api.fetchPage(task, arguments, uriData, page, callback);
    }

    @Override
    public void fetchAll(BaseCall task, List arguments, Map uriData, final Class<E> type) {
        api.fetchWithTask(task, arguments, uriData, new ApiCallbacks.ResultCallback<Object>() {
            @Override
            public void onRetrievedObject(Object result) {
                if (result instanceof List) {
                    saveListAs((List<E>) result, type);
                } else if (result != null) {
                    saveOne((E) result);
                }
            }

            @Override
            public void onError(SelravioException error) {
                DebugLog.error(CachedRepository.class.getSimpleName(), String.valueOf(error.getMessage()));
            }
        });
    }

    @Override
    public E loadOne(RepositoryQuery query) {
        return (E) store.query(query);
    }

    @Override
    public E queryOne(RepositoryQuery query) {
        return loadOne(query);
    }

    public E findCached(RepositoryQuery query) {
        return loadOne(query);
    }

    @Override
    public List<E> queryList(RepositoryQuery query) {
        return store.queryList(query);
    }

    /**
     * Returns a copy of the results, free to change.
     */
    public List<E> queryAll(RepositoryQuery query) {
        return store.copyQuery(query);
    }

    /**
     * Returns a detached copy of the object.
     */
    public E insert(E object) {
        return (E) store.copy(object);
    }

    @Override
    public void saveOne(E object) {
        store.delete(object);
    }

    @Override
    public void saveList(List<E> objects) {
        store.deleteAll(objects);
    }

    /**
     * Keeps the list as all the stored objects of the class.
     */
    public void saveListAs(List<E> objects, Class<E> type) {
        store.deleteAllOf(objects, type);
    }

    @Override
    public void delete(RepositoryQuery query) {
        store.deleteQueried(query);
    }
}
