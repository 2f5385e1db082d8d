// Stand-in for the analytics library's custom-dimension field set of a hit, flattened into package unnamed under
// this name (the library is not served): dimension values by index.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CustomDimensions extends HitParams<CustomDimensions> {
    private final Map<Integer, String> dimensions = new HashMap<>();

    public Map<Integer, String> getDimensions() {
        return dimensions;
    }

    @Override
    public void mergeInto(CustomDimensions target) {
        target.dimensions.putAll(dimensions);
    }
}
