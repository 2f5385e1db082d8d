// Stand-in for Lottie's KeyframeAnimation, flattened into package unnamed: a keyframe animation
// whose value has the keyframes' own type.
package unnamed;

import java.util.List;

public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
