package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A model's data: fetched through the API calls, kept in and read from the device's store.
 */
public interface Repository<E> {

    void fetchWithTask(BaseCall task, List arguments, Map uriData, ApiCallbacks.ResultCallback callback);

    void fetchPage(IndexedApiCall task, List arguments, Map uriData, int page, ApiCallbacks.ResultCallback callback);

    /**
     * Runs the call and keeps what it returns as all the stored objects of that class.
     */
    void fetchAll(BaseCall task, List arguments, Map uriData, Class<E> type);

    /**
     * Returns a detached copy of the first match, or null.
     */
    E loadOne(RepositoryQuery query);

    E queryOne(RepositoryQuery query);

    /**
     * Returns live results.
     */
    List<E> queryList(RepositoryQuery query);

    void saveOne(E object);

    void saveList(List<E> objects);

    void delete(RepositoryQuery query);
}
