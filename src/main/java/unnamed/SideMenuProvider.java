/*
 * Builds side menu groups from string and icon array resources that are loaded once when the
 * provider is created. buildMenuGroups turns each title into an item with the icon at the same
 * index. buildGroups then wraps each item with its sub-items. Only the investments and more
 * entries get sub-items, each from its own string array. Every match is made on localized text, so
 * it depends on the resource strings being identical.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.sidemenu.SideMenuItem;
import com.talvenia.selravio.data.models.sidemenu.GroupSideMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideMenuProvider {
    private TypedArray iconTypedArray;
    private String[] menuTitles;

    public SideMenuProvider() {
        this.loadResources();
    }

    private SparseArray<GroupSideMenu> buildGroups(Context context, List<SideMenuItem> items) {
        // Groups are keyed by item position, 0 to size-1, in the order of the titles array.
        SparseArray groups = new SparseArray(items.size());

        for(int i = 0; i < items.size(); ++i) {
            SideMenuItem item = items.get(i);
            List subItems = this.getSubItems(context, item);
            GroupSideMenu group = new GroupSideMenu(item, subItems);
            groups.put(i, group);
        }

        return groups;
    }

    private List<SideMenuItem> getSubItems(Context context, SideMenuItem item) {
        String text = item.getText();
        // Sub-items appear only when a title exactly equals one of the two localized labels; every
        // other item gets an empty list.
        if (text.equals(context.getString(R.string.dashboard_drawer_menu_label_investments))) {
            String[] investmentTitles = context.getResources().getStringArray(R.array.side_menu_investments);
            return this.buildPlainItems(investmentTitles);
        } else if (text.equals(context.getString(R.string.dashboard_drawer_menu_label_more))) {
            String[] moreTitles = context.getResources().getStringArray(R.array.side_menu_more);
            return this.buildPlainItems(moreTitles);
        } else {
            return new ArrayList();
        }
    }

    private List<SideMenuItem> buildItemsWithIcons(String[] titles, TypedArray icons) {
        ArrayList items = new ArrayList();

        for(int i = 0; i < titles.length; ++i) {
            // Title i takes icon entry i; an entry without a resource id yields -1.
            int iconResId = icons.getResourceId(i, -1);
            String title = titles[i];
            SideMenuItem item = new SideMenuItem(iconResId, title, this.isGroupTitle(title), R.drawable.ic_chevron_right_black_24px);
            items.add(item);
        }

        return items;
    }

    /**
     * Both arrays are read from the application context once, so they reflect the locale at
     * construction time rather than at call time.
     */
    private void loadResources() {
        Context context = MyApplication.getAppContext();
        String[] titles = context.getResources().getStringArray(R.array.side_menu_titles);
        this.menuTitles = titles;
        TypedArray icons = context.getResources().obtainTypedArray(R.array.side_menu_icons);
        this.iconTypedArray = icons;
    }

    public int indexOfLabel(int labelResId) {
        // Returns the label's position in the titles array, or -1 if it is absent. That position
        // is also the group key that buildGroups assigns.
        String label = MyApplication.getAppContext().getString(labelResId);
        List titles = Arrays.asList(this.menuTitles);
        return titles.indexOf(label);
    }

    public SparseArray<GroupSideMenu> buildMenuGroups() {
        Context context = MyApplication.getAppContext();
        String[] titles = this.menuTitles;
        TypedArray icons = this.iconTypedArray;
        List items = this.buildItemsWithIcons(titles, icons);
        return this.buildGroups(context, items);
    }

    public List<SideMenuItem> buildPlainItems(String[] titles) {
        ArrayList items = new ArrayList();

        for(int i = 0; i < titles.length; ++i) {
            String title = titles[i];
            // -1 marks no icon, the same value buildItemsWithIcons gets for an icon entry without
            // a resource.
            byte noIcon = -1;
            SideMenuItem item = new SideMenuItem(noIcon, title, this.isGroupTitle(title), R.drawable.ic_chevron_right_black_24px);
            items.add(item);
        }

        return items;
    }

    /**
     * True only for the investments and more labels, the same two titles that getSubItems gives
     * children to.
     */
    public boolean isGroupTitle(String title) {
        Context context = MyApplication.getAppContext();
        String label = context.getString(R.string.dashboard_drawer_menu_label_investments);
        if (!title.equals(label)) {
            label = context.getString(R.string.dashboard_drawer_menu_label_more);
            if (!title.equals(label)) {
                return false;
            }
        }

        return true;
    }
}
