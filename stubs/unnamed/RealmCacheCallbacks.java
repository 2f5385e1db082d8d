package unnamed;

/**
 * Stand-in for Realm's schema look-up interface (the engine is native and not served): what a
 * field-path parser asks a realm's cache for. RealmCacheProxy implements it over a RealmCache.
 */
public final class RealmCacheCallbacks {

    private RealmCacheCallbacks() {
    }

    public interface RealmCacheCallback {
        ColumnInfo getColumnInfo(String name);

        boolean hasSchema();

        long getTableNativePtr(String name);
    }
}
