package unnamed;

import android.util.SparseArray;

import com.talvenia.selravio.data.models.sidemenu.GroupSideMenu;

/**
 * The main screen's side menu as MainActivity asks it: its groups and their expansion, the drawer,
 * and the signed-in user shown in its header.
 */
public interface SideMenuController {
    int getMenuPosition(int resourceId);

    void refreshMenu();

    /**
     * Groups come in a SparseArray keyed by int, so get on a missing key gives null.
     */
    SparseArray<GroupSideMenu> getGroups();

    void selectGroup(int groupPosition);

    void collapseAll();

    CountBadgeDrawable getRootItem();

    String getUserName();

    String getUserEmail();

    String getAvatarUrl();

    String getUserTier();

    void openDrawer();

    void closeDrawer();

    boolean isExpanded();

    boolean isLoggedIn();
}
