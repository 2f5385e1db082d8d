// Stand-in for Lottie's Keyframe (with its JSON parser), flattened into package unnamed: one
// segment of an animated value, from startValue at startFrame to endValue at endFrame.
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Keyframe<T> {
    private static final Interpolator LINEAR = new LinearInterpolator();

    private final AnimationComposition composition;
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    public Keyframe(AnimationComposition composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** Where this keyframe starts, as a fraction of the composition. */
    public float getStartProgress() {
        return (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }

    /** Where it ends; the last keyframe, which has no end frame, runs to the end. */
    public float getEndProgress() {
        if (endFrame == null) {
            return 1f;
        }
        return getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
    }

    boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public static class Parser {
        /**
         * Reads one keyframe of the Lottie format: t the start frame, s and e the values, h a
         * hold (the start value until the next keyframe), o and i the easing's control points.
         */
        public static <T> Keyframe<T> parse(JSONObject json, AnimationComposition composition, float scale,
                                            AnimatableValue.Factory<T> valueFactory) {
            float startFrame = (float) json.optDouble("t", 0);
            T startValue = json.has("s") ? valueFactory.valueFromObject(json.opt("s"), scale) : null;
            T endValue = json.has("e") ? valueFactory.valueFromObject(json.opt("e"), scale) : null;
            Interpolator interpolator = LINEAR;
            if (json.optInt("h", 0) == 1) {
                endValue = startValue;
            } else {
                JSONObject out = json.optJSONObject("o");
                JSONObject in = json.optJSONObject("i");
                if (out != null && in != null) {
                    PointF cp1 = controlPoint(out);
                    PointF cp2 = controlPoint(in);
                    interpolator = new PathInterpolator(cp1.x, cp1.y, cp2.x, cp2.y);
                }
            }
            return new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        }

        private static PointF controlPoint(JSONObject json) {
            return new PointF(first(json.opt("x")), first(json.opt("y")));
        }

        private static float first(Object value) {
            return (float) (value instanceof JSONArray ? ((JSONArray) value).optDouble(0) : ((Number) value).doubleValue());
        }
    }
}
