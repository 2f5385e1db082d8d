/*
 * Gives typed access to a layout with a LinearLayout root holding two rows, two SpinnerCustom
 * views, an image and several text views, which mapBindings places by id into a 12-slot array.
 * Each slot is cast to the class its field declares, so a layout whose view type differs makes
 * construction throw ClassCastException. There are no variables or observed fields; the only state
 * is the dirty flag that invalidateAll sets to 0x1 and executeBindings clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class HeaderPfmBinding extends ViewDataBinding {
    /**
     * Null, so every non-root view is located through sViewIds.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 come from these ids and slot 0 is the root LinearLayout, giving the 12 slots
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.label_view, 1);
        sViewIds.put(R.id.second_spinner, 2);
        sViewIds.put(R.id.first_spinner, 3);
        // header_layout_3 is slot 4, stored in the public headerLayout; the root is the private
        // rootView in slot 0.
        sViewIds.put(R.id.header_layout_3, 4);
        sViewIds.put(R.id.second_row, 5);
        sViewIds.put(R.id.icon_view_2, 6);
        sViewIds.put(R.id.hint_view_2, 7);
        sViewIds.put(R.id.footer_view, 8);
        sViewIds.put(R.id.first_row, 9);
        sViewIds.put(R.id.value_view, 10);
        sViewIds.put(R.id.title_view_2, 11);
    }
    // views
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView titleView;
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView labelView;
    public final com.talvenia.customviews.spinner.SpinnerCustom firstSpinner;
    public final android.widget.RelativeLayout firstRow;
    public final android.widget.ImageView iconView;
    public final com.talvenia.customviews.spinner.SpinnerCustom secondSpinner;
    public final android.widget.RelativeLayout secondRow;
    public final android.widget.TextView valueView;
    public final android.widget.TextView hintView;
    public final android.widget.TextView footerView;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public HeaderPfmBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewIds);
        this.headerLayout = (android.widget.LinearLayout) bindings[4];
        this.titleView = (android.widget.TextView) bindings[11];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind compares with its expected string.
        this.rootView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        // firstSpinner is slot 3 and secondSpinner slot 2, matching first_spinner and
        // second_spinner in sViewIds.
        this.firstSpinner = (com.talvenia.customviews.spinner.SpinnerCustom) bindings[3];
        this.firstRow = (android.widget.RelativeLayout) bindings[9];
        this.iconView = (android.widget.ImageView) bindings[6];
        this.secondSpinner = (com.talvenia.customviews.spinner.SpinnerCustom) bindings[2];
        this.secondRow = (android.widget.RelativeLayout) bindings[5];
        this.valueView = (android.widget.TextView) bindings[10];
        this.hintView = (android.widget.TextView) bindings[7];
        this.footerView = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Pending only while mDirtyFlags is nonzero; there is no contained binding to consult.
     */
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
     * Sets exactly 0x1, discarding any earlier bits, then requests a rebind.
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

    /**
     * Returns true for any id and value without storing it.
     */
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
    public static HeaderPfmBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for this layout
        if (!NativeBridge.lookup(6460).equals(root.getTag())) {
            // A root tagged with any other value, or null, throws with that tag appended to the
            // message.
            throw new RuntimeException(NativeBridge.lookup(6461) + root.getTag());
        }
        return new HeaderPfmBinding(bindingComponent, root);
    }
}
