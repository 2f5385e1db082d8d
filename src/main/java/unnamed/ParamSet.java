package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Set of parameters
 */
public class ParamSet {

    /**
     * Same layout as ParamGroup; used for indexed sets in experiment parameters.
     */
    private Map<String, String> parameters;

    public ParamSet() {
        this.parameters = new HashMap<>();
    }

    /**
     * Put the prefix before every key in the map
     *
     * @param prefix text put before each key
     * @return the map values with prefixed keys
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
