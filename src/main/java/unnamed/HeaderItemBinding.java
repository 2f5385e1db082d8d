/*
 * Gives typed access to a row layout with a RelativeLayout root, a title TextView and a divider
 * View, placed by mapBindings into a 3-slot array and cast into fields. No data is bound, so the
 * dirty bit that invalidateAll sets is only cleared again by executeBindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class HeaderItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * title_text_10 goes to slot 1 and divider_5 to slot 2; slot 0 is the root row, so mapBindings
     * needs 3 slots.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.title_text_10, 1);
        sViewIds.put(R.id.divider_5, 2);
    }
    // views
    public final android.widget.RelativeLayout rootRow;
    public final android.widget.TextView titleText;
    public final android.view.View dividerView;

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public HeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.rootRow = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that bind compares, so a view cleared here no longer matches the
        // expected tag.
        this.rootRow.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.dividerView = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * The constructor registers zero observed fields, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static HeaderItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for this layout
        if (!NativeBridge.lookup(6532).equals(root.getTag())) {
            // A null tag also fails equals and is reported as the text null.
            throw new RuntimeException(NativeBridge.lookup(6533) + root.getTag());
        }
        return new HeaderItemBinding(bindingComponent, root);
    }
}
