package unnamed;

/**
 * Stand-in for Realm's detached-copy cache entry (RealmObjectProxy.CacheData, flattened here; the
 * engine is not served): the copy made of an object and the smallest depth it was copied at.
 */
public class CacheData<E extends RealmModel> {
    public int minDepth;
    public final E object;

    public CacheData(int minDepth, E object) {
        this.minDepth = minDepth;
        this.object = object;
    }
}
