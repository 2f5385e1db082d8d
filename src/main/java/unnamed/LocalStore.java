package unnamed;

import java.util.List;

/**
 * Device storage of entities of type E, read and deleted by Query2.
 */
public interface LocalStore<E> {

    /**
     * Returns results copied out of storage.
     */
    List<E> copyQuery(Query2 query);

    /**
     * Returns a single match or null.
     */
    E query(Query2 query);

    E copy(E object);

    void deleteAll(List<E> objects);

    void deleteAllOf(List<E> objects, Class<E> clazz);

    void deleteQueried(Query2 query);

    void delete(E object);

    List<E> queryList(Query2 query);

}
