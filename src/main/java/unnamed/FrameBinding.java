/*
 * Wraps a layout whose only tracked view is its root FrameLayout, with no includes, no views found
 * by id and no observed fields. invalidateAll sets the single dirty bit, and executeBindings
 * clears it and writes nothing to the view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.strings.NativeBridge;

public class FrameBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings fills only slot 0, the root.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    private long pendingFlags = -1;
    public final FrameLayout frameView;

    public FrameBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0);

        Object[] bindings = mapBindings(bindingComponent, view, 1, includedLayouts, viewIdMap);
        this.frameView = (FrameLayout) bindings[0];
        this.frameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static FrameBinding bind(View view, DataBindingComponent component) {
        // A view without the expected layout tag causes a RuntimeException that includes the tag
        // found.
        if (NativeBridge.getString(5217).equals(view.getTag())) {
            return new FrameBinding(component, view);
        }
        throw new RuntimeException(NativeBridge.getString(5218) + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            // There are no child bindings, so the binding's own flags alone decide.
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
