package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the map-to-text helper of the analytics library that ParamGroup, ParamSet and
 * PrefixedParams use in toString: "{key=value, ...}" with the keys in sorted order.
 */
public final class MapSerializer {

    private MapSerializer() {
    }

    public static String serialize(Map<String, String> map) {
        return new TreeMap<>(map).toString();
    }
}
