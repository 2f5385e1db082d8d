// Stand-in for the analytics library's free-form field set of a hit, flattened into package unnamed under this
// name (the library is not served): values by parameter name, sent as they are.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CustomDimensionValues extends HitParams<CustomDimensionValues> {
    private final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getValues() {
        return values;
    }

    public void set(String name, String value) {
        Preconditions.checkNotEmpty(name);
        values.put(name, value);
    }

    @Override
    public void mergeInto(CustomDimensionValues target) {
        target.values.putAll(values);
    }
}
