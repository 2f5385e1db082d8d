/*
 * Fills the combined paths of later sibling contents with an animated linear or radial gradient.
 * The constructor creates the color, opacity, start-point and end-point animations, registers
 * itself as their listener so each value change invalidates the drawable, and adds them to the
 * layer. draw rebuilds the path in parent space and fetches or builds a shader keyed on the
 * animations' quantized progress. It then applies the parent matrix and combined alpha and paints.
 * setContents has to run before draw or getBounds, since otherwise the path list they read is
 * empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.util.LongSparseArray;

import com.airbnb.lottie.model.content.GradientType;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class GradientFillContent
        implements DrawingContent, BaseKeyframeAnimation.AnimationListener {
    /**
     * Shaders cached by getCacheKey, so a repeated animation state reuses one gradient object
     * instead of allocating a new one per frame.
     */
    private final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final Paint paint = new Paint(1);
    private final RectF bounds = new RectF();
    private final List<PathSource> contents = new ArrayList<>();
    private final String name;
    private final LottieDrawable drawable;
    private final GradientType gradientType;
    /**
     * Quantization steps per unit of progress: composition duration divided by 32, e.g. duration
     * 3200 gives 100 steps; durations under 32 give 0, so every state maps to key 17 and the first
     * shader built is reused.
     */
    private final int cacheSteps;
    private final BaseKeyframeAnimation<GradientColor, GradientColor> colors;
    private final BaseKeyframeAnimation<Integer, Integer> opacity;
    private final BaseKeyframeAnimation<PointF, PointF> startPoint;
    private final BaseKeyframeAnimation<PointF, PointF> endPoint;

    public GradientFillContent(LottieDrawable drawable, BaseLayer layer, GradientFill fill) {
        this.name = fill.getName();
        this.drawable = drawable;
        this.gradientType = fill.getGradientType();
        this.path.setFillType(fill.getFillType());

        this.cacheSteps = (int) (drawable.getComposition().getDuration() / 32L);

        this.colors = fill.getGradientColor().createAnimation();
        this.colors.addUpdateListener(this);
        layer.addAnimation(this.colors);

        this.opacity = fill.getOpacity().createAnimation();
        this.opacity.addUpdateListener(this);
        layer.addAnimation(this.opacity);

        this.startPoint = fill.getStartPoint().createAnimation();
        this.startPoint.addUpdateListener(this);
        layer.addAnimation(this.startPoint);

        this.endPoint = fill.getEndPoint().createAnimation();
        this.endPoint.addUpdateListener(this);
        layer.addAnimation(this.endPoint);
    }

    private LinearGradient createLinearGradient() {
        int hash = getCacheKey();
        // A hit returns the shader built earlier for the same key, even if the exact point or
        // color values differ within the same step.
        LinearGradient gradient = this.linearCache.get(hash);
        if (gradient == null) {
            PointF start = this.startPoint.getValue();
            PointF end = this.endPoint.getValue();
            GradientColor gradientColor = this.colors.getValue();
            int[] colors = gradientColor.getColors();
            float[] positions = gradientColor.getPositions();
            gradient = new LinearGradient(start.x, start.y, end.x, end.y, colors, positions, Shader.TileMode.CLAMP);
            this.linearCache.put(hash, gradient);
        }
        return gradient;
    }

    private RadialGradient createRadialGradient() {
        int hash = getCacheKey();
        RadialGradient gradient = this.radialCache.get(hash);
        if (gradient == null) {
            PointF start = this.startPoint.getValue();
            PointF end = this.endPoint.getValue();
            GradientColor gradientColor = this.colors.getValue();
            int[] colors = gradientColor.getColors();
            float[] positions = gradientColor.getPositions();
            float sX = start.x, sY = start.y;
            // Radius is the distance from start point to end point; e.g. start (0,0) and end (3,4)
            // give radius 5.
            float radius = (float) Math.hypot(end.x - sX, end.y - sY);
            gradient = new RadialGradient(sX, sY, radius, colors, positions, Shader.TileMode.CLAMP);
            this.radialCache.put(hash, gradient);
        }
        return gradient;
    }

    private int getCacheKey() {
        // Each progress is scaled by cacheSteps and rounded; e.g. progress 0.5 with 100 steps
        // becomes 50.
        int startProgress = Math.round(this.startPoint.getProgress() * this.cacheSteps);
        int endProgress = Math.round(this.endPoint.getProgress() * this.cacheSteps);
        int colorProgress = Math.round(this.colors.getProgress() * this.cacheSteps);
        // Zero components are skipped rather than multiplied in so they do not zero the key; e.g.
        // start 2, end 0, colors 3 give 2*527 = 1054, then 1054*31*3 = 98022, while start 0, end
        // 1, colors 0 give 17*31*1 = 527.
        int hash = 17;
        if (startProgress != 0) {
            hash = startProgress * 527;
        }
        if (endProgress != 0) {
            hash = hash * 31 * endProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public void onValueChanged() {
        // Fired by any of the four animations, so the drawable redraws with the new values.
        this.drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Trace.beginSection(NativeBridge.lookup(1214));
        // Rebuilt from the current sibling paths on every call, each transformed by parentMatrix
        // into canvas space.
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            this.path.addPath(this.contents.get(i).getPath(), parentMatrix);
        }
        this.path.computeBounds(this.bounds, false);

        Shader shader;
        if (this.gradientType == GradientType.Linear) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }
        // Gradient points are in the untransformed space of the source paths, so the shader gets
        // the same parentMatrix the path was mapped with.
        this.matrix.set(parentMatrix);
        shader.setLocalMatrix(matrix);
        this.paint.setShader(shader);
        // Opacity runs 0 to 100 and parentAlpha 0 to 255; e.g. opacity 50 with parentAlpha 255
        // gives 50*1/100*255 = 127.5, truncated to 127.
        int alpha = (int) (this.opacity.getValue()
                * (parentAlpha / 255f) / 100f * 255f);
        this.paint.setAlpha(alpha);
        canvas.drawPath(this.path, this.paint);
        Trace.endSection(NativeBridge.lookup(1215));
    }

    @Override
    public void getBounds(RectF outputBounds, Matrix matrix) {
        // Builds the same combined path under the given matrix, reusing the shared path field.
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            this.path.addPath(this.contents.get(i).getPath(), matrix);
        }
        this.path.computeBounds(outputBounds, false);
        // Widens the bounds by one unit on each side.
        outputBounds.set(outputBounds.left - 1f,
                outputBounds.top - 1f,
                outputBounds.right + 1f,
                outputBounds.bottom + 1f);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void addColorFilter(String layerName, String keyPath, ColorFilter filter) {

    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        Content content;
        for (int i = 0; i < contentsAfter.size(); i++) {
            content = contentsAfter.get(i);
            // Only later contents that supply a path are collected, contentsBefore is ignored, and
            // repeated calls append rather than replace.
            if (content instanceof PathSource) {
                this.contents.add((PathSource) content);
            }
        }
    }
}
