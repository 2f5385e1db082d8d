package unnamed;

import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's configuration (the engine is native and not served): one per path, with
 * the module mediator and the shared state that the instances on that path use.
 */
public final class RealmConfiguration {
    private static final Map<String, RealmConfiguration> BY_PATH = new HashMap<>();
    private static final RealmProxyMediator MEDIATOR = new RealmProxyMediator();

    private final String path;
    final SharedRealm sharedRealm = new SharedRealm(RealmProxyMediator::schemaOfTable);

    private RealmConfiguration(String path) {
        this.path = path;
    }

    static synchronized RealmConfiguration forPath(String path) {
        RealmConfiguration c = BY_PATH.get(path);
        if (c == null) {
            c = new RealmConfiguration(path);
            BY_PATH.put(path, c);
        }
        return c;
    }

    public String getPath() {
        return path;
    }

    public RealmProxyMediator getSchemaMediator() {
        return MEDIATOR;
    }
}
