/*
 * Wraps an already inflated view tree in a binding object. The static tables tell mapBindings
 * which slot each included layout and each id-bearing view lands in, and the constructor casts
 * those slots into typed public fields. Its only state is a dirty-flag mask, shared by the header
 * callback, invalidateAll, hasPendingBindings and executeBindings under this object's lock. A
 * header change or invalidateAll sets a bit and leads to a rebind; executeBindings then clears the
 * mask and re-runs the included header binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.bars.MultiAccountBar;
import com.talvenia.customviews.picker.SimpleCalendar;
import com.talvenia.customviews.spinner.SpinnerCustom;

import app.strings.NativeBridge;

public class CalendarFormBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MultiAccountBar accountBar;
    public final SpinnerCustom accountSpinner;
    public final Button cancelButton;
    public final RelativeLayout optionsPanel;
    private long mDirtyFlags;
    public final LinearLayout filterPanel;
    public final ToolbarContainerBinding header;
    public final SimpleCalendar endCalendar;
    public final SwitchCompat enableSwitch;
    public final SpinnerCustom periodSpinner;
    public final RadioGroup optionGroup;
    public final RadioButton optionOne;
    public final RadioButton optionThree;
    public final RadioButton optionTwo;
    public final Button saveButton;
    public final SimpleCalendar startCalendar;
    public final TextView titleText;
    private final RelativeLayout rootLayout;

    static {
        // 17 is the length of the slot array that mapBindings returns. Slot 0 is the root, slot 1
        // is the included header, and slots 2 to 16 hold the id-mapped views put in the table
        // below.
        sIncludes = new IncludedLayouts(17);
        // The include lives inside the root (slot 0), and its binding is stored at slot 1. Its
        // layout name comes from NativeBridge and is used as given.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5223)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        // Keys are view ids and values are slot indexes. The constructor must read each view from
        // the index it is mapped to here, or its cast will not match the view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755891, 2);
        sViewsWithIds.put(2131755892, 3);
        sViewsWithIds.put(2131755893, 4);
        sViewsWithIds.put(2131755894, 5);
        sViewsWithIds.put(2131755895, 6);
        sViewsWithIds.put(2131755896, 7);
        sViewsWithIds.put(2131755897, 8);
        sViewsWithIds.put(2131755898, 9);
        sViewsWithIds.put(2131755899, 10);
        sViewsWithIds.put(2131755900, 11);
        sViewsWithIds.put(2131755901, 12);
        sViewsWithIds.put(2131755902, 13);
        sViewsWithIds.put(2131755903, 14);
        // R.id.submit_button lands in slot 15, which the constructor stores as cancelButton; slot
        // 16 becomes saveButton.
        sViewsWithIds.put(R.id.submit_button, 15);
        sViewsWithIds.put(2131755904, 16);
    }

    public CalendarFormBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; index 0 is the header, which matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1);
        // All bits stay set only until invalidateAll at the end of the constructor replaces the
        // mask with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.header = (ToolbarContainerBinding) bindings[1];
        // Registers the header as a child of this binding, so it rebinds with it.
        setContainedBinding(this.header);
        this.saveButton = (Button) bindings[16];
        this.cancelButton = (Button) bindings[15];
        this.enableSwitch = (SwitchCompat) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag below then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.accountBar = (MultiAccountBar) bindings[2];
        this.filterPanel = (LinearLayout) bindings[4];
        this.accountSpinner = (SpinnerCustom) bindings[5];
        this.endCalendar = (SimpleCalendar) bindings[6];
        this.optionGroup = (RadioGroup) bindings[7];
        this.optionOne = (RadioButton) bindings[8];
        this.optionTwo = (RadioButton) bindings[9];
        this.optionThree = (RadioButton) bindings[11];
        this.optionsPanel = (RelativeLayout) bindings[13];
        this.periodSpinner = (SpinnerCustom) bindings[12];
        this.startCalendar = (SimpleCalendar) bindings[10];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static CalendarFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binds only when the view's tag equals the expected string. Any other tag, including
        // null, throws, with the actual tag appended to the message.
        if (NativeBridge.getString(5224).equals(view.getTag())) {
            return new CalendarFormBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.getString(5225) + view.getTag());
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0 sets bit 1 and reports the
     * change as handled; any other property id returns false and leaves the mask unchanged.
     */
    private boolean onHeaderChanged(ToolbarContainerBinding HeaderChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any own bit is set (for example 2, right after invalidateAll); otherwise the
        // answer comes from the header.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.header.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, kept apart from bit 1, which marks a header change.
            // The header is invalidated as well, so both rebind in one pass.
            this.mDirtyFlags = 2;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed-field index, with a count of 1 given to the super
        // constructor; unknown indexes report no change.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
