// Stand-in for Lottie's JsonUtils, flattened into package unnamed.
package unnamed;

import android.graphics.PointF;

import org.json.JSONArray;

final class JsonUtils {
    static PointF pointFromJsonArray(JSONArray values, float scale) {
        return new PointF((float) values.optDouble(0) * scale, (float) values.optDouble(1) * scale);
    }

    private JsonUtils() {
    }
}
