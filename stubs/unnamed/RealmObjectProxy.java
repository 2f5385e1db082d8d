package unnamed;

/**
 * Stand-in for Realm's proxy contract (io.realm.internal.RealmObjectProxy, flattened here; the
 * engine is not served). The proxies and models name its two members in several ways: taking the
 * object context (initProxy, injectObjectContext, realm$injectObjectContext, injectContext ...) and
 * handing the state out (getProxyState, proxyState, realmGet$proxyState). Each proxy writes one
 * name of each; the others hand on round a ring until they reach it.
 */
public interface RealmObjectProxy extends RealmModel, ModelProxy, RealmProxy {

    /**
     * Realm declares both members abstract; here every name defaults to the next in a ring, which
     * only a proxy's own override ends.
     */
    default void injectObjectContext() { realm$injectObjectContext(); }
    default void realm$injectObjectContext() { injectContext(); }
    default void injectContext() { injectRealmContext(); }
    default void injectRealmContext() { initialize(); }
    default void initialize() { injectProxyState(); }
    default void injectProxyState() { initProxy(); }
    default void initProxy() { initProxyState(); }
    default void initProxyState() { initializeProxy(); }
    default void initializeProxy() { initObjectContext(); }
    default void initObjectContext() { injectObjectContext(); }

    default ProxyState<?> getProxyState() { return proxyState(); }
    default ProxyState<?> proxyState() { return realmGet$proxyState(); }
    default ProxyState<?> realmGet$proxyState() { return getProxyState(); }
}
