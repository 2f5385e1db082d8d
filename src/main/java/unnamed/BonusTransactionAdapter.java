/*
 * Feeds a RecyclerView with bonus rows plus an optional loading row at the end. footerHidden
 * decides whether that extra row exists, and the same flag answers isAllLoaded, so hiding the
 * footer also reports that everything is loaded. View type 2 marks the footer and 1 marks a bonus
 * row. Each bonus row is bound together with the bonus before it, which lets the holder decide
 * whether to show a date header.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.views.bonus.transaction.BonusTransactionList;

import java.util.List;

public class BonusTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AllLoadedChecker {

    /**
     * This is the caller's list object, not a copy, so changes the owner makes show up after the
     * next notify call.
     */
    private final List<Bonus> bonuses;

    private final LayoutInflater inflater;

    private final BonusTransactionListener listener;

    /**
     * flag to let adapter know when the footer view shouldn't be shown
     */
    private boolean footerHidden;

    //<editor-fold desc="constructors">
    public BonusTransactionAdapter(final BonusTransactionList view,
                                   final List<Bonus> bonuses,
                                   final BonusTransactionListener listener) {
        this.bonuses = bonuses;
        // The inflater is taken once from the list screen and reused for every holder this adapter
        // creates.
        this.inflater = view.getLayoutInflater();
        this.listener = listener;
    }
    //</editor-fold>

    public void setFooterHidden(final boolean footerHidden) {
        this.footerHidden = footerHidden;
        // A full refresh is used because flipping the flag adds or removes one row at the end.
        notifyDataSetChanged();
    }

    public boolean isFooterHidden() {
        return footerHidden;
    }

    @Override
    public boolean isAllLoaded() {
        return isFooterHidden();
    }

    /**
     * Example: 10 bonuses with footerHidden false gives 11 rows, the last being the loading row;
     * an empty list never adds it.
     */
    @Override
    public int getItemCount() {
        return bonuses.isEmpty() || isFooterHidden() ? bonuses.size() : bonuses.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // With the footer shown, the last index is the footer. For example, with 3 bonuses
        // getItemCount is 4, so position 3 gets type 2 and positions 0 to 2 get type 1.
        return (!isFooterHidden() && position == getItemCount() - 1) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                            final int viewType) {
        // Type 2 gets an EmptyStateViewHolder as the footer view. Every other type gets a bonus
        // row wired to the shared listener.
        return viewType == 2
                ? EmptyStateViewHolder.create(inflater, parent)
                : BonusViewHolder.create(inflater, parent, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // The footer holder is skipped. Nothing is bound to it, and its position is one past the
        // end of bonuses.
        if (holder instanceof BonusViewHolder) {
            BonusViewHolder h = (BonusViewHolder) holder;
            if (position > 0) {
                // The previous bonus is passed so the holder can hide the date header when both
                // fall on the same day. The first row gets null and therefore always shows its
                // header.
                h.bind(bonuses.get(position), bonuses.get(position - 1));
            } else {
                h.bind(bonuses.get(position), null);
            }
        }
    }
}
