/*
 * Binds a coordinator-based layout whose app bar holds an included toolbar container, and whose
 * content area holds an included content layout, a tab layout, a view pager and an action button.
 * The constructor maps eight slots, registers both included bindings as children and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings each visit the header
 * binding and then the tab binding. No view in this layout receives a value from executeBindings;
 * the pass only clears the flags and runs the two children.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class TabbedPagerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Includes are declared per parent slot. Slot 2, the inner linear layout, contains the
        // content include at slot 4; slot 1, the app bar, contains the toolbar include at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
            new String[] {NativeBridge.lookup( 4016)},
            new int[] {4},
            new int[] {R.layout.content_cards});
        sIncludes.setIncludes(1,
            new String[] {NativeBridge.lookup( 4017)},
            new int[] {3},
            new int[] {R.layout.toolbar_container});
        // Slots 5 to 7 are found by resource id; slots 0 to 2 are found by binding tag, which is
        // why the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite_tab_layout, 5);
        sViewsWithIds.put(R.id.invite_view_pager, 6);
        sViewsWithIds.put(R.id.invite_action_button, 7);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.Button actionButton;
    public final ToolbarContainerBinding headerBinding;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    // status bit flags
    private long dirtyFlags = -1;
    public final ImageTextRowBinding tabBinding;

    public TabbedPagerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There are two observed local fields, 0 for the header binding and 1 for the tab binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headerBinding = (ToolbarContainerBinding) bindings[3];
        // Each included binding is registered as a child, so its change notices reach
        // onFieldChange and its pass can be run from executeBindings.
        setContainedBinding(this.headerBinding);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        // The tags on the app bar, coordinator and linear layout only served to locate them, so
        // each is cleared after being stored.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tabBinding = (ImageTextRowBinding) bindings[4];
        setContainedBinding(this.tabBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[7];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static TabbedPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!NativeBridge.lookup( 4018).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookup( 4019) + view.getTag());
        }
        return new TabbedPagerBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the whole layout dirty; bit 0x1 comes from the header and bit 0x2
                // from the tab binding.
                dirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so a full refresh also reaches the included layouts.
        headerBinding.invalidateAll();
        tabBinding.invalidateAll();
        requestRebind();
    }
    /**
     * Checks this binding's flags first, then the header, then the tab binding, and stops at the
     * first one with pending work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderBindingChange((ToolbarContainerBinding) object, fieldId);
            case 1 :
                return onTabBindingChange((ImageTextRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTabBindingChange(ImageTextRowBinding TabBinding, int fieldId) {
        // Only field id 0 marks the tab binding as changed; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderBindingChange(ToolbarContainerBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and cleared under the lock, so a change made during the pass is
            // kept for the next one.
            this.dirtyFlags = 0;
        }
        // The header binding runs before the tab binding.
        executeBindingsOn(headerBinding);
        executeBindingsOn(tabBinding);
    }
}
