/*
 * Wraps a layout whose only bound view is a TextView at the root, exposed as captionText. bind
 * checks the root's tag before the constructor runs, the constructor collects the view and
 * schedules a first rebind, and the dirty-flag methods track and clear that pending rebind. No
 * variables or observed fields exist, so executeBindings changes nothing on screen.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.strings.NativeBridge;

public class CaptionTextBinding extends ViewDataBinding {
  
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    // views
    public final TextView captionText;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public CaptionTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: with neither an id map nor includes, slot 0 is the root view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.captionText = (TextView) bindings[0];
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock that invalidateAll uses, so a flag set
        // after the read stays for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static CaptionTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails, because equals on null returns false; the message then
        // ends in "null".
        if (!NativeBridge.getString(11014).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11015) + view.getTag());
        }
        return new CaptionTextBinding(bindingComponent, view);
    }
}
