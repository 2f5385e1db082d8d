/*
 * Reports single taps on RecyclerView rows by watching touch events as they pass the intercept
 * stage. The GestureDetector's listener returns true only for a single tap up, and when a row lies
 * under that touch and carries a non-null tag, the tag is handed to the callback. Every call
 * returns false, so the RecyclerView keeps all touches for scrolling and its children's own
 * clicks.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Class used to keep track on single clicks on a recyclerview.
 */
public class RecyclerItemClickListener<T> implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    private ItemClickCallback callback;

    public RecyclerItemClickListener(Context context, ItemClickCallback<T> callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {


            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        // Because && short-circuits, the detector is fed only the events that land on a row while
        // a callback is set.
        if (childView != null && callback != null && gestureDetector.onTouchEvent(e)) {
            if (childView.getTag() != null) {
                callback.onItemClick(childView.getTag());
            }
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ItemClickCallback<T> {
        void onItemClick(T data);
    }
}
