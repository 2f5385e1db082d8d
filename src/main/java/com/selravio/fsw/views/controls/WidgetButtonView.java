/*
 * Draws a round button made of a filled circle, a stroked arc whose sweep comes from angle, and a
 * small icon at the centre. setAngle only stores the value, so a caller must invalidate the view
 * to see the new arc.
 */
package com.selravio.fsw.views.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.selravio.fsw.R;

import unnamed.TransactionsWidgetUpdater;

public class WidgetButtonView extends View {


    /**
     * Static, so the icon and its bounds are built once, from the first view constructed, and
     * reused by every later instance whatever its size.
     */
    private static Drawable icon;
    private final RectF bounds;
    private final Paint paint;
    private final int  strokeWidth;
    private float angle;
    private final int  fillColor;
    private final int  strokeColor;

    public WidgetButtonView(Context context, int size,int strokeWidth,int fillColor,int strokeColor) {
        super(context, null);
        this.strokeWidth = strokeWidth;
        this.paint = new Paint();
        // The circle is inset by strokeWidth at top and left: size 40 with stroke 4 gives the rect
        // 4,4 to 44,44, centred at 24,24.
        this.bounds = new RectF(strokeWidth,strokeWidth, size+strokeWidth,size+strokeWidth);
        this.angle = 360;
        this.fillColor =fillColor;
        this.strokeColor =strokeColor;


        if(icon == null) {
            int offsetV = TransactionsWidgetUpdater.dpToPx(context, 4);
            int offsetH = TransactionsWidgetUpdater.dpToPx(context, 5);
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.selravio_round);
            icon = new BitmapDrawable(getResources(), bitmap);
            // The icon spans 2*offsetH by 2*offsetV pixels around the rect's centre.
            icon.setBounds(
                (int) bounds.centerX() - offsetH,
                (int) bounds.centerY() - offsetV,
                (int) bounds.centerX() + offsetH,
                (int) bounds.centerY() + offsetV);
        }
    }



    public float getAngle() {
        return this.angle;
    }

    public void setAngle(float value) {
        this.angle = value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawOval(bounds, paint);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        // The arc starts at 360 degrees, the same as 0 at three o'clock, and sweeps clockwise. The
        // initial 360 closes the ring, and 90 draws a quarter.
        canvas.drawArc(bounds, 360, angle, false, paint);

        paint.setColor(Color.TRANSPARENT);

        icon.draw(canvas);
    }

}
