package unnamed;

import java.util.List;

/**
 * Provides a group of methods to retrieve and save objects
 * in the persistence layer.
 */
public interface ObjectStore<E extends RealmObject> {
    /**
     * Returns null when nothing is stored.
     */
    public E findFirst(Class<E> param);
    public List<E> findAll(Class<E> param);

    public void saveOne(E param);
}
