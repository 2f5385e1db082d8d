package unnamed;

/**
 * Stand-in: Realm's proxy contract (io.realm.internal.RealmObjectProxy, flattened) under the name
 * StoreLogo checks for; a managed proxy takes its object context through injectContext (see
 * RealmObjectProxy).
 */
public interface EntityProxy extends RealmObjectProxy {
}
