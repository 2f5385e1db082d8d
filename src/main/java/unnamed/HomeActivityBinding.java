/*
 * Binds the home screen's inflated view tree to typed view fields and hands rebinding to its two
 * included layouts, a toolbar container and a drawer footer. The constructor resolves every view
 * through mapBindings using the static include table and id-to-slot map, then calls invalidateAll,
 * which marks this binding dirty, invalidates both includes and schedules a rebind. Change
 * callbacks from the includes set bits in dirtyFlags under the instance lock. executeBindings
 * clears those bits and runs each include's pending bindings, since this binding writes no view
 * values of its own.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class HomeActivityBinding extends ViewDataBinding {
    /**
     * Sized for 11 binding slots, the same count passed to mapBindings: slots 0 to 3 hold tagged
     * views, 4 and 5 the two include bindings, and 6 to 10 the views found by id.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(11);
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    /**
     * Bit 1 marks a drawer footer change, bit 2 a toolbar include change and bit 4 a full
     * invalidation; starting at -1 sets every bit until the constructor's invalidateAll narrows it
     * to 4.
     */
    private long dirtyFlags = -1;
    public final ToolbarContainerBinding toolbarInclude;
    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final DrawerFooterBinding drawerFooter;
    public final RelativeLayout headerContainer;
    public final RelativeLayout bottomContainer;
    public final ExpandableListView navList;
    public final ViewPager viewPager;
    public final RelativeLayout rootLayout;

    static {
        // The footer include sits inside the view in slot 3 and its binding lands in slot 5; the
        // toolbar include on the next line sits inside slot 1 and lands in slot 4.
        includedLayouts.setIncludes(3, new String[]{NativeBridge.lookup(3006)}, new int[]{5}, new int[]{R.layout.drawer_footer});
        includedLayouts.setIncludes(1, new String[]{NativeBridge.lookup(3007)}, new int[]{4}, new int[]{R.layout.toolbar_container});
        // Views without a binding tag are found by resource id and stored in these slots, so each
        // index must match the cast for that slot in the constructor.
        sparseViewIds.put(R.id.home__content_frame, 6);
        sparseViewIds.put(R.id.home__tab_layout, 7);
        sparseViewIds.put(R.id.home__view_pager, 8);
        sparseViewIds.put(R.id.home__navigation_header, 9);
        sparseViewIds.put(R.id.home__navigation_bottom, 10);
    }

    public HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of local observable fields, which matches the two cases
        // routed in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseViewIds);
        this.toolbarInclude = (ToolbarContainerBinding) bindings[4];
        // Registering the include as contained makes the base class treat it as part of this
        // binding.
        setContainedBinding(this.toolbarInclude);
        this.appBar = (AppBarLayout) bindings[1];
        // Clearing the tag removes the binding marker the layout placed on the view; the same is
        // done for every tagged slot from 0 to 3.
        this.appBar.setTag(null);
        this.tabLayout = (TabLayout) bindings[7];
        this.contentFrame = (FrameLayout) bindings[6];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.drawerFooter = (DrawerFooterBinding) bindings[5];
        setContainedBinding(this.drawerFooter);
        this.headerContainer = (RelativeLayout) bindings[9];
        this.bottomContainer = (RelativeLayout) bindings[3];
        this.bottomContainer.setTag(null);
        this.navList = (ExpandableListView) bindings[10];
        this.viewPager = (ViewPager) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[2];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, after which invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    public static HomeActivityBinding inflate(View inflated, DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.lookup(3008).equals(inflated.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(3009) + inflated.getTag());
        }
        return new HomeActivityBinding(dataBindingComponent, inflated);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked under the lock first, and the includes are asked
            // only when those bits are zero, so a dirty include still counts as pending work here.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarInclude.hasPendingBindings()
                || this.drawerFooter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any partial change bits with the single
            // full-invalidation bit, because a full pass covers them.
            this.dirtyFlags = 4;
        }
        this.toolbarInclude.invalidateAll();
        this.drawerFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is routed as the drawer footer and 1 as the toolbar include; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onDrawerChanged((DrawerFooterBinding) object, fieldId);
            case 1:
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDrawerChanged(DrawerFooterBinding binding, int fieldId) {
        // Only fieldId 0, the catch-all property id, marks this binding dirty; property-specific
        // changes inside the include return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onIncludedChanged(ToolbarContainerBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are copied and zeroed under the lock so that changes arriving during the
            // pass are kept for the next one; the nested bindings then run outside the lock.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.drawerFooter);
    }
}
