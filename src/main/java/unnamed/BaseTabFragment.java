package unnamed;

import android.support.v4.app.Fragment;

import com.talvenia.selravio.views.tab.container.TabSingleton;

import app.strings.NativeBridge;

/**
 * Fragment shown as a tab; it carries a title and the tab container it belongs to.
 */
public abstract class BaseTabFragment extends BaseFragment {

    private String title;
    private TabSingleton.TAB_CONTAINERS tabContainer;

    public BaseTabFragment(String title) {
        this.title = title;
    }

    public void setTabContainer(TabSingleton.TAB_CONTAINERS tabContainer) {
        this.tabContainer = tabContainer;
    }

    /**
     * Routes tab visibility to onShow or onHide; subclasses override those, and the default
     * versions only log.
     */
    public void onVisibilityChanged(boolean visible){
        if(visible == true){
            onShow();
        }else{
            onHide();
        }
    }

    protected void onShow(){
        DebugLog.debug(BaseTabFragment.class.getSimpleName(), NativeBridge.lookupString(37));
    }

    protected void onHide(){
        DebugLog.debug(BaseTabFragment.class.getSimpleName(), NativeBridge.lookupString(38));
    }

    /**
     * Shows a child fragment in the given container of this tab, in place of the one shown there
     * before, under the tag it is found by again.
     */
    protected void addChildFragment(Fragment fragment, int containerId, String tag) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    public TabSingleton.TAB_CONTAINERS getTabContainer() {
        return this.tabContainer;
    }

    public String getTitle() {
        return this.title;
    }
}
