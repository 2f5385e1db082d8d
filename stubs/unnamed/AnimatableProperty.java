// Stand-in for Lottie's animatable values (AnimatableColorValue, AnimatableIntegerValue ...),
// flattened into package unnamed under one name: the keyframes of an animated property of a shape,
// and createAnimation to make the animation that runs them.
package unnamed;

import java.util.List;

public final class AnimatableProperty<K, A> {
    /** Makes the animation of one kind of value over the keyframes. */
    public interface Kind<K, A> {
        BaseKeyframeAnimation<K, A> animate(List<Keyframe<K>> keyframes);
    }

    private final List<Keyframe<K>> keyframes;
    private final Kind<K, A> kind;

    public AnimatableProperty(List<Keyframe<K>> keyframes, Kind<K, A> kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }

    public BaseKeyframeAnimation<K, A> createAnimation() {
        return kind.animate(keyframes);
    }
}
