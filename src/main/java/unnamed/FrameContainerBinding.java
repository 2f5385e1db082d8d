/*
 * Binds a LinearLayout root that holds an included toolbar_container layout and a FrameLayout,
 * resolved once in the constructor. One field is observed, the included binding at local id 0.
 * When it reports fieldId 0, onIncludedChanged ORs bit 0 into mDirtyFlags, and invalidateAll sets
 * bit 1. executeBindings clears the flags under the lock and then runs the included binding's
 * pending work. hasPendingBindings checks both levels.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.strings.NativeBridge;

public class FrameContainerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameContainer;
    public final ToolbarContainerBinding includedBinding;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 hosts one include, bound into slot 1 and inflated from toolbar_container. R here
        // is this package's R, since none is imported.
        sIncludes.setIncludes(0, new String[] {NativeBridge.getString(2358)}, new int[] {1}, new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 2);
    }

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root, the included binding and the frame_layout view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        // Must come before invalidateAll at the end, which forwards to this binding.
        setContainedBinding(includedBinding);
        this.frameContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FrameContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(2359).equals(view.getTag()))
            return new FrameContainerBinding(bindingComponent, view);

        throw new RuntimeException(NativeBridge.getString(2360) + view.getTag());
    }

    /**
     * Named localFieldId but receives the fieldId from onFieldChange. Only 0 marks this binding
     * dirty; for example, flags of 2 become 3.
     */
    private boolean onIncludedChanged(ToolbarContainerBinding includedBinding, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1;
        }
        return true;
    }

    protected void executeBindings() {
        long currentDirtyFlags = 0;
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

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

    /**
     * Overwrites the flags with 2, dropping any bit 0, and then invalidates the included binding
     * too, so both rebuild on the next pass.
     */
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
