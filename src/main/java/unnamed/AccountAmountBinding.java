/*
 * Binding for a layout that holds an amount field, an account bar, a security keyboard, a submit
 * button and an included toolbar container. The constructor resolves the views once into a
 * ten-slot array and keeps each one as a final field. One long of dirty bits is shared under the
 * object's lock. invalidateAll and toolbar field changes set those bits, executeBindings clears
 * them and hands work to the toolbar binding, and hasPendingBindings reports pending work on
 * either side.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.bars.MultiAccountBar;
import com.talvenia.customviews.edittext.EditTextAmount;
import com.talvenia.customviews.keyboard.SecurityKeyboardView;

import app.strings.NativeBridge;

public class AccountAmountBinding extends ViewDataBinding {

    /**
     * Marks the view in slot 0 as the host of one included toolbar_container layout, whose binding
     * is stored in slot 3. The tag used to find that include comes from NativeBridge.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps resource ids to array slots for the views found by id. Slots 0, 1 and 3 are missing
     * here because they are reached through tags or through the include.
     */
    private static final SparseIntArray viewIdMap;
    public final EditTextAmount amountInput;
    public final MultiAccountBar accountBar;

    static {
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(4214)}, new int[]{3}, new int[]{R.layout.toolbar_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.divider, 2);
        viewIdMap.put(R.id.footer_layout, 4);
        viewIdMap.put(R.id.account_bar, 5);
        viewIdMap.put(R.id.amount_input, 6);
        viewIdMap.put(R.id.hint_view, 7);
        viewIdMap.put(R.id.submit_button, 8);
        viewIdMap.put(R.id.keyboard, 9);
    }

    public final ToolbarContainerBinding includedBinding;
    public final Button submitButton;
    public final View divider;
    public final RelativeLayout headerLayout;
    public final SecurityKeyboardView keyboard;
    public final TextView hintView;
    public final RelativeLayout footerLayout;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so a new binding counts as pending. Bit value 1 marks a toolbar
     * field change, and 2 is the value invalidateAll writes.
     */
    private long dirtyFlags = -1;

    public AccountAmountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count of 10 must be the highest slot, 9, plus one, or the casts below would index
        // past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.amountInput = (EditTextAmount) bindings[6];
        this.includedBinding = (ToolbarContainerBinding) bindings[3];
        // Links the toolbar binding to this one as a child.
        setContainedBinding(this.includedBinding);
        this.submitButton = (Button) bindings[8];
        this.divider = (View) bindings[2];
        this.headerLayout = (RelativeLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.headerLayout.setTag(null);
        this.keyboard = (SecurityKeyboardView) bindings[9];
        this.hintView = (TextView) bindings[7];
        this.footerLayout = (RelativeLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountBar = (MultiAccountBar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static AccountAmountBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails this check, because equals(null) is false, and the message
        // then ends in null.
        if (NativeBridge.lookup(4215).equals(view.getTag())) {
            return new AccountAmountBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.lookup(4216) + view.getTag());
    }

    private boolean onIncludedBindingChanged(ToolbarContainerBinding toolbarContainerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Set under the same lock that executeBindings uses to read and reset the bits, so
                // a change is not lost between the read and the reset.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Overwrites the bits instead of ORing them, then invalidates the toolbar, so both
            // this binding and its child rebind on the next pass.
            this.dirtyFlags = 2;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedBindingChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

}
