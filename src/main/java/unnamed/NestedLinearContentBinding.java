/*
 * Binds a nested scroll view that holds one registered linear layout. The constructor maps a
 * two-slot array, with the scroll view as root in slot 0 and the layout in slot 1. It clears the
 * root's tag, stores the binding on the root, and invalidates so that a rebind is scheduled. bind
 * builds the binding only for a view whose tag matches. No variables are declared, so a rebind
 * only resets the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.strings.NativeBridge;

public class NestedLinearContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout contentLayout;
    private long mDirtyFlags;
    private final NestedScrollView rootScrollView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content layout's id fills slot 1, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.content_layout_6, 1);
    }

    public NestedLinearContentBinding(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        this.mDirtyFlags = -1;
        // The count of 2 is the root plus the one registered id.
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 2, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) viewsWithIds[1];
        this.rootScrollView = (NestedScrollView) viewsWithIds[0];
        // Removes the mapping tag from the root before setRootTag links this binding to it.
        this.rootScrollView.setTag(null);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static NestedLinearContentBinding bind(View v, DataBindingComponent dataBindingComponent) {
        // Equality fails for a null tag, which then shows up as null in the exception message.
        if ((NativeBridge.getString(7379).equals(v.getTag()))) return new NestedLinearContentBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7380) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag set at construction.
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
