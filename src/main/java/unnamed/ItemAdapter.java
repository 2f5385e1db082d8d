/*
 * An abstract SwipeAdapter whose subclasses must bind the item at a given position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class ItemAdapter<E, VH extends RecyclerView.ViewHolder> extends SwipeAdapter<VH> {

    public abstract void bindItem(int position);
}
