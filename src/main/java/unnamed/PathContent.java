/*
 * Fills the combined paths of sibling path contents with an animated color and opacity.
 * setContents collects each PathSource that follows this content, and draw and getBounds rebuild
 * one shared Path from them transformed by the parent matrix. The color and opacity animations are
 * registered with the layer, and any value change invalidates the drawable so it redraws. When the
 * shape fill lacks a color or an opacity, both animations stay null and the fill type is not set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class PathContent implements ContentGroup, BaseKeyframeAnimation.AnimationListener {
    private final String name;
    private final LottieDrawable drawable;
    /**
     * Shared by draw and getBounds and reset at the start of each, so its contents last only until
     * the next such call.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PathSource> contents = new ArrayList<>();

    private final BaseKeyframeAnimation<Integer, Integer> alphaAnim;
    private final BaseKeyframeAnimation<Integer, Integer> colorAnim;

    public PathContent(LottieDrawable drawable, BaseLayer layer, ShapeFill shapeFill) {
        name = shapeFill.getName();
        this.drawable = drawable;
        // Returns early, leaving both animations null and never registered with the layer.
        if (shapeFill.getColor() == null || shapeFill.getOpacity() == null) {
            colorAnim = null;
            alphaAnim = null;
            return;
        }

        path.setFillType(shapeFill.getFillType());

        colorAnim = shapeFill.getColor().createAnimation();
        colorAnim.addUpdateListener(this);
        layer.addAnimation(colorAnim);

        alphaAnim = shapeFill.getOpacity().createAnimation();
        alphaAnim.addUpdateListener(this);
        layer.addAnimation(alphaAnim);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Trace.beginSection(NativeBridge.lookup(1229));
        paint.setColor(colorAnim.getValue());
        // Opacity is a percentage scaled by the parent alpha: parentAlpha 255 and opacity 50 give
        // (1 * 50 / 100) * 255 = 127.5, cast down to 127.
        int alpha = (int) ((parentAlpha / 255f * alphaAnim.getValue() / 100) * 255);
        paint.setAlpha(alpha);

        // Rebuilt on every draw so changes in the source paths or in the matrix show up.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
        Trace.endSection(NativeBridge.lookup(1230));
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);

        // Pad the bounds by one unit on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);

    }

    @Override
    public void setColorFilter(String layerName, String contentName, ColorFilter colorFilter) {
        // Applies the filter regardless of the layer and content names passed.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contentsAfter is scanned, and the list is never cleared, so a second call appends
        // the same sources again.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathSource) {
                contents.add((PathSource) content);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }
}
