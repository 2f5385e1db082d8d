/*
 * Gives typed access to a section header row whose RelativeLayout root holds a content
 * RelativeLayout, a TextView and a divider, taken from a 4-slot mapBindings array. With nothing
 * bound, the binding only tracks one dirty bit that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class HeaderSectionListRowBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * empty_layout, title_text_10 and divider_5 take slots 1 to 3; slot 0 is the root, hence the
     * count of 4 below.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.empty_layout, 1);
        sViewIds.put(R.id.title_text_10, 2);
        sViewIds.put(R.id.divider_5, 3);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.TextView textView;
    public final android.view.View dividerView;

    /**
     * All bits set until invalidateAll narrows them to 0x1 at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    public HeaderSectionListRowBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // After the plain tag is cleared, bind's tag comparison no longer matches this view.
        this.rootLayout.setTag(null);
        // contentLayout is slot 1, the view with id empty_layout.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.textView = (android.widget.TextView) bindings[2];
        this.dividerView = (android.view.View) bindings[3];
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

    /**
     * Sets exactly 0x1 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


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
    public static HeaderSectionListRowBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for this layout
        if (!NativeBridge.lookup(6433).equals(root.getTag())) {
            // A null tag also fails equals and is reported as the text null.
            throw new RuntimeException(NativeBridge.lookup(6434) + root.getTag());
        }
        return new HeaderSectionListRowBinding(bindingComponent, root);
    }
}
