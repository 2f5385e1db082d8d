/*
 * Binds a layout that nests two included bindings at different depths, plus a keyboard view found
 * by id. One include sits in the root, and the other sits inside an inner layout held at slot 1.
 * Each child has its own dirty bit, and a third bit marks a full invalidation, all guarded by this
 * object's lock. Changes from either child mark this binding dirty, and executeBindings clears the
 * mask and rebinds both children in turn.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvenia.customviews.keyboard.SecurityKeyboardView;

import app.strings.NativeBridge;

public class KeyboardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LabelBinding amountInput;
    public final EditTextDialogBinding footer;
    private final RelativeLayout innerLayout;
    public final SecurityKeyboardView keyboard;
    private long mDirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        // Five slots: 0 is the root, 1 the inner layout, 2 the amountInput include, 3 the footer
        // include and 4 the keyboard.
        sIncludes = new IncludedLayouts(5);
        // The first argument is the parent slot: this include is nested in the inner layout (slot
        // 1), not in the root, and its binding is stored at slot 3.
        sIncludes.setIncludes(1, new String[]{NativeBridge.getString(5197)}, new int[]{3}, new int[]{R.layout.security_question});
        // The root (slot 0) holds the other include, whose binding is stored at slot 2.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5198)}, new int[]{2}, new int[]{R.layout.label_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyboard, 4);
    }

    public KeyboardBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is amountInput and 1 is footer, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountInput = (LabelBinding) bindings[2];
        setContainedBinding(this.amountInput);
        this.keyboard = (SecurityKeyboardView) bindings[4];
        this.innerLayout = (RelativeLayout) bindings[1];
        // The inner layout is a parent of an include, so its layout tag is cleared too, like the
        // root's.
        this.innerLayout.setTag(null);
        this.footer = (EditTextDialogBinding) bindings[3];
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    public static KeyboardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the expected string, null included, throws with the tag in the
        // message.
        if (NativeBridge.getString(5199).equals(view.getTag())) {
            return new KeyboardBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.getString(5200) + view.getTag());
    }

    /**
     * A whole-object change (fieldId 0) on amountInput sets bit 1; other ids return false.
     */
    private boolean onAmountInputChanged(LabelBinding AmountInputChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A whole-object change on footer sets bit 2; other ids return false.
     */
    private boolean onFooterChanged(EditTextDialogBinding FooterChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is cleared under the lock before the children run, so changes made during their
        // binding are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.amountInput);
        executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // False only when no own bit is set and neither child has pending work.
        if (!this.amountInput.hasPendingBindings() && !this.footer.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation, above the child bits 1 and 2, and both children are
            // invalidated along with it.
            this.mDirtyFlags = 4;
        }
        this.amountInput.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAmountInputChanged((LabelBinding) object, fieldId);
            case 1:
                return onFooterChanged((EditTextDialogBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
