/*
 * Maps a RecyclerView's flat positions onto sections, where each section takes one header slot
 * followed by its items. getItemCount rebuilds a map from each header's flat position to its
 * section index. The view-type lookups read that map, so they rely on getItemCount having run
 * since the section sizes last changed.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Adapter that flattens sections and their items into one list, each section led by a header.
 */
public abstract class SectionedAdapter<E, SVH extends RecyclerView.ViewHolder,
        IVH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends ItemAdapter<E, VH> {

    private final ArrayMap<Integer, Integer> sectionMap = new ArrayMap<>();
    private boolean hasHeaders;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public void setItems(List<E> items) {

    }

    @Override
    public void bindItem(int position) {
    }

    public int getItemViewTypeFor(int section, int position, int flatPosition) {
        return -1;
    }

    public final boolean isSectionHeader(int position) {
        return sectionMap.get(position) != null;
    }


    /**
     * View type of a section header
     *
     * @param section
     */
    public int getSectionViewType(int section) {
        return -2;
    }

    /**
     * Returns an array with adapted position values that contain an index of section and an index
     * for the nested position
     */
    private int[] getSectionPosition(int position) {
        synchronized (sectionMap) {
            Integer start = -1;
            // Walks the header positions in ascending order and keeps the last one below position.
            // With headers at 0 and 3, position 5 stops at 3 and gives the section stored under 3
            // and item 5 - 3 - 1 = 1.
            for (Integer relPos : sectionMap.keySet()) {
                if (position <= relPos) {
                    break;
                } else {
                    start = relPos;
                }
            }
            return new int[]{
                    sectionMap.get(start),
                    (position - start) - 1
            };
        }
    }

    @Override
    public final int getItemCount() {
        sectionMap.clear();
        int itemCount = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int sectionItemCount = getSectionItemCount(i);
            // Unless hasHeaders is set, a section with no items gets no header and takes no slots.
            // For item counts 2, 0 and 3, the map becomes {0: 0, 3: 2} and the total is 3 + 4 = 7.
            if (!hasHeaders && sectionItemCount <= 0) {
                continue;
            }
            sectionMap.put(itemCount, i);
            itemCount += 1 + sectionItemCount;
        }
        return itemCount;
    }

    @Override
    @Deprecated
    public final int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            return getSectionViewType(sectionMap.get(position));
        }
        int[] sectionPosition = getSectionPosition(position);
        // The third argument subtracts one slot plus the section index from the flat position. For
        // flat position 5 in section 2, it passes 2.
        return getItemViewTypeFor(sectionPosition[0], sectionPosition[1], position - (1 + sectionPosition[0]));
    }
}
