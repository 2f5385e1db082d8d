// Stand-in for the drawing-content interface of Lottie as the app's fill (PathContent) implements
// it, flattened into package unnamed under this name: draws, reports bounds, takes a color filter.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ContentGroup extends Content {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    void getBounds(RectF outBounds, Matrix parentMatrix);

    void setColorFilter(String layerName, String contentName, ColorFilter colorFilter);
}
