package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter whose rows can be swiped away (SwipeableRecyclerView). No file of the first commit holds
 * it; written from SwipeableRecyclerView and SwipeCallback: a row says whether it can be swiped, and
 * hears the swipe.
 */
public abstract class SwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Every row swipes unless a subclass overrides this. SwipeCallback asks it for each row's
     * movement flags.
     */
    public boolean isSwipeable(int position) {
        return true;
    }

    /** A swiped row: nothing happens unless the adapter hears it. */
    public void onOrderClick(int position) {
    }
}
