// Stand-in for Lottie's DrawingContent, flattened into package unnamed: content that draws itself
// (a gradient fill) and reports its bounds.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawingContent extends Content {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    void getBounds(RectF outBounds, Matrix parentMatrix);

    void addColorFilter(String layerName, String contentName, ColorFilter colorFilter);
}
