// Stand-in for Lottie's BaseLayer, flattened into package unnamed: a layer of a composition, which
// drives the progress of the keyframe animations its contents register with it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BaseLayer {
    private final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }

    /** Moves every registered animation to the given fraction of the composition. */
    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            // Passed on without Lottie's time stretch.
            animations.get(i).setProgress(progress);
        }
    }
}
