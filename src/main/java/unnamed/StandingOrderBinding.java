/*
 * Binds a RelativeLayout root with an included toolbar container and a form of TextViews, linear
 * and relative layouts, three StandingOderCheckbox views, a SwitchCompat, a MultiAccountBar and
 * two Buttons, none of them fed by binding expressions. The constructor asks mapBindings for 23
 * slots, registers the toolbar's child binding, tags the root and calls invalidateAll. A toolbar
 * change that reaches onFieldChange sets bit 1 of dirtyFlags, and invalidateAll sets bit 2.
 * executeBindings clears them under the object lock and then runs the toolbar's own pass.
 * hasPendingBindings checks this object's bits before asking the toolbar.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.bars.MultiAccountBar;
import com.talvenia.selravio.views.customviews.checkbox.StandingOderCheckbox;

import app.strings.NativeBridge;

public class StandingOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MultiAccountBar accountBar;
    public final TextView amountLabel;
    public final LinearLayout amountLayout;
    private final RelativeLayout rootLayout;
    public final Button cancelButton;
    public final TextView frequencyLabel;
    public final LinearLayout frequencyLayout;
    public final RelativeLayout endDateLayout;
    public final ToolbarContainerBinding toolbarBinding;
    public final RelativeLayout monthlyLayout;
    public final StandingOderCheckbox monthlyCheckbox;
    public final LinearLayout optionsLayout;
    public final LinearLayout recipientLayout;
    public final TextView reasonLabel;
    public final RelativeLayout reasonLayout;
    public final Button saveButton;
    public final RelativeLayout startDateLayout;
    public final TextView startDateLabel;
    public final SwitchCompat standingOrderSwitch;
    public final StandingOderCheckbox weeklyCheckbox;
    public final RelativeLayout yearlyLayout;
    public final StandingOderCheckbox yearlyCheckbox;
    public final TextView titleLabel;
    /**
     * Zero means nothing is pending; bit 1 marks a toolbar change and bit 2 a full invalidate.
     */
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(23);
        // Slot 1 is reserved for the toolbar_container child binding, under the root at slot 0.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5403)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        (sViewsWithIds = new SparseIntArray()).put(2131755891, 2);
        StandingOrderBinding.sViewsWithIds.put(2131755892, 3);
        StandingOrderBinding.sViewsWithIds.put(2131755913, 4);
        StandingOrderBinding.sViewsWithIds.put(R.id.startDateLabel, 5);
        StandingOrderBinding.sViewsWithIds.put(R.id.amountLabel, 6);
        StandingOrderBinding.sViewsWithIds.put(R.id.frequencyLabel, 7);
        StandingOrderBinding.sViewsWithIds.put(R.id.reasonLabel, 8);
        StandingOrderBinding.sViewsWithIds.put(R.id.optionsLayout, 9);
        StandingOrderBinding.sViewsWithIds.put(R.id.weeklyLayout, 10);
        StandingOrderBinding.sViewsWithIds.put(R.id.weeklyCheckbox, 11);
        StandingOrderBinding.sViewsWithIds.put(R.id.monthlyLayout, 12);
        StandingOrderBinding.sViewsWithIds.put(R.id.monthlyCheckbox, 13);
        StandingOrderBinding.sViewsWithIds.put(R.id.yearlyLayout, 14);
        StandingOrderBinding.sViewsWithIds.put(R.id.yearlyCheckbox, 15);
        StandingOrderBinding.sViewsWithIds.put(R.id.titleLabel, 16);
        StandingOrderBinding.sViewsWithIds.put(R.id.standingOrderSwitch, 17);
        StandingOrderBinding.sViewsWithIds.put(R.id.cancelButton, 18);
        StandingOrderBinding.sViewsWithIds.put(R.id.saveButton, 19);
        StandingOrderBinding.sViewsWithIds.put(R.id.frequencyLayout, 20);
        StandingOrderBinding.sViewsWithIds.put(R.id.startDateLayout, 21);
        StandingOrderBinding.sViewsWithIds.put(R.id.endDateLayout, 22);
    }

    public StandingOrderBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observed local field: the toolbar, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 23 slots = root + toolbar include + 21 views with ids. Each cast below must match the
        // view type found in its slot, or a ClassCastException ends construction.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, StandingOrderBinding.sIncludes, StandingOrderBinding.sViewsWithIds);
        this.accountBar = (MultiAccountBar) mapBindings[2];
        this.amountLabel = (TextView) mapBindings[6];
        this.amountLayout = (LinearLayout) mapBindings[16];
        this.cancelButton = (Button) mapBindings[21];
        this.frequencyLabel = (TextView) mapBindings[7];
        this.frequencyLayout = (LinearLayout) mapBindings[4];
        this.endDateLayout = (RelativeLayout) mapBindings[11];
        this.monthlyLayout = (RelativeLayout) mapBindings[18];
        this.monthlyCheckbox = (StandingOderCheckbox) mapBindings[13];
        this.optionsLayout = (LinearLayout) mapBindings[9];
        this.recipientLayout = (LinearLayout) mapBindings[12];
        this.reasonLabel = (TextView) mapBindings[8];
        this.reasonLayout = (RelativeLayout) mapBindings[15];
        this.saveButton = (Button) mapBindings[22];
        this.startDateLayout = (RelativeLayout) mapBindings[19];
        this.startDateLabel = (TextView) mapBindings[5];
        this.standingOrderSwitch = (SwitchCompat) mapBindings[20];
        this.weeklyCheckbox = (StandingOderCheckbox) mapBindings[10];
        this.yearlyLayout = (RelativeLayout) mapBindings[14];
        this.yearlyCheckbox = (StandingOderCheckbox) mapBindings[17];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        // Clears the root's plain tag; setRootTag below records this binding there.
        this.rootLayout.setTag(null);
        this.titleLabel = (TextView) mapBindings[3];
        this.toolbarBinding = (ToolbarContainerBinding) mapBindings[1];
        // Makes the toolbar a contained binding, so its rebind requests go through this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.setRootTag(root);
        // This must follow the toolbarBinding assignment, because invalidateAll calls into the
        // child.
        this.invalidateAll();
    }

    public static StandingOrderBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // A tag other than the looked-up string aborts binding, and the message includes the tag
        // found.
        if (!NativeBridge.getString(5404).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5405) + view.getTag());
        }
        return new StandingOrderBinding(dataBindingComponent, view);
    }

    private boolean onToolbarChanged(final ToolbarContainerBinding toolbarContainerBinding, final int n) {
        boolean b = false;
        // Any fieldId other than 0 leaves the flags unchanged and returns false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // The flags are reset under the lock shared with onToolbarChanged, so a concurrent
            // mark is not lost.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when no bits of its own are set.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with exactly bit 2.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Unknown local ids report no change.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onToolbarChanged((ToolbarContainerBinding) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Always returns true without storing anything.
        return true;
    }
}
