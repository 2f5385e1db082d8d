// Stand-in for Lottie's ColorKeyframeAnimation, flattened into package unnamed: a color animated
// channel by channel (alpha, red, green, blue) between each keyframe's colors.
package unnamed;

import android.animation.ArgbEvaluator;

import java.util.List;

public class ColorKeyframeAnimation extends KeyframeAnimation<Integer> {
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    public ColorKeyframeAnimation(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        return (Integer) ARGB.evaluate(keyframeProgress, keyframe.startValue, keyframe.endValue);
    }
}
