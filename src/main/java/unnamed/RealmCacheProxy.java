package unnamed;

/**
 * Exposes a {@link RealmCache} through the {@link RealmCacheCallbacks.RealmCacheCallback} interface.
 */
class RealmCacheProxy implements RealmCacheCallbacks.RealmCacheCallback {

    /**
     * Every call is forwarded to this cache. Name lookups go through its Table.getTableNameForClass conversion and
     * its caching.
     */
    private final RealmCache cache;

    public RealmCacheProxy(RealmCache cache) {
        this.cache = cache;
    }

    @Override
    public ColumnInfo getColumnInfo(String name) {
        return cache.getColumnInfoForName(name);
    }

    @Override
    public boolean hasSchema() {
        return cache.hasSchema();
    }

    @Override
    public long getTableNativePtr(String name) {
        return cache.getTableForName(name).getNativePtr();
    }
}
