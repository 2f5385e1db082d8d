/*
 * Wraps a layout holding two EditTextO2 inputs under a RelativeLayout and exposes them as fields.
 * There are no variables or expressions, so binding amounts to looking the views up and clearing
 * the single dirty bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

public class EditTextPairBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Both inputs are found by ID and fill slots 1 and 2 of the bindings array; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_input, 1);
        sViewsWithIds.put(R.id.second_input, 2);
    }

    private final RelativeLayout mboundView0;
    // views
    public final EditTextO2 firstInput;
    public final EditTextO2 secondInput;
    private long mDirtyFlags = -1L;

    public EditTextPairBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.firstInput = (EditTextO2) bindings[1];
        this.secondInput = (EditTextO2) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the inputs keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so hasPendingBindings reports true until the first executeBindings pass
        // clears it.
        invalidateAll();
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override 
    protected void executeBindings() {
        // Clearing is locked like the other flag accesses, so hasPendingBindings never sees a
        // half-written long.
        synchronized (this) {
            long dirtyFlags = 0;
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public static EditTextPairBinding bind(final View view,
                                           DataBindingComponent bindingComponent) {
        // The root tag must equal NativeBridge.getString(8155). A different or null tag throws a
        // RuntimeException with that tag appended to its message.
        if (!NativeBridge.getString(8155).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8156) + view.getTag());
        }
        return new EditTextPairBinding(bindingComponent, view);
    }

}
