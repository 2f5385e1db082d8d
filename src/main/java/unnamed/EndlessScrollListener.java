/*
 * Drives paging and a scroll-to-top button for a RecyclerView with a linear layout. onScrolled
 * records the visible positions and calls the subclass's onLoadMore once per list size when the
 * end of the list is in view. onScrollStateChanged shows the button while the user drags near the
 * end and hides it three seconds after scrolling stops. A click hides the button and
 * smooth-scrolls to position 0, using the RecyclerView that the weak reference still holds.
 */
package unnamed;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import java.lang.ref.WeakReference;

import app.strings.NativeBridge;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private final LinearLayoutManager layoutManager;
    private final ImageButton button;
    private final WeakReference<RecyclerView> recyclerViewRef;

    public EndlessScrollListener(ImageButton button, LinearLayoutManager layoutManager, RecyclerView rv) {
        this.button = button;
        this.recyclerViewRef = new WeakReference<RecyclerView>(rv);
        this.layoutManager = layoutManager;
        // new Handler() binds to the calling thread's Looper, so the listener must be built on a
        // thread that has one, normally the main thread. The hide task runs on that thread.
        handler = new Handler();

        if(this.button != null)
            this.button.setOnClickListener(this);
    }

    private int scrolledDistance = 0;
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private int previousItemCount;
    private int lastTriggeredCount;
    private final Handler handler;
    private Runnable hideButtonRunnable;
    /**
     * Acts only while isNearEnd holds. Dragging shows the button and cancels the pending hide, and
     * going idle schedules a hide after 3000 ms. Away from the end, a visible button is hidden at
     * once.
     */
    private void updateButtonVisibility(int newState) {
        if(button != null && isNearEnd()) {
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                button.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideButtonRunnable);
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                hideButtonRunnable = new Runnable() {
                    @Override
                    public void run() {
                        button.setVisibility(View.GONE);
                        DebugLog.debug(OverviewPresenter.class.getName(), NativeBridge.lookupString(13765));
                    }
                };
                handler.postDelayed(hideButtonRunnable, 3000);
            }
        } else if(button != null && button.getVisibility() == View.VISIBLE) {
            button.setVisibility(View.GONE);
        }
    }
    /**
     * Adds the first visible index to the number of attached children, not to the last index. For
     * example, first 10 with 6 children gives 16, which passes the 15 threshold.
     */
    private boolean isNearEnd() {
        return (firstVisiblePosition + lastVisiblePosition >= 15d);
    }
    protected abstract void onLoadMore();
    private RecyclerView getRecyclerView() {
        return this.recyclerViewRef.get();
    }

    @Override
    public void onClick(View v) {
        button.setVisibility(View.GONE);
        layoutManager.smoothScrollToPosition(getRecyclerView(), null, 0);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        String stateString = Integer.toString(newState);
        DebugLog.debug(OverviewPresenter.class.getName(), NativeBridge.lookupString(16144) + stateString);

        if(button != null)
            updateButtonVisibility(newState);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        // getChildCount counts the attached child views, so the sum below reaches the total item
        // count when the list's last item is laid out.
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.getChildCount();

        int totalItemCount = layoutManager.getItemCount();

        // Any change in item count, such as a page arriving, clears the guard so the next
        // end-of-list hit can trigger again.
        if(totalItemCount != previousItemCount)
            lastTriggeredCount = 0;
        previousItemCount = totalItemCount;

        // Example: first 40 with 10 children and 50 items gives 50, which equals
        // previousItemCount. After onLoadMore, lastTriggeredCount is 50, so later callbacks at the
        // same spot do nothing until the count changes. The check firstVisiblePosition > 0 keeps a
        // list that still shows its first item from triggering.
        int nowVisibleCount = firstVisiblePosition + lastVisiblePosition;
        RecyclerView.Adapter triggeredAdapter = view.getAdapter();
        // Request the next page once the end of the list is reached and the adapter still has more to load
        if (firstVisiblePosition > 0 && nowVisibleCount == previousItemCount && lastTriggeredCount != nowVisibleCount
                && triggeredAdapter instanceof AllLoadedChecker && !((AllLoadedChecker) triggeredAdapter).isAllLoaded()) {
            DebugLog.debug(NativeBridge.lookupString(16145), NativeBridge.lookupString(16146));
            onLoadMore();
            lastTriggeredCount = nowVisibleCount;
        }

        scrolledDistance += dy;
    }
}
