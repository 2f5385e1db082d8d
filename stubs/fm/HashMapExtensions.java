// Stand-in for fm.HashMapExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.ArrayList;
import java.util.HashMap;

public class HashMapExtensions
{
    public static <K, V> void add(HashMap<K, V> map, K key, V value)
    {
        if (map.containsKey(key)) throw new IllegalArgumentException("An item with the same key has already been added.");
        map.put(key, value);
    }
    public static <K, V> int getCount(HashMap<K, V> map) { return map.size(); }
    public static <K, V> HashMap<K, V> getItem(HashMap<K, V> map) { return map; }
    public static <K, V> ArrayList<K> getKeys(HashMap<K, V> map) { return new ArrayList<K>(map.keySet()); }
    public static <K, V> ArrayList<V> getValues(HashMap<K, V> map) { return new ArrayList<V>(map.values()); }
    public static <K, V> boolean remove(HashMap<K, V> map, K key)
    {
        if (!map.containsKey(key)) return false;
        map.remove(key);
        return true;
    }
    public static <K, V> boolean tryGetValue(HashMap<K, V> map, K key, Holder<V> value)
    {
        if (map.containsKey(key))
        {
            value.setValue(map.get(key));
            return true;
        }
        value.setValue(null);
        return false;
    }
}
