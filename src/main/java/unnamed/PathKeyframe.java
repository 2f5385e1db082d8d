/*
 * Builds a keyframe whose PointF value moves from a start point to an end point along a Path.
 * Parser.parse lets the generic keyframe parser read the values, frames and interpolator, then
 * reads two optional control-point arrays scaled by the composition scale. When start and end
 * differ, it asks PathUtils for a path through these points. getPath then returns that path, or
 * null when no path was built.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.NativeBridge;

public class PathKeyframe extends Keyframe<PointF> {
    private Path path;

    private PathKeyframe(AnimationComposition composition, PointF startValue, PointF endValue,
                         Interpolator interpolator, float startFrame, Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
    }

    /**
     * Null when the keyframe has no end value or its start and end points coincide, so callers
     * must handle a missing path.
     */
    Path getPath() {
        return path;
    }

    public static class Parser {
        public static PathKeyframe parse(JSONObject json, AnimationComposition composition, AnimatableValue.Factory<PointF> valueFactory) {
            Keyframe keyframe = Keyframe.Parser.parse(json, composition, composition.getScale(), valueFactory);

            PointF controlPoint0 = null;
            PointF controlPoint1 = null;

            JSONArray cp0PointArray = json.optJSONArray(NativeBridge.lookupString(13564));
            JSONArray cp1PointArray = json.optJSONArray(NativeBridge.lookupString(13565));
            // Control points are read only when both arrays are present; if either is missing both
            // stay null and createPath receives nulls.
            if (cp0PointArray != null && cp1PointArray != null) {
                controlPoint0 = JsonUtils.pointFromJsonArray(cp1PointArray, composition.getScale());
                controlPoint1 = JsonUtils.pointFromJsonArray(cp0PointArray, composition.getScale());
            }

            PathKeyframe pathKeyframe = new PathKeyframe(
                    composition, (PointF) keyframe.startValue, (PointF) keyframe.endValue, keyframe.interpolator,
                    keyframe.startFrame, keyframe.endFrame);

            // Compares coordinates rather than object identity, and is false when either value is
            // null.
            boolean pointsEqual = keyframe.endValue != null && keyframe.startValue != null &&
                    ((PointF) keyframe.startValue).equals(((PointF) keyframe.endValue).x, ((PointF) keyframe.endValue).y);

            // A path is only built between two distinct points.
            if (pathKeyframe.endValue != null && !pointsEqual) {
                pathKeyframe.path = PathUtils.createPath(
                        (PointF) keyframe.startValue, (PointF) keyframe.endValue, controlPoint0, controlPoint1);
            }

            return pathKeyframe;
        }
    }
}
