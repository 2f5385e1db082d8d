/*
 * Binds a layout whose only view is its RelativeLayout root, reached through rootLayout. bind()
 * checks the root's tag before construction, the constructor maps the single slot and invalidates,
 * and pendingFlags records whether a rebind is owed until executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

/**
 * Binding for a layout made of only a RelativeLayout root. It has no includes, no mapped ids and
 * no variables.
 */
public class EmptyDataFragmentBinding extends ViewDataBinding {
    /**
     * Null means the layout has no included layouts to map.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Null is passed to mapBindings, so only the root slot is filled.
     */
    private static final SparseIntArray viewIds = null;
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1, so the binding is pending until the first executeBindings.
     */
    private long pendingFlags = -1;

    public EmptyDataFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root, which is at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds);
        rootLayout = (RelativeLayout) bindings[0];
        // rootLayout is the same view as root, so this clears the layout tag that bind() compared,
        // before setRootTag stores the binding on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static EmptyDataFragmentBinding bind(View root, DataBindingComponent component) {
        // Throws if the root tag differs from this layout's tag, so a binding is never built over
        // another layout.
        if (!NativeBridge.getString(7543).equals(root.getTag())) {
            throw new RuntimeException(NativeBridge.getString(7544) + root.getTag());
        }
        return new EmptyDataFragmentBinding(component, root);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (EmptyDataFragmentBinding.this) {
            // Read and reset under one lock, so a concurrent invalidateAll is either cleared with
            // this pass or left pending for the next one.
            flags = EmptyDataFragmentBinding.this.pendingFlags;
            EmptyDataFragmentBinding.this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (EmptyDataFragmentBinding.this) {
            return (EmptyDataFragmentBinding.this.pendingFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (EmptyDataFragmentBinding.this) {
            // Bit 1 is the single dirty flag.
            EmptyDataFragmentBinding.this.pendingFlags = 1;
        }
        // Called outside the lock; it queues executeBindings, which resets the flag to 0.
        EmptyDataFragmentBinding.this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every variable id with true while keeping nothing.
        return true;
    }
}
