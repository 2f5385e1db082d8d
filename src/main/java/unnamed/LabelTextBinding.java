/*
 * Wraps a layout whose root is a single TextView, exposed as labelText. bind checks the root's
 * tag, the constructor takes the view from mapBindings and schedules a first rebind, and the
 * dirty-flag methods track and clear that rebind. With no variables or observed fields,
 * executeBindings updates no view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.strings.NativeBridge;

public class LabelTextBinding extends ViewDataBinding {
  
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    // views
    public final TextView labelText;

    /**
     * Begins as all ones; invalidateAll in the constructor replaces it with bit 0, and
     * executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;

    public LabelTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 1 and null tables mean the array holds only the root, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.labelText = (TextView) bindings[0];
        // The plain tag that bind compared is cleared once the view is captured.
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under one lock, so hasPendingBindings sees false once this
        // runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static LabelTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this check, and the message then ends in "null".
        if (!NativeBridge.getString(10962).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(10963) + view.getTag());
        }
        return new LabelTextBinding(bindingComponent, view);
    }
}
