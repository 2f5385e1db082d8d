/*
 * Moves a view around a circle of the given radius once per animation cycle, starting at a random
 * angle so that several bubbles drift out of step. initialize fixes the circle's centre from the
 * view's position and size. Each frame of applyTransformation finds the next point on the circle
 * and translates by the previous point minus the new one, keeping that delta for frames at time
 * zero.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class BubbleFloatAnimation extends Animation {

    Random random = new Random();

    private View target;
    private float radius;
    private float centerX;
    private float centerY;

    private float currentX;
    private float currentY;
    private float offsetX;
    private float offsetY;

    private int phaseOffset;

    public BubbleFloatAnimation(View target, float radius) {
        // Phase in whole degrees, 0 to 359, chosen once per animation instance.
        this.phaseOffset = random.nextInt(360);
        this.target = target;
        this.radius = radius;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {

        float newX, newY;

        // At time zero no new point is computed and the last stored delta is reused; that delta is
        // zero before any later frame has run.
        if (interpolatedTime == 0) {
            newX = offsetX;
            newY = offsetY;
        } else {
            // Example: interpolatedTime 0.5 with phaseOffset 90 gives (180 + 90) % 360 = 270
            // degrees.
            float angle = (float) Math.toRadians((360f * interpolatedTime + phaseOffset) % 360f);
            newX = (float) (centerX + radius * Math.cos(angle));
            newY = (float) (centerY + radius * Math.sin(angle));

            float oldX = currentX;
            float oldY = currentY;
            currentX = newX;
            currentY = newY;
            // The translation is the step between the previous and the new point, not an absolute
            // position on the circle.
            newX = oldX - newX;
            newY = oldY - newY;

            offsetX = newX;
            offsetY = newY;
        }
        transformation.getMatrix().setTranslate(newX, newY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // Integer division, so a width of 101 gives 50.
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        centerX = halfWidth + target.getLeft();
        centerY = target.getTop() + halfHeight;
        currentX = centerX;
        currentY = centerY;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
