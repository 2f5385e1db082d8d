package unnamed;

/**
 * Stand-in: Realm's RealmObjectProxy under the name that some models test for before taking
 * their object context; every proxy is one (see RealmObjectProxy).
 */
public interface RealmProxy {
    void injectContext();
}
