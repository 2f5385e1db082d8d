/*
 * Draws a notification bitmap centered in a square as tall as the theme's action bar. When a
 * nonzero count is set, it also draws a filled badge with the count's digits at the bitmap's
 * lower-right corner. The paints, the bitmap and the action bar size are all loaded once by the
 * constructor. setCount stores the number and invalidates the drawable, so the host repaints
 * through draw.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class CountBadgeDrawable extends Drawable {
    private Context context;
    private int count;
    private Bitmap badgeBitmap;
    private Paint bitmapPaint;
    private Paint circlePaint;
    private Paint textPaint;
    private int padding;
    /**
     * Theme action bar height in pixels, or 0 if the attribute is missing; it is the side of the
     * square the bitmap is centered in.
     */
    private int actionBarSize;

    public CountBadgeDrawable(Context context) {
        this.context = context;

        initResources();
    }

    private void initResources() {
        count = 0;

        // Text is 10dp and the badge padding is 3dp, both converted to pixels so the badge scales
        // with screen density.
        int textSize = ButtonStyler.dpToPx(context, 10);
        padding = ButtonStyler.dpToPx(context, 3);

        bitmapPaint = new Paint();

        circlePaint = new Paint();
        circlePaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        circlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        badgeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification);

        // Only one attribute is requested, so it is read at index 0, and the TypedArray is
        // recycled right after.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
        actionBarSize = styledAttributes.getDimensionPixelSize(0, 0);
        styledAttributes.recycle();
    }

    public void setCount(int count) {
        this.count = count;

        // Redraw the badge
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int bitmapHeight = badgeBitmap.getHeight();
        // Calculate center aligned bitmap position
        int left = (actionBarSize - bitmapHeight) / 2;
        // The bitmap height is used for both axes, so the bitmap is centered as if it were square;
        // e.g. an action bar of 56px and a bitmap of 24px give left = top = 16.
        int top = (actionBarSize - bitmapHeight) / 2;

        canvas.drawBitmap(badgeBitmap, left, top, bitmapPaint);

        // A zero count hides the badge entirely; a negative count is drawn with its minus sign,
        // since String.valueOf keeps it.
        if (count != 0) {
            String countText = String.valueOf(count);
            // The badge center is 3px inside the bitmap's right edge, on its bottom edge; text is
            // drawn with its baseline at centerY, so the badge shapes below are shifted upward by
            // the text height.
            int centerX = left + badgeBitmap.getWidth() - 3;
            int centerY = top + bitmapHeight;

            Rect textBounds = new Rect();
            textPaint.getTextBounds(countText, 0, countText.length(), textBounds);

            // One digit gets a circle centered half a text height above the baseline, with radius
            // equal to text width plus padding. Longer counts get an oval padded horizontally on
            // each side, spanning from a text height plus padding above the baseline to half a
            // text height below it, so it widens with each extra digit.
            if (countText.length() == 1) {
                canvas.drawCircle(centerX,
                        (float) (centerY - (textBounds.height() / 2)),
                        textBounds.width() + padding,
                        circlePaint);
            } else {
                RectF bounds = new RectF((float) (centerX - (textBounds.width() * 0.5) - (padding * 1)),
                                            centerY - textBounds.height() - padding,
                                            (float) (centerX + (textBounds.width() * 0.5) + (padding * 1)),
                                            (float) (centerY + (textBounds.height() * 0.5)));
                canvas.drawOval(bounds, circlePaint);
            }

            canvas.drawText(countText, centerX, centerY, textPaint);
        }
    }

    @Override
    public void setAlpha(int i) { }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        return 0;
    }
}
