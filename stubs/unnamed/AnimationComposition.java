// Stand-in for Lottie's composition (LottieComposition), flattened into package unnamed under this
// name: the frame range, frame rate and scale that keyframes are placed in.
package unnamed;

public class AnimationComposition {
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;
    private final float scale;

    public AnimationComposition(float startFrame, float endFrame, float frameRate, float scale) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.scale = scale;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    /** In milliseconds. */
    public long getDuration() {
        return (long) (getDurationFrames() / frameRate * 1000);
    }

    public float getScale() {
        return scale;
    }
}
