// Stand-in for the analytics library's custom-metric field set of a hit, flattened into package unnamed under
// this name (the library is not served): metric values by index.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CustomMetrics extends HitParams<CustomMetrics> {
    private final Map<Integer, Double> metrics = new HashMap<>();

    public Map<Integer, Double> getMetrics() {
        return metrics;
    }

    @Override
    public void mergeInto(CustomMetrics target) {
        target.metrics.putAll(metrics);
    }
}
