// Stand-in for Lottie's LottieDrawable (a renderer, not rebuilt), flattened into package unnamed:
// the drawable that holds the composition; the contents that animate on it invalidate it.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class LottieDrawable extends Drawable {
    private final AnimationComposition composition;

    public LottieDrawable(AnimationComposition composition) {
        this.composition = composition;
    }

    public AnimationComposition getComposition() {
        return composition;
    }

    /**
     * Draws nothing; Lottie's drawable renders the current frame.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
