/*
 * Decides whether a request must go to the network or may be answered from cache, and owns the
 * OkHttp disk Cache. A single lazily created instance records, per endpoint, when it was last
 * fetched. putEntry records a fetch. needsReload returns true for write methods, no-cache headers,
 * unknown endpoints and entries older than the maximum age. Write methods and expired entries also
 * call clearAll, which empties both the map and the disk cache, so one stale endpoint invalidates
 * all of them.
 */
package unnamed;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.network.Endpoint;
import com.talvenia.selravio.data.models.network.NetworkCacheEntity;
import com.squareup.okhttp.Cache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import strings.StringTable;

public class NetworkResponseCache {

    /**
     * Keyed by the endpoint string, because createEntity uses the endpoint as the entity id. A
     * second putEntry for the same endpoint replaces the first.
     */
    private HashMap<String, NetworkCacheEntity> entries;
    private Cache diskCache;
    private final long maxAgeMillis;
    private static NetworkResponseCache instance = null;
    private List<Endpoint> endpoints = new ArrayList<>(10);


    private NetworkResponseCache(int maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
        entries = new HashMap<>(100);
        // Integer.MAX_VALUE bytes sets no practical size limit on the disk cache.
        int diskCacheSize = Integer.MAX_VALUE;
        diskCache = new Cache(MyApplication.getAppContext().getCacheDir(), diskCacheSize);
        initEndpoints();
    }

    public static synchronized NetworkResponseCache getInstance() {
        if (instance == null) {
            // 300000 ms is five minutes.
            instance = new NetworkResponseCache(300000);
        }
        return instance;
    }

    private boolean isWriteMethod(String method) {
        // Uses substring matching, so any method string that contains PUT, POST or DELETE counts
        // as a write.
        return method.contains(NetworkCacheEntity.METHOD.PUT.name()) || method.contains(NetworkCacheEntity.METHOD.POST.name()) || method.contains(NetworkCacheEntity.METHOD.DELETE.name());
    }

    private boolean hasNoCacheHeader(Set<String> requestHeaders) {
        return requestHeaders != null && ( requestHeaders.contains(StringTable.get(14649)) || requestHeaders.contains(StringTable.get(14650)) );
    }

    private void initEndpoints(){
        endpoints.add(new Endpoint(StringTable.get(14651), 404));
        endpoints.add(new Endpoint(StringTable.get(14652), 404));
    }

    public NetworkCacheEntity createEntity(String endpoint, String method, long retrieveTimestamp) {
        Calendar calendar = Calendar.getInstance();
        NetworkCacheEntity entity = new NetworkCacheEntity();
        entity.setEndpoint(endpoint);
        entity.setMethod(method);
        // The stored timestamp is read from the clock when this method is called.
        entity.setTimestampLastRetrievedFromAPI(calendar.getTimeInMillis());
        entity.setId(endpoint);
        return entity;
    }

    public void clearUnlessEndpoint(String endpoint, int code) {
        for (Endpoint nonCacheableEntrypoint : endpoints) {
            // A listed fragment anywhere in the endpoint is enough to keep both caches; otherwise
            // both are cleared.
            if (endpoint.contains(nonCacheableEntrypoint.getEndpoint())) {
                return;
            }
        }
        clearAll();
    }

    public void putEntry(String endpoint, String method) {
        DebugLog.debug(NetworkResponseCache.class.getName(), StringTable.get(14653) + endpoint);
        NetworkCacheEntity entity = createEntity(endpoint, method, Calendar.getInstance().getTimeInMillis());
        entries.put(entity.getId(), entity);
    }

    public boolean isExpired(long retrievedOn, long now, long maxAge) {
        DebugLog.debug(NetworkResponseCache.class.getName(), StringTable.get(14654) + retrievedOn + StringTable.get(14655) + now);
        // Example: an entry retrieved at 1,000,000 with maxAge 300,000 is still fresh when checked
        // at 1,299,999. At 1,300,000 it is expired, and the check clears every cache as a side
        // effect.
        if ((retrievedOn + maxAge) > now) {
            return  false;
        }
        clearAll();
        return true;
    }

    public boolean needsReload(String endpoint, String method, Set<String> requestHeaders) {
        if (isWriteMethod(method)) {
            clearAll();
            return true;
        }
        // A no-cache header forces a reload but, unlike a write method, leaves the cached entries
        // in place.
        if (hasNoCacheHeader(requestHeaders))
            return true;
        if (entries.containsKey(endpoint)) {
            long lastRetrievalTimestamp = entries.get(endpoint).getTimestampLastRetrievedFromAPI();
            Calendar calendar = Calendar.getInstance();
            return isExpired(lastRetrievalTimestamp, calendar.getTimeInMillis(), maxAgeMillis);
        }
        return true;
    }

    public void clearAll() {
        entries.clear();
        Iterator<String> urls;
        try {
            for(urls=diskCache.urls(); urls.hasNext();) {
                String url = urls.next();
                DebugLog.debug(NetworkResponseCache.class.getName(), StringTable.get(14656) + url);
                // Removing through the iterator evicts that URL's entry from the disk cache.
                urls.remove();
            }
        } catch (IOException e) {
            DebugLog.debug(NetworkResponseCache.class.getName(), e.getMessage() + StringTable.get(14657));
        } catch (Throwable throwable) {
            DebugLog.debug(NetworkResponseCache.class.getName(), throwable.getMessage() + StringTable.get(14658));
        }
    }

    public long getMaxAge() {
        return maxAgeMillis;
    }

    public Cache getDiskCache() {
        return diskCache;
    }
}
