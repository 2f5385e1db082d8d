/*
 * Binds a layout whose RelativeLayout root holds an included toolbar_container layout and a
 * button, and exposes both as fields after one tree walk in the constructor. The long mDirtyFlags,
 * guarded by this object's lock, records pending work. invalidateAll sets it, a change in the
 * included binding ORs in bit 0, and executeBindings clears it before running the included
 * binding's own pending bindings. hasPendingBindings stays true while either this binding or the
 * included one has work.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class ActionButtonBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final Button confirmButton;
    public final ToolbarContainerBinding includedBinding;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slot 0, the root, hosts one include. Its layout tag comes from NativeBridge, its binding
        // lands in slot 1, and it is inflated from toolbar_container. R is not imported, so it
        // resolves to this package's R.
        sIncludes.setIncludes(0, new String[] {NativeBridge.getString(2120)}, new int[] {1}, new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755230, 2);
    }

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills a 3-entry array: slot 0 is the root, slot 1 is the included binding and slot 2 is
        // the view whose id is mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(includedBinding);
        setRootTag(root);
        // Must run last, because it forwards to includedBinding, which has to be assigned by then.
        invalidateAll();
    }

    public static ActionButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(2121).equals(view.getTag()))
            return new ActionButtonBinding(bindingComponent, view);

        throw new RuntimeException(NativeBridge.getString(2122) + view.getTag());
    }

    private boolean onIncludedChanged(ToolbarContainerBinding includedBinding, int localFieldId) {
        // The second argument is the fieldId passed on by onFieldChange, and only 0 marks this
        // binding dirty. After invalidateAll leaves 2, such a change makes the flags 2 | 1 = 3.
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
