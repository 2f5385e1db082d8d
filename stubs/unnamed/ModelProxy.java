package unnamed;

/**
 * Stand-in: Realm's RealmObjectProxy under the name that a model tests for before taking its
 * object context; every proxy is one (see RealmObjectProxy).
 */
public interface ModelProxy {
    void initProxy();
}
