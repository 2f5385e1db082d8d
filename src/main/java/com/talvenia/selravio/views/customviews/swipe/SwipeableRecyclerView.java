package com.talvenia.selravio.views.customviews.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import unnamed.SwipeAdapter;
import unnamed.SwipeCallback;

/**
 * A RecyclerView that can attach swipe handling; T ties the adapter to SwipeAdapter so the swipe
 * callback can be built from it.
 */
public class SwipeableRecyclerView<T extends SwipeAdapter> extends RecyclerView {

    private T adapter;

    public SwipeableRecyclerView(Context context) {
        super(context);

        // isInEditMode() is true in the layout editor preview, so setUp runs only on a real device
        // or emulator.
        if (!isInEditMode()) {
            setUp(context);
        }
    }

    public SwipeableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            setUp(context);
        }
    }

    private void setUp(Context context) {
    }

    /**
     * Enables SwipeBehaviour for the current Recycler View.
     * In order to provide item swipe functionality it will attach
     * an ItemTouchHelper to the RecyclerView.
     */
    public void enableSwipe() {
        // This uses the adapter last passed to setAdapter(T), so call setAdapter first or the
        // callback is built with a null adapter.
        SwipeCallback callback = new SwipeCallback<>(adapter);

        // Each call attaches a new ItemTouchHelper, so calling enableSwipe twice adds a second
        // handler.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(this);
    }

    /**
     * Sets the adapter and keeps a typed reference to it, because
     * when building the ItemTouchHelper we need to know that
     * the adapter it gets is of the SwipeAdapter type.
     *
     * @param adapter       The adapter that implements SwipeAdapter.
     */
    public void setAdapter(T adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    /**
     * Despite its name, this adds a touch listener, and each call adds one more rather than
     * replacing the previous.
     */
    public void setOnItemClickListener(OnItemTouchListener listener) {
        addOnItemTouchListener(listener);
    }

}
