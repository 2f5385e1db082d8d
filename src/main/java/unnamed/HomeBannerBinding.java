package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the products screen: banner, pager and its two buttons.
 * Layout home_banner, tagged and numbered as the mapper's fragment_products.
 */
public class HomeBannerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 index the mapBindings result. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.action_button, 4);
    }

    private final android.widget.LinearLayout mboundView0;
    public final com.talvenia.selravio.views.customviews.banner.Banner banner;
    public final android.support.v4.view.ViewPager viewPager;
    public final android.widget.Button backButton;
    public final android.widget.Button actionButton;
    private long mDirtyFlags = -1L;

    public HomeBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count is 5: the root plus banner, pager and two buttons. It must be one more than
        // the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done. bind() checked it first.
        this.mboundView0.setTag(null);
        this.banner = (com.talvenia.selravio.views.customviews.banner.Banner) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.backButton = (android.widget.Button) bindings[3];
        this.actionButton = (android.widget.Button) bindings[4];
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, because this layout binds no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Views are driven through the public fields, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    public static HomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates home_banner through DataBindingUtil. Which binding class is built depends on
        // the tag that bind() checks.
        return DataBindingUtil.inflate(inflater, R.layout.home_banner, root, attachToRoot);
    }

    public static HomeBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/fragment_products_0. Any other tag throws.
        if (!"layout/fragment_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerBinding(bindingComponent, view);
    }
}
