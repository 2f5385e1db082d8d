package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide cache of loaded objects; emptied when the transaction format changes and on
 * logout.
 */
public class ObjectCache {

    private static final ObjectCache INSTANCE = new ObjectCache();

    private final Map<String, Object> entries = new HashMap<>();

    public static ObjectCache getInstance() {
        return INSTANCE;
    }

    public synchronized void clearCache() {
        // Synchronized, so clearing can't overlap other synchronized access to the map.
        entries.clear();
    }
}
