package com.talvenia.selravio.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A contact's picture, drawn inside the largest circle that fits the view.
 */
public class ContactsRoundedImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public ContactsRoundedImageView(Context context) {
        super(context);
    }

    public ContactsRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw because the view's size can change between draws; the one Path is
        // reused rather than made anew.
        circle.reset();
        // The radius is half the shorter side: a 200 x 100 view clips to a circle of radius 50 at
        // (100, 50).
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
