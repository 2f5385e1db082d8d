package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Group of parameters
 */
public class ParamGroup {

    /**
     * Keys and values both strings; insertion order is not kept.
     */
    private Map<String, String> parameters;

    public ParamGroup() {
        this.parameters = new HashMap<>();
    }

    /**
     * Copy the parameters with the prefix put before every key
     */
    public final Map<String, String> withPrefix(String prefix) {

        // empty map
        Map<String, String> map = new HashMap<>();

        // prefix every key
        for (Map.Entry<String, String> entry : parameters.entrySet()) {

            // append prefix and entry key
            String key = String.valueOf(prefix) + String.valueOf(entry.getKey());

            // put key and value into map
            map.put(key, entry.getValue());
        }

        // return filled map
        return map;

    }

    @Override
    public String toString() {

        // serialize parameters
        return MapSerializer.serialize(parameters);
    }
}
