/*
 * A slide-to-confirm control. The user drags a thumb image along a track, a progress image
 * stretches behind it, and letting go past 80% of the track width notifies a
 * SwipeCompleteListener. onLayout works out the track geometry and the thumb's hit region from the
 * laid-out children, and onTouch relies on those values, so touches only make sense after a layout
 * pass. The swiping flag ties the gesture steps together: ACTION_DOWN sets it only when the press
 * lands on the thumb, MOVE and UP act only while it is set, and reset clears it.
 */
package com.talvenia.customviews.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AlertItemBinding;
import unnamed.AppResources;

public class SwipeButton extends RelativeLayout implements View.OnTouchListener {

    private View background;
    private ImageView thumb;
    private ImageView progressIcon;

    private TextView textView;

    public interface SwipeCompleteListener {
        void onSwipeComplete(SwipeButton swipeButton);
    }

    /**
     * Half the thumb width is added to every progress width, so the progress image always reaches
     * at least the thumb's centre.
     */
    private int halfThumbWidth;

    /**
     * This is the furthest x the thumb may reach; with a 500 px track and a 100 px thumb it is
     * 400.
     */
    private int maxSwipeDistance;
    /**
     * The threshold is compared against the raw finger x, not the thumb position; a 500 px track
     * gives 400.
     */
    private int completeThreshold;
    /**
     * This is the gap between the thumb's left edge and the finger at press time. MOVE subtracts
     * it so the thumb keeps its grip point instead of jumping under the finger.
     */
    private float touchOffset;
    /**
     * These thumb bounds are captured at layout time and only rebuilt in onLayout. Dragging with
     * setX does not refresh them.
     */
    private Region touchRegion;

    private SwipeCompleteListener swipeListener;

    private boolean swiping;

    public SwipeButton(Context context) {
        super(context);
        initialize(null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int thumbWidth = thumb.getWidth();

        halfThumbWidth = thumbWidth / 2;
        // The track width minus the full thumb width keeps the thumb's right edge inside the
        // track.
        maxSwipeDistance = background.getWidth() - thumbWidth;
        completeThreshold = (int) (background.getWidth() * 0.8);

        updateTouchRegion();
    }

    private void updateTouchRegion() {
        touchRegion = new Region(thumb.getLeft(), thumb.getTop(), thumb.getRight(), thumb.getBottom());
    }

    private void setupTouch() {
        setOnTouchListener(this);
    }

    private boolean isInsideRegion(int x, int y) {
        return touchRegion.contains(x, y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final float touchX = event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean isInside = isInsideRegion((int) touchX, (int) event.getY());
                if (isInside) {
                    swiping = true;
                    // With the thumb at x 0 and a press at x 30, the offset is 30, so a later MOVE
                    // to x 230 puts the thumb at 200.
                    touchOffset = touchX - thumb.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = touchX - touchOffset;

                // Positions at or below -1 (the reset spot) and at or above maxSwipeDistance are
                // rejected. A drag past either end leaves the thumb where the last accepted MOVE
                // put it.
                if (swiping && newX > -1 && newX < maxSwipeDistance) {
                    thumb.setX(newX);
                    // let the progress image follow the thumb
                    resizeProgress((int) newX);
                    // The complete icon depends on the finger x, so it can switch on before the
                    // thumb itself reaches 80% of the track.
                    if (isPastThreshold((int) touchX)) {
                        progressIcon.setImageResource(AppResources.drawable.swipe_button_progress_complete);
                    } else {
                        progressIcon.setImageResource(AppResources.drawable.swipe_button_progress);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press that began off the thumb still has its UP consumed, but nothing happens.
                if (!swiping) {
                    return true;
                }
                // reset runs before the listener, so the listener sees the thumb back at the start
                // with swiping cleared. With a 400 threshold, a release at x 401 fires and one at
                // x 400 does not.
                reset();
                if (swipeListener != null) {
                    if (isPastThreshold((int) touchX)) {
                        swipeListener.onSwipeComplete(this);
                    }
                }
                break;
            // A cancelled gesture returns to the start without notifying anyone.
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }

        // Returning true for every action keeps this view receiving the rest of each gesture, even
        // when the press missed the thumb.
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A half-finished drag is discarded whenever the enabled state changes.
        reset();
        thumb.setEnabled(enabled);

        if (enabled) {
            background.setBackgroundResource(AppResources.drawable.swipe_button_bg);
            thumb.setImageResource(AppResources.drawable.button_3_ds);
        } else {
            background.setBackgroundResource(AppResources.drawable.swipe_button_bg_disabled);
            thumb.setImageResource(AppResources.drawable.button_3_ds_inactive);
        }
    }

    private boolean isPastThreshold(int x) {
        return x > completeThreshold;
    }

    private void reset() {
        // -1 matches the exclusive lower bound that MOVE checks.
        thumb.setX(-1);
        resizeProgress(0);
        progressIcon.setImageResource(android.R.color.transparent);
        swiping = false;
    }

    private void resizeProgress(int newWidth) {
        RelativeLayout.LayoutParams rLp = (RelativeLayout.LayoutParams) progressIcon.getLayoutParams();
        // At reset, newWidth 0 leaves only half the thumb width; with a 100 px thumb at x 200 the
        // width is 250.
        rLp.width = halfThumbWidth + newWidth;
        progressIcon.setLayoutParams(rLp);
    }

    private void initialize(AttributeSet attrs) {
        // In the layout editor the layout is inflated plainly. The child fields, touch listener
        // and attributes are not set up.
        if (isInEditMode()) {
            inflate(getContext(), AppResources.layout.swipe_button, this);
        } else {
            inflateLayout();

            setupTouch();

            if (attrs != null) {
                setAttrs(attrs);
            }
        }
    }

    private void setAttrs(AttributeSet attrs) {
        // Only android:text is read from the Options styleable. The finally block recycles the
        // TypedArray even if setText throws.
        TypedArray t = getContext().obtainStyledAttributes(attrs, AppResources.styleable.Options, 0, 0);
        try {
            String txt = t.getString(AppResources.styleable.Options_android_text);
            setText(txt);
        } finally {
            t.recycle();
        }
    }

    private void inflateLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The inflated layout is attached to this view, and its binding supplies the track, thumb,
        // progress image and label.
        AlertItemBinding swipeButtonBinding = DataBindingUtil.inflate(layoutInflater, AppResources.layout.swipe_button, this, true);
        background = swipeButtonBinding.rootLayout;
        thumb = swipeButtonBinding.trailingIcon;
        progressIcon = swipeButtonBinding.leadingIcon;
        textView = swipeButtonBinding.titleView;
    }

    public void setOnSwipeCompleteListener(SwipeCompleteListener listener) {
        swipeListener = listener;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int text) {
        textView.setText(text);
    }

    public TextView getText() {
        return textView;
    }
}
