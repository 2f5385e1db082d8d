/*
 * Binds a form-like layout whose views include an account bar, a subject field, a switch, a button
 * and a nested toolbar layout. Its binding is held as includedBinding. mapBindings fills twelve
 * slots, and slot 3 comes from the include declared in the static block rather than from
 * viewIdMap. The nested binding is registered as the only observed local field. Invalidation, the
 * pending check and execution each also reach into it, so its state is folded into this binding's
 * own. Two dirty bits are used: 0x2 for a full refresh and 0x1 for a change reported by the nested
 * binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvenia.customviews.bars.MultiAccountBar;
import com.talvenia.selravio.views.customviews.edittext.EditTextSubject;

import app.strings.NativeBridge;

public class MultiAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts; private static final SparseIntArray viewIdMap; private long dirtyFlags = -1L;

    public final RelativeLayout rootLayout; public final ToolbarContainerBinding includedBinding; public final Button actionButton; public final SwitchCompat toggle; public final View dividerView; public final RelativeLayout headerLayout; public final RelativeLayout balanceLayout; public final MultiAccountBar accountBar; public final EditTextSubject subjectField; public final RelativeLayout footerLayout; public final ScrollView scrollView; public final TextView titleText;

    static {

        // The count of 12 matches the slot array size in the constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);

        // The include sits inside the slot-0 view and is bound into slot 3 using the
        // toolbar_container layout. Its tag string comes from NativeBridge key 4201.
        includedLayouts.setIncludes(0, new String[] {NativeBridge.getString(4201)},

        new int[] {3}, new int[] { R.layout.toolbar_container });

        // Slots 0, 1 and 3 have no id entry: 0 is the root, 1 is found by mapBindings without an
        // id, and 3 is the include. The last entry uses a raw numeric id for slot 11, which
        // becomes actionButton.
        viewIdMap = new SparseIntArray(); viewIdMap.put(R.id.divider, 2); viewIdMap.put(R.id.transfer_subject_scroll, 4); viewIdMap.put(R.id.account_bar, 5); viewIdMap.put(R.id.transfer_subject_field, 6); viewIdMap.put(R.id.transfer_subject_balance, 7); viewIdMap.put(R.id.transfer_label, 8); viewIdMap.put(R.id.transfer_subject_root, 9); viewIdMap.put(R.id.transfer_subject_toggle, 10); viewIdMap.put(2131755989, 11); } public MultiAccountBinding(DataBindingComponent bindingComponent, View root) {

        // The count of 1 reserves local field 0, which onFieldChange maps to includedBinding. The
        // tags of footerLayout (slot 0) and headerLayout (slot 1) are cleared. rootLayout comes
        // from slot 9, not slot 0. invalidateAll must stay last because it dereferences
        // includedBinding.
        super(bindingComponent, root, 1); final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap); this.rootLayout = (RelativeLayout) bindings[9]; this.includedBinding = (ToolbarContainerBinding) bindings[3]; setContainedBinding(this.includedBinding); this.actionButton = (Button) bindings[11]; this.toggle = (SwitchCompat) bindings[10]; this.dividerView = (View) bindings[2]; this.headerLayout = (RelativeLayout) bindings[1]; this.headerLayout.setTag(null); this.balanceLayout = (RelativeLayout) bindings[7]; this.accountBar = (MultiAccountBar) bindings[5]; this.subjectField = (EditTextSubject) bindings[6]; this.footerLayout = (RelativeLayout) bindings[0]; this.footerLayout.setTag(null); this.scrollView = (ScrollView) bindings[4]; this.titleText = (TextView) bindings[8]; setRootTag(root); invalidateAll(); } @Override public void invalidateAll() {

        // A full refresh uses bit 0x2, which keeps it apart from the 0x1 bit that
        // onIncludedChanged sets.
        synchronized(this) { dirtyFlags = 0x2L; }

        // The nested binding is invalidated too, so it refreshes in the same pass.
        includedBinding.invalidateAll(); requestRebind(); } @Override public boolean hasPendingBindings() {

        synchronized(this) { if (dirtyFlags != 0) { return true; } }

        // Even with no local bits set, work pending in the nested binding counts as pending here.
        if (includedBinding.hasPendingBindings()) { return true; } return false; } @Override public boolean setVariable(int variableId, Object variable)

        {

            // Any variable id is reported as handled without being stored.
            return true;

        } @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { switch (localFieldId) { case 0 : return onIncludedChanged((ToolbarContainerBinding) object, fieldId); } return false; } private boolean onIncludedChanged(ToolbarContainerBinding object, int fieldId) { switch (fieldId) {

        // Field id 0 in the nested binding sets bit 0x1 and reports a change. Any other id returns
        // false. For example, after invalidateAll (0x2), such a change leaves the flags at 0x3
        // until the next pass.
        case 0: { synchronized(this) { dirtyFlags |= 0x1L; } return true; } } return false; } @Override protected void executeBindings() {

        // After zeroing the flags, executeBindingsOn runs the nested binding's pending work during
        // this pass.
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; } executeBindingsOn(includedBinding); } public static MultiAccountBinding bind(View view, DataBindingComponent bindingComponent) {

        // A root whose tag differs from the NativeBridge key 4202 string, or that has no tag,
        // leads to a RuntimeException that carries the found tag.
        if (!NativeBridge.getString(4202).equals(view.getTag())) { throw new RuntimeException(NativeBridge.getString(4203) + view.getTag()); } return new MultiAccountBinding(bindingComponent, view);

    }

}
