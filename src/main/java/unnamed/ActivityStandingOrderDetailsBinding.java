/*
 * Binds a transfer form layout whose root holds one included toolbar_container layout, plus twelve
 * views found by id, each exposed as a public final field. The only observed field is the included
 * binding (local id 0). Its changes set dirty bit 1, while invalidateAll sets bit 2 and also
 * invalidates the include. There are no variables, so executeBindings just clears the flags and
 * re-executes the include. The constructor must assign includedBinding before invalidateAll, which
 * calls into it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.edittext.EditTextAmount;
import com.talvenia.customviews.keyboard.SecurityKeyboardView;
import com.talvenia.selravio.views.customviews.edittext.EditTextIBAN;
import com.talvenia.selravio.views.customviews.edittext.EditTextSubject;
import com.talvenia.selravio.views.customviews.edittext.EditTextUserName;

import app.strings.NativeBridge;

/**
 * Binding for a transfer form layout with one included toolbar layout at slot 1; the other views
 * are reached through the id map.
 */
public class ActivityStandingOrderDetailsBinding extends ViewDataBinding {

    /**
     * Static tables shared by every instance, filled once in the static block and then only read
     * by mapBindings.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final EditTextAmount amountInput;
    public final RelativeLayout rootLayout;

    static {
        // The 14 slots cover the root, the include and twelve id-mapped views; this count must
        // match the one passed to mapBindings.
        includedLayouts = new IncludedLayouts(14);
        // The include sits inside the root (slot 0) and is stored in slot 1, so mapped ids start
        // at slot 2.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(5438)}, new int[]{1}, new int[]{unnamed.R.layout.toolbar_container});
        // Each entry puts a view id at a slot, and the constructor casts the same slot numbers.
        // For example, keyboard at 13 is cast to SecurityKeyboardView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(unnamed.R.id.transfer_hint, 2);
        viewIdMap.put(unnamed.R.id.transfer_content, 3);
        viewIdMap.put(unnamed.R.id.transfer_title, 4);
        viewIdMap.put(unnamed.R.id.user_name_input, 5);
        viewIdMap.put(unnamed.R.id.iban_input, 6);
        viewIdMap.put(unnamed.R.id.amount_input, 7);
        viewIdMap.put(unnamed.R.id.subject_input, 8);
        viewIdMap.put(unnamed.R.id.transfer_label, 9);
        viewIdMap.put(R.id.container, 10);
        viewIdMap.put(unnamed.R.id.transfer_secondary_button, 11);
        viewIdMap.put(unnamed.R.id.transfer_confirm_button, 12);
        viewIdMap.put(unnamed.R.id.keyboard, 13);
    }

    /**
     * Child binding for the include at slot 1. executeBindings, hasPendingBindings and
     * invalidateAll all pass through to it.
     */
    public final ToolbarContainerBinding includedBinding;
    public final Button confirmButton;
    public final FrameLayout container;
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final SecurityKeyboardView keyboard;
    public final Button secondaryButton;
    public final TextView hintView;
    public final EditTextIBAN ibanInput;
    public final EditTextUserName userNameInput;
    public final EditTextSubject subjectInput;
    public final TextView label;
    /**
     * Starts at -1 so every bit reads as dirty until the first invalidateAll or executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityStandingOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only the included binding (local id 0) is
        // observed.
        super(bindingComponent, root, 1);
        // Slot indices used below come from viewIdMap and the include table; changing either
        // without the casts here fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        // The order of these assignments is free; only the slot index each field reads matters.
        this.amountInput = (EditTextAmount) bindings[7];
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        // Links the included binding so its rebinding runs as part of this one.
        setContainedBinding(this.includedBinding);
        this.confirmButton = (Button) bindings[12];
        this.container = (FrameLayout) bindings[10];
        this.titleView = (TextView) bindings[4];
        this.contentLayout = (LinearLayout) bindings[3];
        this.keyboard = (SecurityKeyboardView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag was only needed to locate the layout; clearing it keeps bind from matching
        // a stale tag.
        this.rootLayout.setTag(null);
        this.secondaryButton = (Button) bindings[11];
        this.hintView = (TextView) bindings[2];
        this.ibanInput = (EditTextIBAN) bindings[6];
        this.userNameInput = (EditTextUserName) bindings[5];
        this.subjectInput = (EditTextSubject) bindings[8];
        this.label = (TextView) bindings[9];
        // Ties this binding to the root view once all fields are set.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    public static ActivityStandingOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, including null, throws
        // with the tag in the message.
        if (NativeBridge.lookup(5439).equals(view.getTag())) {
            return new ActivityStandingOrderDetailsBinding(bindingComponent, view);
        }
        // The message is the NativeBridge string 5440 followed by the tag, which prints as null
        // when none is set.
        throw new RuntimeException(NativeBridge.lookup(5440) + view.getTag());
    }

    /**
     * Field id 0 means the whole included binding changed; bit 1 records that, other field ids are
     * ignored.
     */
    private boolean onIncludedBindingChanged(ToolbarContainerBinding toolbarContainerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read and zero the flags in one locked step, so a change recorded meanwhile stays for the
        // next pass. No own views depend on the bits, so only the include is executed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock before asking the include; either one pending makes
        // the result true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit, one above bit 1 used by the included binding.
            this.dirtyFlags = 2;
        }
        // The include is invalidated after the bit is set, and executeBindings runs it, so both
        // rebind in the requested pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered in the constructor, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onIncludedBindingChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

}
