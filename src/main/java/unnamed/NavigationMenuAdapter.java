/*
 * Feeds an ExpandableListView from a SparseArray of GroupSideMenu entries. Each group row shows
 * its parent SideMenuItem through a badge-capable holder, and each child row shows a SideMenuItem
 * through a simple holder. Recycled views are reused only when their tag holds the expected holder
 * type. setBadgeCount and setHighlightEnabled only store values that the next getGroupView reads,
 * so they show on screen only after the list is redrawn, for example by notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.talvenia.selravio.data.entities.sidemenu.SideMenuItem;
import com.talvenia.selravio.data.models.sidemenu.GroupSideMenu;

public class NavigationMenuAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private Context context;
    /**
     * Read with get(groupPosition), so keys must run from 0 to size-1; a missing key returns null
     * and the getters below then throw NullPointerException.
     */
    private SparseArray<GroupSideMenu> groups;
    /**
     * Despite its name, this holds the count given to setBadgeCount, and only the notifications
     * group displays it.
     */
    private int selectedGroup;
    private boolean highlightEnabled = false;

    public NavigationMenuAdapter(Context context, SparseArray<GroupSideMenu> navigationGroups) {
        this.context = context;
        groups = navigationGroups;
        inflater = LayoutInflater.from(context);
    }

    public SideMenuItem getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    public GroupSideMenu getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    /**
     * Every child gets its group's position as its id, so children of the same group share one id.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setBadgeCount(int selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View convertView,
                             ViewGroup viewGroup) {
        final SideMenuItem child = getChildItem(groupPosition, childPosition);
        final SideMenuSimpleViewHolder viewHolder;
        // The instanceof check stops a recycled view built for another holder type from being
        // cast; in that case a new holder is inflated and stored in the tag for later reuse.
        if (convertView != null && convertView.getTag() instanceof SideMenuSimpleViewHolder) {
            viewHolder = (SideMenuSimpleViewHolder) convertView.getTag();
        } else {
            viewHolder = SideMenuSimpleViewHolder.create(inflater, viewGroup);
            convertView = viewHolder.getItemView();
            convertView.setTag(viewHolder);
        }
        viewHolder.bind(child);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * The platform passes the group's expanded state as the second argument, so isLastChild
     * carries that expanded state into the holder's bind calls.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isLastChild, View view,
                             ViewGroup viewGroup) {

        final GroupSideMenu groupItem = getGroupItem(groupPosition);
        // Every group needs a parent whose text is non-null, because equals is called on that text
        // below.
        final SideMenuItem parent = groupItem.getParent();
        final String itemText = parent.getText();

        final SideMenuBadgeViewHolder viewHolder;
        if (view != null && view.getTag() instanceof SideMenuBadgeViewHolder) {
            viewHolder = (SideMenuBadgeViewHolder) view.getTag();
        } else {
            viewHolder = SideMenuBadgeViewHolder.create(inflater, viewGroup);
            view = viewHolder.getItemView();
            view.setTag(viewHolder);
        }

        // Which group shows the badge depends on matching the parent's text against the localized
        // notifications label, so changing either string moves or removes the count.
        if (itemText.equals(context.getString(R.string.sideMenu_notifications))) {
            viewHolder.bindWithBadge(parent, selectedGroup, highlightEnabled, isLastChild);
        } else {
            viewHolder.bindWithoutBadge(parent, highlightEnabled, isLastChild);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Ids are plain positions, so they stay stable only while the group order does not change.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }
}
