// Stand-in for Lottie's BaseKeyframeAnimation, flattened into package unnamed: an animated value
// made of keyframes; setProgress picks the keyframe and tells the listeners, getValue interpolates.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    private final List<AnimationListener> listeners = new ArrayList<>();
    private final List<? extends Keyframe<K>> keyframes;
    private Keyframe<K> current;
    private float progress;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Unlike Lottie's, progress is not clamped to the keyframes' range, and an empty keyframe list
     * still notifies; getValue then throws.
     */
    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    private Keyframe<K> getCurrentKeyframe() {
        if (keyframes.isEmpty()) {
            throw new IllegalStateException("There are no keyframes");
        }
        if (current != null && current.containsProgress(progress)) {
            return current;
        }
        Keyframe<K> found = keyframes.get(keyframes.size() - 1);
        if (progress < found.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                found = keyframes.get(i);
                if (found.containsProgress(progress)) {
                    break;
                }
            }
        }
        current = found;
        return found;
    }

    /** Progress within the current keyframe, eased by its interpolator. */
    private float getInterpolatedKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        if (end <= start) {
            return 0f;
        }
        float linear = Math.min(1f, Math.max(0f, (progress - start) / (end - start)));
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
    }

    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
