/*
 * Binds a layout of a RelativeLayout root holding one TextView, with no variables, includes or
 * observed fields. Construction maps two slots, clears the root tag and invalidates. After that,
 * pendingFlags only records whether a bind is due, and executeBindings resets it without touching
 * either view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class LabelBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView labelText;
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is true before the first bind; executeBindings resets it
     * to 0.
     */
    private long pendingFlags = -1;

    static {
        // label_text_6 goes to slot 1, which the constructor casts to labelText.
        viewIds.put(R.id.label_text_6, 1);
    }

    public LabelBinding(DataBindingComponent bindingComponent, View view) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        labelText = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public static LabelBinding bind(View view, DataBindingComponent component) {
        // A wrong or absent tag throws before any binding is built.
        if (!NativeBridge.getString(5662).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5663) + view.getTag());
        }
        return new LabelBinding(component, view);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (LabelBinding.this) {
            flags = LabelBinding.this.pendingFlags;
            LabelBinding.this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (LabelBinding.this) {
            return (LabelBinding.this.pendingFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (LabelBinding.this) {
            // Sets exactly 1 and schedules a rebind, which keeps hasPendingBindings true until
            // executeBindings runs.
            LabelBinding.this.pendingFlags = 1;
        }
        LabelBinding.this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
