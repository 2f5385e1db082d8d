// Stand-in for Lottie's GradientColor, flattened into package unnamed: the colors of a gradient and
// where each sits (0 to 1); lerp mixes two gradients of the same size.
package unnamed;

import android.animation.ArgbEvaluator;

public class GradientColor {
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private final float[] positions;
    private final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public float[] getPositions() {
        return positions;
    }

    public int[] getColors() {
        return colors;
    }

    GradientColor lerp(GradientColor end, float progress) {
        if (colors.length != end.colors.length) {
            throw new IllegalArgumentException("Gradients differ in size: " + colors.length + " and " + end.colors.length);
        }
        float[] p = new float[positions.length];
        int[] c = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            p[i] = positions[i] + (end.positions[i] - positions[i]) * progress;
            // ArgbEvaluator mixes in sRGB; Lottie's own lerp uses its gamma-correcting
            // GammaEvaluator.
            c[i] = (Integer) ARGB.evaluate(progress, colors[i], end.colors[i]);
        }
        return new GradientColor(p, c);
    }
}
