/*
 * Binds a layout of two PIN entry widgets, each paired with a label, under a relative layout. The
 * constructor maps a five-slot array, with the root in slot 0 and the four registered ids in slots
 * 1 to 4. It takes each input and label from its slot and invalidates the binding. bind requires
 * the root's tag to match the expected string. Without variables, a rebind only resets the dirty
 * flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.edittext.EditTextPinO2;

import app.strings.NativeBridge;

public class PinEntryBinding3 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditTextPinO2 firstPinInput;
    public final TextView firstLabel;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    public final EditTextPinO2 secondPinInput;
    public final TextView secondLabel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Inputs and labels alternate: slot 1 is the first input, slot 2 its label, slot 3 the
        // second input and slot 4 its label.
        sViewsWithIds.put(2131756103, 1);
        sViewsWithIds.put(2131756104, 2);
        sViewsWithIds.put(2131756105, 3);
        sViewsWithIds.put(2131756106, 4);
    }

    public PinEntryBinding3(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        this.mDirtyFlags = -1;
        // The count of 5 is the root plus four ids.
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 5, sIncludes, sViewsWithIds);
        this.firstLabel = (TextView) viewsWithIds[2];
        this.secondLabel = (TextView) viewsWithIds[4];
        this.rootLayout = (RelativeLayout) viewsWithIds[0];
        this.rootLayout.setTag(null);
        // Reading the inputs after clearing the root's tag is harmless, because the array has
        // already been filled.
        this.firstPinInput = (EditTextPinO2) viewsWithIds[1];
        this.secondPinInput = (EditTextPinO2) viewsWithIds[3];
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static PinEntryBinding3 bind(View v, DataBindingComponent dataBindingComponent) {
        // A non-matching tag, null included, throws with that tag appended.
        if ((NativeBridge.getString(7303).equals(v.getTag()))) return new PinEntryBinding3(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7304) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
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
