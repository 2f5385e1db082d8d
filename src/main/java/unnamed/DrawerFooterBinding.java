/*
 * Wraps an inflated footer layout so its button and label can be reached as fields. bind() checks
 * the root's tag, the constructor maps the three views into slots in one pass, and then the
 * binding invalidates itself. Rebinds go through pendingFlags, which invalidateAll sets and
 * executeBindings clears under the same lock, and nothing else is bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding for a RelativeLayout root holding a button and a label. It has no variables, so a rebind
 * only resets the flags.
 */
public class DrawerFooterBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the root is slot 0 and
     * needs no entry.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final Button footerAction;
    private final RelativeLayout rootLayout;
    public final TextView versionLabel;
    /**
     * Starts at -1, so the binding reports pending work until the first executeBindings runs.
     */
    private long pendingFlags = -1;

    static {
        viewIds.put(R.id.action_button, 1);
        viewIds.put(R.id.label, 2);
    }

    public DrawerFooterBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three slots: slot 0 is the root, and slots 1 and 2 are the button and the label as
        // mapped in viewIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds);
        rootLayout = (RelativeLayout) bindings[0];
        // The root is bindings[0], so after this its plain tag no longer holds the layout tag that
        // bind() compared, and a second bind() on the same root fails the check.
        rootLayout.setTag(null);
        footerAction = (Button) bindings[1];
        versionLabel = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public static DrawerFooterBinding bind(View view, DataBindingComponent component) {
        // Throws if the root tag is not this layout's tag, which stops a binding being built over
        // a different layout.
        if (!NativeBridge.getString(7500).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(7501) + view.getTag());
        }
        return new DrawerFooterBinding(component, view);
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing happen in one block, so an invalidateAll from another thread lands
        // either before this point and is cleared here, or after it and stays pending.
        synchronized (DrawerFooterBinding.this) {
            flags = DrawerFooterBinding.this.pendingFlags;
            DrawerFooterBinding.this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (DrawerFooterBinding.this) {
            return (DrawerFooterBinding.this.pendingFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (DrawerFooterBinding.this) {
            // Bit 1 is the only flag, and setting it marks everything dirty.
            DrawerFooterBinding.this.pendingFlags = 1;
        }
        // Called outside the lock; it schedules executeBindings instead of running it here.
        DrawerFooterBinding.this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id, though the value is not stored.
        return true;
    }
}
