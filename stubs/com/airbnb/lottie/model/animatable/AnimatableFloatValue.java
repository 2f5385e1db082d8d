// Stand-in for Lottie's AnimatableFloatValue (no lottie is served): the keyframes of an animated
// number, and createAnimation() to make the animation that runs them.
package com.airbnb.lottie.model.animatable;

import java.util.List;

import unnamed.BaseKeyframeAnimation;
import unnamed.FloatKeyframeAnimation;
import unnamed.Keyframe;

public class AnimatableFloatValue {
    private final List<Keyframe<Float>> keyframes;

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    /** A new animation over these keyframes. */
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
