/*
 * Binds the pin layout. The constructor maps the root and two id'd children out of the inflated
 * tree into fields, then tags the root and marks one dirty bit. invalidateAll, hasPendingBindings
 * and executeBindings manage that bit, and bind checks the root's tag against a looked-up string
 * before constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.talvenia.customviews.viewgroup.BoundedLinearLayout;

import app.strings.NativeBridge;

public class PinBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the two ids take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pin, 1);
        sViewsWithIds.put(unnamed.R.id.pin_view, 2);
    }

    private final BoundedLinearLayout mboundView0;
    // views
    public final EditText pinInput;
    public final View pinView;
    private long mDirtyFlags = -1L;

    public PinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id'd views. With sIncludes null, no included layouts
        // are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.pinInput = (EditText) bindings[1];
        this.pinView = (View) bindings[2];
        this.mboundView0 = (BoundedLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            long dirtyFlags = 0;
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public static PinBinding bind(final View view,
                                       DataBindingComponent bindingComponent) {
        // Both the expected tag and the error prefix come from NativeBridge lookups. A root with
        // any other tag, or none, throws.
        if (!NativeBridge.getString(8060).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8061) + view.getTag());
        }
        return new PinBinding(bindingComponent, view);
    }

}
