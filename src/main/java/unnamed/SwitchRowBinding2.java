/*
 * Binds a small layout made of a nested toolbar binding, a text view and a switch. The constructor
 * fills a four-slot array through mapBindings. The raw ids in viewIdMap pick slots 2 and 3, and
 * the include declared in the static block takes slot 1. The nested binding is the only observed
 * local field, and its changes set bit 0x1. A full invalidation sets bit 0x2 and also invalidates
 * the nested binding, and execution runs both.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class SwitchRowBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts; private static final SparseIntArray viewIdMap; private long dirtyFlags = -1L;

    public final ToolbarContainerBinding includedBinding; private final RelativeLayout rootLayout; public final TextView titleText; public final SwitchCompat toggle;

    static {

        // Four entries, one for each slot in the constructor's array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);

        // The toolbar_container include inside the root is bound into slot 1. Its tag string comes
        // from NativeBridge key 4241.
        includedLayouts.setIncludes(0, new String[] {NativeBridge.getString(4241)},

        new int[] {1}, new int[] { R.layout.toolbar_container });

        // Two raw numeric ids map to slots 2 and 3, which the constructor casts to toggle and
        // titleText.
        viewIdMap = new SparseIntArray(); viewIdMap.put(2131756001, 2); viewIdMap.put(2131756002, 3); } public SwitchRowBinding2(DataBindingComponent bindingComponent, View root) {

        // Slot 0 is the root, whose tag is cleared. invalidateAll is called last because it uses
        // includedBinding, which would still be null if it were called earlier.
        super(bindingComponent, root, 1); final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap); this.includedBinding = (ToolbarContainerBinding) bindings[1]; setContainedBinding(this.includedBinding); this.rootLayout = (RelativeLayout) bindings[0]; this.rootLayout.setTag(null); this.titleText = (TextView) bindings[3]; this.toggle = (SwitchCompat) bindings[2]; setRootTag(root); invalidateAll(); } @Override public void invalidateAll() {

        synchronized(this) { dirtyFlags = 0x2L; }

        // Invalidating the nested binding as well keeps it in step with this one.
        includedBinding.invalidateAll(); requestRebind(); } @Override public boolean hasPendingBindings() {

        synchronized(this) { if (dirtyFlags != 0) { return true; } }

        // A pending change in the nested binding also makes this binding report pending work.
        if (includedBinding.hasPendingBindings()) { return true; } return false; } @Override public boolean setVariable(int variableId, Object variable)

        {

            // Returns true for any variable id; nothing is stored.
            return true;

        } @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { switch (localFieldId) { case 0 : return onIncludedChanged((ToolbarContainerBinding) object, fieldId); } return false; } private boolean onIncludedChanged(ToolbarContainerBinding object, int fieldId) { switch (fieldId) {

        // Only field id 0 from local field 0 marks this binding dirty, with bit 0x1.
        case 0: { synchronized(this) { dirtyFlags |= 0x1L; } return true; } } return false; } @Override protected void executeBindings() {

        // The flags are reset under the lock before the nested binding's own bindings are
        // executed.
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; } executeBindingsOn(includedBinding); } public static SwitchRowBinding2 bind(View view, DataBindingComponent bindingComponent) {

        // The tag check uses the NativeBridge key 4242 string. A mismatch throws, appending the
        // actual tag to the key 4243 string.
        if (!NativeBridge.getString(4242).equals(view.getTag())) { throw new RuntimeException(NativeBridge.getString(4243) + view.getTag()); } return new SwitchRowBinding2(bindingComponent, view);

    }

}
