/*
 * A ScrollView whose scrolling can be turned off with setScrollingEnabled. While it is disabled,
 * the view neither intercepts touches from its children nor accepts the initial down event itself,
 * so no drag can start.
 */
package de.valvidex.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    /**
     * Defaults to true, so the view behaves like a plain ScrollView until it is disabled.
     */
    private boolean scrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!scrollable) {
            // Returning false leaves the touch stream to the children.
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // if we can scroll pass the event to the superclass
                return scrollable ? super.onTouchEvent(ev) : scrollable;
            default:
                // Other actions still go to the superclass, which matters when scrolling is
                // disabled during a gesture that has already started.
                return super.onTouchEvent(ev);
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollable = enabled;
    }

}
