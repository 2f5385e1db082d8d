/*
 * Binds a layout whose RelativeLayout root includes one child layout bound by a
 * ToolbarContainerBinding, with a SwipeRefreshLayout, a RecyclerView and a TextView. The
 * constructor maps five slots into fields, registers the child as a contained binding and
 * invalidates both. Bit 0x2 marks a full invalidation and 0x1 a change reported by the child;
 * hasPendingBindings and executeBindings both reach into the child.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RefreshListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the root at index 0 includes toolbar_container, bound into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {app.strings.NativeBridge.getString(3852)},
            new int[] {1},
            new int[] { R.layout.toolbar_container });
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are the refresh layout, the list and the empty label, in that order.
        sViewsWithIds.put(unnamed.R.id.refreshLayout, 2);
        sViewsWithIds.put(unnamed.R.id.recyclerView, 3);
        sViewsWithIds.put(unnamed.R.id.emptyLabel, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView emptyLabel;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;

    @Nullable
    public final unnamed.ToolbarContainerBinding headerBinding;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RefreshListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, the header binding, handled in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyLabel = (android.widget.TextView) bindings[4];
        this.headerBinding = (unnamed.ToolbarContainerBinding) bindings[1];
        // Makes this binding the child's container, so its rebind requests are forwarded here.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 rather than adding to it.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((unnamed.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(unnamed.ToolbarContainerBinding childBinding, int childBindingId) {
        switch (childBindingId) {
            // fieldId 0 ORs in 0x1, so 0x2 becomes 0x3; other ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header binding's pending bindings within this pass.
        executeBindingsOn(headerBinding);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Tags unequal to the NativeBridge string, null included, throw a RuntimeException ending
        // with the tag.
        if (!app.strings.NativeBridge.getString(3853).equals(view.getTag())) {
            throw new RuntimeException(app.strings.NativeBridge.getString(3854) + view.getTag());
        }
        return new RefreshListBinding(bindingComponent, view);
    }
}
