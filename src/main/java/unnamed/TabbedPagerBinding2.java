package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class TabbedPagerBinding2 extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 5 slots: coordinator 0, app bar 1, toolbar include 2, tabs 3, pager 4.
        sIncludes = new IncludedLayouts(5);
        // The first argument is 1 because the include's parent is the view in slot 1 (the app
        // bar), not the root.
        sIncludes.setIncludes(1, new String[]{NativeBridge.text(3293)}, new int[]{2}, new int[]{unnamed.R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755639, 3);
        // The pager's id comes from the imported support design R class; the tabs use a raw id.
        sViewsWithIds.put(R.id.container, 4);
    }

    public final AppBarLayout appBar;
    public final ViewPager pager;
    public final CoordinatorLayout coordinator;
    public final ToolbarContainerBinding toolbarBinding;
    public final TabLayout tabs;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public TabbedPagerBinding2(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar binding, seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarContainerBinding) bindings[2];
        // Makes this binding the toolbar's parent, so the toolbar's rebind requests are routed
        // here.
        setContainedBinding(this.toolbarBinding);
        this.appBar = (AppBarLayout) bindings[1];
        // The app bar has no id entry and is found through its binding tag, so that tag is cleared
        // here just like the root's.
        this.appBar.setTag(null);
        this.pager = (ViewPager) bindings[4];
        this.coordinator = (CoordinatorLayout) bindings[0];
        // The coordinator is slot 0 and serves as the root; its tag is cleared before setRootTag
        // attaches this binding.
        this.coordinator.setTag(null);
        this.tabs = (TabLayout) bindings[3];
        setRootTag(root);
        // Last, because invalidateAll calls toolbarBinding.invalidateAll and needs that field
        // assigned.
        invalidateAll();
    }

    public static TabbedPagerBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!NativeBridge.text(3294).equals(view.getTag())) {
            // A null or different tag fails the equals test and ends here.
            throw new RuntimeException(NativeBridge.text(3295) + view.getTag());
        }
        return new TabbedPagerBinding2(bindingComponent, view);
    }

    private boolean onToolbarBindingChanged(ToolbarContainerBinding ToolbarBinding, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, asking for a rebind; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change made mid-pass for the following
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried after the lock is released, so this lock is not held while the child takes its
        // own.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarBindingChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; this binding has no variable fields.
        return true;
    }
}
