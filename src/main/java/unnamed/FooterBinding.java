/*
 * Gives typed access to a layout whose root is a ScrollView, casting twenty views found by id into
 * fields, among them four SwitchCompat toggles, three rows, labels and text views. The constructor
 * fills a 21-slot array with mapBindings, stores each slot in its field and calls invalidateAll,
 * which sets the single dirty bit 0x1 and requests a rebind. With no variables and no observed
 * fields, executeBindings only clears that bit and onFieldChange never reports a change.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class FooterBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings handles no included layouts; every view other than the root comes from
     * sViewIds.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, 1 to 20; slot 0 is the ScrollView root, so mapBindings below
     * needs at least 21 slots.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // root_layout is only slot 1, a LinearLayout, while slot 0 holds the ScrollView kept in
        // scrollRoot.
        sViewIds.put(R.id.root_layout, 1);
        sViewIds.put(R.id.label_text_3, 2);
        sViewIds.put(R.id.row_one_value, 3);
        sViewIds.put(R.id.note_text, 4);
        sViewIds.put(R.id.secondary_switch, 5);
        sViewIds.put(R.id.primary_switch, 6);
        sViewIds.put(R.id.row_one_label, 7);
        sViewIds.put(R.id.divider_view, 8);
        sViewIds.put(R.id.title_text_9, 9);
        sViewIds.put(R.id.third_switch, 10);
        sViewIds.put(R.id.row_two_3, 11);
        sViewIds.put(R.id.hint_text_2, 12);
        sViewIds.put(R.id.detail_text, 13);
        sViewIds.put(R.id.fourth_switch, 14);
        sViewIds.put(R.id.row_one_3, 15);
        sViewIds.put(R.id.value_text_2, 16);
        sViewIds.put(R.id.footer_text_3, 17);
        sViewIds.put(R.id.row_three_2, 18);
        sViewIds.put(R.id.row_two_label, 19);
        sViewIds.put(R.id.row_three_label, 20);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.SwitchCompat primarySwitch;
    public final android.support.v7.widget.SwitchCompat secondarySwitch;
    private final android.widget.ScrollView scrollRoot;
    public final android.view.View dividerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView labelText;
    public final android.support.v7.widget.SwitchCompat thirdSwitch;
    public final android.widget.TextView valueText;
    public final android.support.v7.widget.SwitchCompat fourthSwitch;
    public final android.widget.TextView hintText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView noteText;
    public final android.widget.RelativeLayout rowOne;
    public final android.widget.TextView rowOneLabel;
    public final android.widget.TextView rowOneValue;
    public final android.widget.RelativeLayout rowTwo;
    public final android.widget.TextView rowTwoLabel;
    public final android.widget.RelativeLayout rowThree;
    public final android.widget.TextView rowThreeLabel;

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public FooterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // 21 slots cover indexes 0 to 20, one more than the largest index in sViewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // primarySwitch takes slot 6 and secondarySwitch slot 5; fields are not assigned in slot
        // order, so check each cast against sViewIds when editing, since a wrong view type throws
        // ClassCastException here.
        this.primarySwitch = (android.support.v7.widget.SwitchCompat) bindings[6];
        this.secondarySwitch = (android.support.v7.widget.SwitchCompat) bindings[5];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Clears the ScrollView's plain tag; bind compares that tag with its expected string, so a
        // view cleared here no longer passes the check.
        this.scrollRoot.setTag(null);
        this.dividerView = (android.view.View) bindings[8];
        this.titleText = (android.widget.TextView) bindings[9];
        this.labelText = (android.widget.TextView) bindings[2];
        this.thirdSwitch = (android.support.v7.widget.SwitchCompat) bindings[10];
        this.valueText = (android.widget.TextView) bindings[16];
        this.fourthSwitch = (android.support.v7.widget.SwitchCompat) bindings[14];
        this.hintText = (android.widget.TextView) bindings[12];
        this.footerText = (android.widget.TextView) bindings[17];
        this.detailText = (android.widget.TextView) bindings[13];
        this.noteText = (android.widget.TextView) bindings[4];
        this.rowOne = (android.widget.RelativeLayout) bindings[15];
        this.rowOneLabel = (android.widget.TextView) bindings[7];
        this.rowOneValue = (android.widget.TextView) bindings[3];
        this.rowTwo = (android.widget.RelativeLayout) bindings[11];
        this.rowTwoLabel = (android.widget.TextView) bindings[19];
        this.rowThree = (android.widget.RelativeLayout) bindings[18];
        this.rowThreeLabel = (android.widget.TextView) bindings[20];
        setRootTag(root);
        // Runs after every field is assigned, setting the dirty bit and requesting the first
        // rebind.
        invalidateAll();
    }

    /**
     * True whenever any dirty bit is set, read under the same lock that invalidateAll and
     * executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with exactly 0x1, whatever they held, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * No field is observed, so no change ever dirties this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports true for any id and value without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FooterBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for this layout
        if (!NativeBridge.lookup(9075).equals(root.getTag())) {
            // The actual tag is appended to the message; a null tag fails equals and shows as the
            // text null.
            throw new RuntimeException(NativeBridge.lookup(9076) + root.getTag());
        }
        return new FooterBinding(bindingComponent, root);
    }
}
