package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * The ItemTouchHelper callback that SwipeableRecyclerView.enableSwipe attaches: rows swipe left or
 * right, never move, and a swiped row is handed to the adapter. No file of the first commit holds it.
 */
public class SwipeCallback<T extends SwipeAdapter> extends ItemTouchHelper.Callback {

    private final T adapter;

    public SwipeCallback(T adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The position may be RecyclerView.NO_POSITION (-1) while the adapter is changing, and
        // isSwipeable then receives -1.
        int position = viewHolder.getAdapterPosition();
        int swipe = adapter != null && adapter.isSwipeable(position)
                ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        // No drag directions are given, so rows can only be swiped, never dragged.
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses any move.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (adapter != null) {
            // The adapter must remove or rebind the row. ItemTouchHelper leaves a swiped view off
            // screen until the adapter reports a change.
            adapter.onOrderClick(viewHolder.getAdapterPosition());
        }
    }
}
