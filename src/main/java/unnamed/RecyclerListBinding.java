/*
 * Binds a swipe-to-refresh list screen: a RelativeLayout root with an included toolbar_container
 * layout, a coordinator with a collapsing app bar, header views and a RecyclerView, all resolved
 * once in the constructor. Only the included binding is observed, as local field 0. Its fieldId 0
 * changes set bit 0 of mDirtyFlags through onIncludedChanged, and invalidateAll sets bit 1 and
 * cascades to the included binding. executeBindings snapshots and clears the flags under the lock,
 * then runs the included binding's work.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class RecyclerListBinding extends ViewDataBinding {

    /**
     * Sized to 17 to match the slot count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout topLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    private final RelativeLayout rootLayout;
    public final ImageView closeImage;
    public final ToolbarContainerBinding includedBinding;
    public final RecyclerView recyclerView;
    public final ImageButton menuButton;
    public final LinearLayout filterLayout;
    public final RelativeLayout headerLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView iconImage;
    public final TextView countText;
    public final TextView titleText;
    public final TextView emptyText;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 hosts one include in slot 1, inflated from toolbar_container. The layout is
        // qualified as unnamed.R because the bare R here is the design library's.
        sIncludes.setIncludes(0, new String[] {NativeBridge.getString(2340)}, new int[] {1}, new int[] {unnamed.R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // Container and coordinator come from the design-library R, and the others come from
        // unnamed.R. Slots 9, 11, 13 and 15 are keyed by raw id values.
        sViewsWithIds.put(unnamed.R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(unnamed.R.id.app_bar_2, 5);
        sViewsWithIds.put(unnamed.R.id.collapsing_toolbar_2, 6);
        sViewsWithIds.put(unnamed.R.id.header_layout_2, 7);
        sViewsWithIds.put(unnamed.R.id.shadow_image, 8);
        sViewsWithIds.put(2131755263, 9);
        sViewsWithIds.put(unnamed.R.id.title_text_7, 10);
        sViewsWithIds.put(2131755264, 11);
        sViewsWithIds.put(unnamed.R.id.title_text_18, 12);
        sViewsWithIds.put(2131755265, 13);
        sViewsWithIds.put(unnamed.R.id.sepa_list_refresh, 14);
        sViewsWithIds.put(2131755267, 15);
        sViewsWithIds.put(unnamed.R.id.back_button, 16);
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields, which is only the included binding, matched by
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Field names do not follow the ids. menuButton is the view under back_button, closeImage
        // the one under shadow_image, emptyText the one under title_text_7, and titleText the one
        // under title_text_18.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[5];
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(includedBinding);
        this.titleText = (TextView) bindings[12];
        this.filterLayout = (LinearLayout) bindings[11];
        this.countText = (TextView) bindings[9];
        this.headerLayout = (RelativeLayout) bindings[7];
        this.iconImage = (ImageView) bindings[13];
        this.menuButton = (ImageButton) bindings[16];
        this.topLayout = (RelativeLayout) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[4];
        this.emptyText = (TextView) bindings[10];
        this.frameLayout = (FrameLayout) bindings[2];
        this.closeImage = (ImageView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.refreshLayout = (SwipeRefreshLayout) bindings[14];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
        setRootTag(root);
        // Last, because it forwards to includedBinding and needs it assigned.
        invalidateAll();
    }

    public static RecyclerListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(2341).equals(view.getTag()))
            return new RecyclerListBinding(bindingComponent, view);

        throw new RuntimeException(NativeBridge.getString(2342) + view.getTag());
    }

    private boolean onIncludedChanged(ToolbarContainerBinding includedBinding, int localFieldId) {
        // The checked value is the fieldId from onFieldChange. Any value other than 0 is ignored
        // and returns false.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1;
        }
        return true;
    }

    /**
     * Clearing before running the included binding means a change during the run sets new bits and
     * is not lost.
     */
    protected void executeBindings() {
        long currentDirtyFlags = 0;
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

    /**
     * The own flags are read under the lock, and the included binding is asked only if they are
     * zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
