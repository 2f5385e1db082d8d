/*
 * Expandable-list adapter over a caller-supplied list. Each item is a group with no children, and
 * an optional trailing footer group shows a loading row. getGroupCount adds the footer slot only
 * when the footer is enabled and the list is non-empty. getGroupView first calls
 * maybeNotifyLoadMore, which calls the listener when the second-to-last item is requested, then
 * returns the footer row for the slot just past the items. Every other position gets a null view,
 * and all ids are 0.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

import app.strings.NativeBridge;

public class ExpandableItemAdapter<E> extends BaseExpandableListAdapter {
    private static transient boolean[] $jacocoData;

    /**
     * Holds the caller's list itself, so changes to that list show up in later group counts.
     */
    protected List<E> items;

    private final LayoutInflater inflater;

    /**
     * May be null, in which case maybeNotifyLoadMore does nothing.
     */
    private final OnLoadMoreListener loadMoreListener;

    /**
     * On by default. Turning it off removes the footer group and stops load-more calls.
     */
    private boolean footerEnabled = true;

    public ExpandableItemAdapter(Context context, List<E> items, OnLoadMoreListener onLoadMoreListener) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
        this.inflater = LayoutInflater.from(context);
        this.loadMoreListener = onLoadMoreListener;
        this.items = items;
        $jacocoInit[1] = true;
    }

    protected void maybeNotifyLoadMore(int groupPosition) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!this.footerEnabled) {
            $jacocoInit[24] = true;
        } else {
            $jacocoInit[25] = true;
            // Fires for the second-to-last item: with 10 items that is group 8, since 8 + 2 = 10.
            // With a single item no position qualifies, so load-more never fires. Nothing records
            // that the listener was called, so each request for that group's view calls it again.
            if ((groupPosition + 2) != this.items.size()) {
                $jacocoInit[26] = true;
            } else if (this.loadMoreListener == null) {
                $jacocoInit[27] = true;
            } else {
                $jacocoInit[28] = true;
                this.loadMoreListener.onLoadMore();
                $jacocoInit[29] = true;
            }
        }
        $jacocoInit[30] = true;
    }

    public void setFooterEnabled(boolean enableFooter) {
        boolean[] $jacocoInit = $jacocoInit();
        this.footerEnabled = enableFooter;
        $jacocoInit[2] = true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[10] = true;
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[12] = true;
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[22] = true;
        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports zero children; the other child methods return null, 0 or false.
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[8] = true;
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[9] = true;
        return null;
    }

    @Override
    public int getGroupCount() {
        int size;
        boolean[] $jacocoInit = $jacocoInit();
        // Example: 5 items with the footer on give 6 groups. An empty list gives 0 groups, so no
        // footer row is shown.
        if (!this.footerEnabled) {
            $jacocoInit[3] = true;
        } else if (this.items.isEmpty()) {
            $jacocoInit[4] = true;
        } else {
            // One extra group for the loading footer
            $jacocoInit[5] = true;
            size = this.items.size() + 1;
            $jacocoInit[6] = true;
            return size;
        }
        size = this.items.size();
        $jacocoInit[7] = true;
        return size;
    }

    @Override
    public long getGroupId(int groupPosition) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[11] = true;
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View rootView;
        View view;
        boolean[] $jacocoInit = $jacocoInit();
        // Runs before the footer check, so load-more is evaluated for every requested position.
        maybeNotifyLoadMore(groupPosition);
        $jacocoInit[14] = true;
        if (!this.footerEnabled) {
            $jacocoInit[15] = true;
        } else if (groupPosition == this.items.size()) {
            $jacocoInit[17] = true;
            ItemViewHolder viewHolder = ItemViewHolder.inflate(this.inflater, parent);
            $jacocoInit[18] = true;
            rootView = viewHolder.getRootView();
            $jacocoInit[19] = true;
            rootView.setTag(rootView);
            $jacocoInit[20] = true;
            return rootView;
        } else {
            $jacocoInit[16] = true;
        }
        // Item groups get a null view here; so does every position when the footer is off.
        view = null;
        $jacocoInit[21] = true;
        return view;
    }

    @Override
    public boolean hasStableIds() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[13] = true;
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[23] = true;
        return false;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = ExpandableItemAdapter.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] $jacocoInit = CoverageProbes.get(1471387420693889L, NativeBridge.getString(11711), 31);
        ExpandableItemAdapter.$jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}
