// Stand-in for the Adjust SDK's parameter helper, flattened into package unnamed under this name:
// puts a map into a package's parameters as one JSON value.
package unnamed;

import org.json.JSONObject;

import java.util.Map;

final class ParameterUtil {
    private ParameterUtil() {
    }

    /** Nothing is added for a null or empty map. */
    static void merge(Map<String, String> parameters, String key, Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        parameters.put(key, new JSONObject(map).toString());
    }
}
