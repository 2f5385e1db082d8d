/*
 * Binds a text input layout together with one registered helper view, held as a plain View. The
 * constructor maps a two-slot array, with the root layout in slot 0 and the helper in slot 1, and
 * then invalidates the binding. bind builds one only when the view's tag matches the expected
 * string, and otherwise it throws. With no variables, a rebind only clears the dirty flag that
 * invalidateAll set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class InputLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View helperView;
    public final TextInputLayout inputLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The one registered id goes to slot 1, next to the root in slot 0.
        sViewsWithIds.put(2131756119, 1);
    }

    public InputLayoutBinding(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        this.mDirtyFlags = -1;
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 2, sIncludes, sViewsWithIds);
        // Typed as View, so the cast works whatever widget carries that id.
        this.helperView = (View) viewsWithIds[1];
        this.inputLayout = (TextInputLayout) viewsWithIds[0];
        // Clears the mapping tag from the root before storing the binding on it.
        this.inputLayout.setTag(null);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static InputLayoutBinding bind(View v, DataBindingComponent dataBindingComponent) {
        // A null tag also fails the match and is appended to the message.
        if ((NativeBridge.getString(7414).equals(v.getTag()))) return new InputLayoutBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7415) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flag.
            if (this.mDirtyFlags != 0) return true;
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
