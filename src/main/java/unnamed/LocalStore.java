/*
 * Generic storage of entities of type E: lookups by RepositoryQuery that return a copied list, a
 * list or one match, copying of a single object, and deletion by object, list, class or query.
 */
package unnamed;

import java.util.List;

public interface LocalStore<E> {

    /**
     * Returns results copied out of storage.
     */
    List<E> copyQuery(RepositoryQuery query);

    /**
     * Returns a single match or null.
     */
    E query(RepositoryQuery query);

    E copy(E object);

    void deleteAll(List<E> objects);

    void deleteAllOf(List<E> objects, Class<E> clazz);

    void deleteQueried(RepositoryQuery query);

    void delete(E object);

    List<E> queryList(RepositoryQuery query);

}
