/*
 * Binds a layout that holds two icons and an included toolbar_container layout, whose own
 * ToolbarContainerBinding becomes a child of this binding. Invalidation, pending checks and
 * binding passes all reach the child: invalidateAll also invalidates it, hasPendingBindings asks
 * it, and executeBindings runs its pending bindings. Changes the child reports through
 * onFieldChange set a bit in this binding's flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class RewardIconBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout, tagged by the looked-up string, whose binding
        // goes to slot 1. The array therefore has 4 slots, with the two icons at 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] { NativeBridge.lookup(9728)},
            new int[] { 1},
            new int[] { R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131756462, 2);
        sViewsWithIds.put(2131756463, 3);
    }
    // views
    public final RelativeLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ToolbarContainerBinding contentBinding;
    // runtime
    private long mDirtyFlags = -1;

    public RewardIconBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of local observable fields; localFieldId 0 in onFieldChange refers to
        // that single field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (ImageView) bindings[2];
        this.rightIcon = (ImageView) bindings[3];
        this.contentBinding = (ToolbarContainerBinding) bindings[1];
        // Registers this binding as the child's container, so a rebind the child requests is
        // passed up to this binding.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll sets bit 0x2, and only onContentChanged sets bit 0x1, so the two
            // causes stay distinguishable.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are rebound in the same pass rather than
        // only this binding's.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(ToolbarContainerBinding ContentBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the one case handled. It sets 0x1 and returns true so the framework
            // schedules a rebind; any other id returns false and changes nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(contentBinding);
    }
    @NonNull
    public static RewardIconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        if (!NativeBridge.lookup(9729).equals(tag)) {
            throw new RuntimeException(NativeBridge.lookup(9730) + tag);
        }
        return new RewardIconBinding(component, view);
    }
}
