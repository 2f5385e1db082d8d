/*
 * Gives typed access to a card options layout, taking a ScrollView root plus a credit-card view,
 * three SwitchCompat toggles and a set of TextView buttons from a 14-slot mapBindings array. The
 * constructor assigns every field, clears the root's plain tag, stores the binding on the root and
 * invalidates. With no variables or observed fields, later passes only reset the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

/**
 * The root of this binding is a ScrollView. The public cardImage is the child in slot 1, not the
 * root.
 */
public class IncludeCardOptionsBinding extends ViewDataBinding {
    /**
     * Null: all views other than the root come from sViewIds.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 come from these ids and slot 0 is the ScrollView, matching the 14 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cardImage, 1);
        sViewIds.put(R.id.card_view_2, 2);
        sViewIds.put(R.id.infoLabel, 3);
        sViewIds.put(R.id.pinButton, 4);
        sViewIds.put(R.id.limitsButton, 5);
        sViewIds.put(R.id.geoblockingButton, 6);
        sViewIds.put(R.id.secondary_switch, 7);
        sViewIds.put(R.id.primary_switch, 8);
        sViewIds.put(R.id.mobilePaymentsSwitch, 9);
        sViewIds.put(R.id.cardDetailsButton, 10);
        sViewIds.put(R.id.orderButton, 11);
        sViewIds.put(R.id.unlockButton, 12);
        sViewIds.put(R.id.reportButton, 13);
    }
    // views
    public final android.widget.RelativeLayout cardImage;
    public final android.support.v7.widget.SwitchCompat blockSwitch;
    public final android.widget.TextView reportButton;
    public final android.widget.TextView infoLabel;
    public final android.widget.TextView limitsButton;
    public final android.support.v7.widget.SwitchCompat freezeSwitch;
    public final android.widget.TextView geoblockingButton;
    public final android.support.v7.widget.SwitchCompat mobilePaymentsSwitch;
    public final android.widget.TextView cardDetailsButton;
    public final android.widget.TextView orderButton;
    public final android.widget.TextView unlockButton;
    public final android.widget.TextView pinButton;
    public final com.talvenia.selravio.views.customviews.creditcard.CreditCard cardWidget;
    private final android.widget.ScrollView scrollRoot;

    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public IncludeCardOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewIds);
        this.cardImage = (android.widget.RelativeLayout) bindings[1];
        // blockSwitch takes slot 8 (primary_switch) and freezeSwitch slot 7 (secondary_switch);
        // the field names do not follow the ids, so check sViewIds before changing a cast.
        this.blockSwitch = (android.support.v7.widget.SwitchCompat) bindings[8];
        this.reportButton = (android.widget.TextView) bindings[13];
        this.infoLabel = (android.widget.TextView) bindings[3];
        this.limitsButton = (android.widget.TextView) bindings[5];
        this.freezeSwitch = (android.support.v7.widget.SwitchCompat) bindings[7];
        this.geoblockingButton = (android.widget.TextView) bindings[6];
        this.mobilePaymentsSwitch = (android.support.v7.widget.SwitchCompat) bindings[9];
        this.cardDetailsButton = (android.widget.TextView) bindings[10];
        this.orderButton = (android.widget.TextView) bindings[11];
        this.unlockButton = (android.widget.TextView) bindings[12];
        this.pinButton = (android.widget.TextView) bindings[4];
        // cardWidget is slot 2, id card_view_2, cast to the custom credit-card view class; any
        // other view type there throws ClassCastException here.
        this.cardWidget = (com.talvenia.selravio.views.customviews.creditcard.CreditCard) bindings[2];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag that bind compares, after the last field is assigned.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only this binding's own flags count; there is no included binding to check.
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
     * Overwrites the flags with 0x1 and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and value without storing it.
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
    public static IncludeCardOptionsBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for this layout
        if (!NativeBridge.lookup(6612).equals(root.getTag())) {
            // A null tag fails equals and shows as the text null in the message.
            throw new RuntimeException(NativeBridge.lookup(6613) + root.getTag());
        }
        return new IncludeCardOptionsBinding(bindingComponent, root);
    }
}
