// Stand-in for Lottie's GradientColorKeyframeAnimation, flattened into package unnamed: a gradient
// whose colors and stops move between each keyframe's gradients.
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimation extends KeyframeAnimation<GradientColor> {
    public GradientColorKeyframeAnimation(List<? extends Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
        if (keyframe.endValue == null) {
            return keyframe.startValue;
        }
        return keyframe.startValue.lerp(keyframe.endValue, keyframeProgress);
    }
}
