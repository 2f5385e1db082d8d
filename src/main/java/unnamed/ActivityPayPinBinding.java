/*
 * Binds a pin entry screen. A static block sets up nine slots and an included toolbar, the
 * constructor casts each slot to a typed field and registers the include, and invalidateAll starts
 * the first rebind. dirtyFlags is shared under the binding's lock by invalidateAll,
 * onIncludedChanged and executeBindings, and hasPendingBindings also asks the include. Each pass
 * clears the flags and rebinds the include, and no variables are bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.keyboard.SecurityKeyboardView;
import com.talvenia.selravio.views.customviews.edittext.EditTextPinO2;

import app.strings.NativeBridge;

/**
 * Binds the pin entry layout, which has one included toolbar binding at slot 1 and eight views in
 * a nine-slot array.
 */
public class ActivityPayPinBinding extends ViewDataBinding {

    /**
     * dirtyFlags starts as -1, with all bits set, and the constructor's invalidateAll replaces it
     * with 0x2 before any pass runs.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts; private static final SparseIntArray viewIdMap; private long dirtyFlags = -1L;

    /**
     * All fields are assigned once in the constructor from the bindings array, and their names
     * follow slots, not ids. Slot 7 (pay_pin_title) is titleText, slot 8 (keyboard) is
     * keyboardView, and rootLayout is slot 0.
     */
    public final ToolbarContainerBinding includedBinding; public final RelativeLayout rootLayout; public final SecurityKeyboardView keyboardView; public final LinearLayout contentLayout; public final EditTextPinO2 pinInput; public final TextView titleText; public final TextView subtitleText; public final TextView errorText; public final TextView hintText;

    static {

        // The nine slots match the count passed to mapBindings. Slot 0 is the root layout, slot 1
        // is the include and slots 2 to 8 come from viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);

        // The include hangs off slot 0 and fills slot 1, so the index in the int array must match
        // the cast of bindings[1] to ToolbarContainerBinding.
        includedLayouts.setIncludes(0, new String[] {NativeBridge.getString(4151)},

        new int[] {1}, new int[] { R.layout.toolbar_container });

        // Each view id maps to a slot in the bindings array, and every slot index must stay below
        // nine.
        viewIdMap = new SparseIntArray(); viewIdMap.put(R.id.pay_pin_content, 2); viewIdMap.put(R.id.pay_pin_subtitle, 3); viewIdMap.put(R.id.pay_pin_error, 4); viewIdMap.put(R.id.pay_pin_input, 5); viewIdMap.put(R.id.pay_pin_hint, 6); viewIdMap.put(R.id.pay_pin_title, 7); viewIdMap.put(R.id.keyboard, 8); } public ActivityPayPinBinding(DataBindingComponent bindingComponent, View root) {

        // One observed field (local id 0) tracks the included binding. Its dirty changes come back
        // through onFieldChange.
        super(bindingComponent, root, 1); final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap); this.includedBinding = (ToolbarContainerBinding) bindings[1]; setContainedBinding(this.includedBinding); this.rootLayout = (RelativeLayout) bindings[0]; this.rootLayout.setTag(null); this.keyboardView = (SecurityKeyboardView) bindings[8]; this.contentLayout = (LinearLayout) bindings[2]; this.pinInput = (EditTextPinO2) bindings[5]; this.titleText = (TextView) bindings[7]; this.subtitleText = (TextView) bindings[3]; this.errorText = (TextView) bindings[4]; this.hintText = (TextView) bindings[6]; setRootTag(root); invalidateAll(); } @Override public void invalidateAll() {

        // Bit 0x2 marks a full rebind, and bit 0x1 is set later when the include changes.
        synchronized(this) { dirtyFlags = 0x2L; }

        // The include is reset before the rebind is requested, so hasPendingBindings sees it as
        // pending too.
        includedBinding.invalidateAll(); requestRebind(); } @Override public boolean hasPendingBindings() {

        // Pending work can sit in this binding or in the included one, so both are checked.
        synchronized(this) { if (dirtyFlags != 0) { return true; } }

        // The include is checked after this binding's lock is released, so this method does not
        // hold both locks at once.
        if (includedBinding.hasPendingBindings()) { return true; } return false; } @Override public boolean setVariable(int variableId, Object variable)

        {

            // Every variable id, including unknown ones, is reported as set, though the value is
            // not stored anywhere.
            return true;

        } @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { switch (localFieldId) { case 0 : return onIncludedChanged((ToolbarContainerBinding) object, fieldId); } return false; } private boolean onIncludedChanged(ToolbarContainerBinding object, int fieldId) { switch (fieldId) {

        // Field id 0 from the include sets bit 0x1 so the next pass runs again.
        case 0: { synchronized(this) { dirtyFlags |= 0x1L; } return true; } } return false; } @Override protected void executeBindings() {

        // Takes and clears the flags under the lock, then rebinds the include whatever they held.
        // A change raised during the pass sets 0x1 again and is left for the next pass. bind below
        // checks the root tag before a new binding is built.
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; } executeBindingsOn(includedBinding); } public static ActivityPayPinBinding bind(View view, DataBindingComponent bindingComponent) {

        // The root tag must equal the expected layout tag, otherwise the view came from a
        // different layout and the casts would fail.
        if (!NativeBridge.getString(4152).equals(view.getTag())) { throw new RuntimeException(NativeBridge.getString(4153) + view.getTag()); } return new ActivityPayPinBinding(bindingComponent, view);

    }

}
