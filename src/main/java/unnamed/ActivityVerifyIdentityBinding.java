/*
 * Holds the views of a tabbed pager screen whose app bar contains an included toolbar binding,
 * filling six slots in the constructor from tags and from the id map. One set of dirty bits is
 * shared by invalidateAll, the include's change callback and executeBindings, and it is always
 * read and written under the instance lock. Changes in the include arrive through local field 0,
 * which is reserved by the count of 1 passed to the super constructor. Invalidation and rebinding
 * are passed down to the include, and bind checks the root's tag before constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.strings.NativeBridge;

/**
 * Binds a tabbed pager. Here the include hangs off slot 1 (the app bar), not off the root.
 */
public class ActivityVerifyIdentityBinding extends ViewDataBinding {

    /**
     * Bit 0x2 marks a full invalidation and bit 0x1 a change reported by the include; the starting
     * value -1 sets every bit until the constructor's invalidateAll replaces it.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts; private static final SparseIntArray viewIdMap; private long dirtyFlags = -1L;

    /**
     * Slot order from mapBindings is rootLayout 0, appBar 1, includedBinding 2, tabLayout 3,
     * contentFrame 4 and viewPager 5.
     */
    public final AppBarLayout appBar; public final TabLayout tabLayout; public final ViewPager viewPager; public final ToolbarContainerBinding includedBinding; public final FrameLayout contentFrame; public final LinearLayout rootLayout;

    static {

        // The six slots must equal the mapBindings count.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);

        // The include index 1 names the parent slot and the value 2 is the slot of the included
        // binding. Swapping them would break the cast.
        includedLayouts.setIncludes(1, new String[] {NativeBridge.getString(4221)},

        new int[] {2}, new int[] { R.layout.toolbar_container });

        // Slots 3 to 5 come from ids for the tabs, the content frame and the pager.
        viewIdMap = new SparseIntArray(); viewIdMap.put(R.id.tab_layout, 3); viewIdMap.put(R.id.content_frame, 4); viewIdMap.put(R.id.pager, 5); } public ActivityVerifyIdentityBinding(DataBindingComponent bindingComponent, View root) {

        // appBar and rootLayout are both found by tag, so both tags are cleared after lookup.
        super(bindingComponent, root, 1); final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap); this.includedBinding = (ToolbarContainerBinding) bindings[2]; setContainedBinding(this.includedBinding); this.appBar = (AppBarLayout) bindings[1]; this.appBar.setTag(null); this.tabLayout = (TabLayout) bindings[3]; this.rootLayout = (LinearLayout) bindings[0]; this.rootLayout.setTag(null); this.contentFrame = (FrameLayout) bindings[4]; this.viewPager = (ViewPager) bindings[5]; setRootTag(root); invalidateAll(); } @Override public void invalidateAll() {

        // Invalidating sets bit 0x2 and cascades into the include.
        synchronized(this) { dirtyFlags = 0x2L; }

        // The include is invalidated before the rebind is requested, so the scheduled
        // executeBindings finds it dirty and rebinds it too.
        includedBinding.invalidateAll(); requestRebind(); } @Override public boolean hasPendingBindings() {

        synchronized(this) { if (dirtyFlags != 0) { return true; } }

        // The include's pending state counts as pending for this binding too.
        if (includedBinding.hasPendingBindings()) { return true; } return false; } @Override public boolean setVariable(int variableId, Object variable)

        {

            return true;

        } @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { switch (localFieldId) { case 0 : return onIncludedChanged((ToolbarContainerBinding) object, fieldId); } return false; } private boolean onIncludedChanged(ToolbarContainerBinding object, int fieldId) { switch (fieldId) {

        // Only include field id 0 marks this binding dirty.
        case 0: { synchronized(this) { dirtyFlags |= 0x1L; } return true; } } return false; } @Override protected void executeBindings() {

        // Flags are copied and cleared under the lock, so a change arriving during the bind sets
        // them again for the next pass; no view of this binding is set here, and only the
        // include's pending bindings run.
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; } executeBindingsOn(includedBinding); } public static ActivityVerifyIdentityBinding bind(View view, DataBindingComponent bindingComponent) {

        // A view with any other tag is rejected with a RuntimeException.
        if (!NativeBridge.getString(4222).equals(view.getTag())) { throw new RuntimeException(NativeBridge.getString(4223) + view.getTag()); } return new ActivityVerifyIdentityBinding(bindingComponent, view);

    }

}
