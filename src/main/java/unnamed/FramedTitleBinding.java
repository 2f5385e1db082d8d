/*
 * Wires a three-view layout (a percent frame root, an overlay view and a title text view) to
 * public fields and has no data variables to bind. The static bind method checks the root's tag
 * before constructing. The constructor maps the views and then calls invalidateAll to request a
 * rebind. Pending state is one flag word guarded by the instance lock: invalidateAll sets it and
 * executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentFrameLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.strings.NativeBridge;

public class FramedTitleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 holds the root, so the
     * two id'd views take slots 1 and 2 of the three.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131756595, 1);
        sViewsWithIds.put(2131755527, 2);
    }

    // views
    public final PercentFrameLayout frameLayout;
    public final View overlay;
    public final TextView titleText;
    /**
     * Starts with every bit set, so the binding already reads as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FramedTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameLayout = (PercentFrameLayout) bindings[0];
        // The root's own tag is cleared after mapping; setRootTag below then attaches this binding
        // to the root.
        this.frameLayout.setTag(null);
        this.overlay = (View) bindings[1];
        this.titleText = (TextView) bindings[2];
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
            // Copying and clearing the flags under the lock makes hasPendingBindings report false
            // afterwards; no view is updated because the layout has no variables.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public static FramedTitleBinding bind(final View view,
                                          DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the string NativeBridge returns for index 8161 is accepted;
        // any other tag, including null, throws with the tag appended to the string for index
        // 8162.
        if (!NativeBridge.getString(8161).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8162) + view.getTag());
        }
        return new FramedTitleBinding(bindingComponent, view);
    }

}
