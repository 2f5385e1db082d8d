/*
 * Wires a three-view layout to fields: a relative layout root kept private, a progress bar and a
 * message text view, with no data variables. bind validates the root's tag first. The constructor
 * then maps views by id and marks the binding dirty so a rebind is requested. invalidateAll sets a
 * lock-guarded flag word and executeBindings clears it, which is all hasPendingBindings reads.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ProgressMessageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131756591, 1);
        // This id comes from the design library's R.id.message rather than a literal, and its view
        // lands in slot 2, while the literal id takes slot 1.
        sViewsWithIds.put(R.id.message, 2);
    }

    // views
    private final RelativeLayout mboundView0;
    public final TextView messageText;
    public final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public ProgressMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText = (TextView) bindings[2];
        // Slot order differs from field order: the progress bar sits in slot 1 and the message
        // text in slot 2, as set in sViewsWithIds.
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
                // Resets to a single bit rather than all bits; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Reports success for any variable id and stores nothing.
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
            // Clearing under the lock ends the pending state; nothing is bound afterwards.
            mDirtyFlags = 0;
        }

    }
    public static ProgressMessageBinding bind(final View view,
                                              DataBindingComponent bindingComponent) {
        // A tag that is not equal to the string for index 8157, null included, throws with the tag
        // appended to the string for index 8158.
        if (!NativeBridge.getString(8157).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8158) + view.getTag());
        }
        return new ProgressMessageBinding(bindingComponent, view);
    }

}
