/*
 * Wraps a transaction-detail layout of ten views (a RelativeLayout root, a plain View and eight
 * TextViews) and exposes all but the root as public fields. mapBindings places the nine children
 * in slots 1 to 9 using the static id map, and the constructor casts each slot, clears the root's
 * tag and schedules a first rebind. bind refuses a root with a different tag. No variables or
 * observed fields exist, so executeBindings only clears the pending flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TransactionDetailBinding2 extends ViewDataBinding {
  
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Mixes named and raw ids; each child gets its own slot from 1 to 9, and slot 0 is the
        // root, so the array below has 10 entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.divider_2, 1);
        viewIdMap.put(2131756666, 2);
        viewIdMap.put(2131756060, 3);
        viewIdMap.put(R.id.status_text_2, 4);
        viewIdMap.put(R.id.amount_text_2, 5);
        viewIdMap.put(2131756667, 6);
        viewIdMap.put(2131755913, 7);
        viewIdMap.put(2131756668, 8);
        viewIdMap.put(R.id.transfer_subject_field, 9);
    }
    // views
    public final TextView amountText;
    public final TextView balanceText;
    public final View dividerView;
    public final TextView endDateText;
    public final TextView feeText;
    public final TextView headerText;
    public final TextView noteText;
    private final RelativeLayout rootLayout;
    public final TextView startDateText;
    public final TextView subheaderText;

    private long dirtyFlags = -1L;

    public TransactionDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        // Example: amount_text_2 is mapped to slot 5, which becomes startDateText, while
        // status_text_2 at slot 4 becomes amountText; the cast follows the slot, not the id's
        // name.
        this.amountText = (TextView) bindings[4];
        this.balanceText = (TextView) bindings[9];
        // Kept as a plain View, so any view type found at slot 1 passes the cast.
        this.dividerView = (View) bindings[1];
        this.endDateText = (TextView) bindings[3];
        this.feeText = (TextView) bindings[6];
        this.headerText = (TextView) bindings[7];
        this.noteText = (TextView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root field is private; callers reach it through getRoot().
        this.rootLayout.setTag(null);
        this.startDateText = (TextView) bindings[5];
        this.subheaderText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag here; requestRebind defers the work, so repeated calls before
            // a frame cause a single pass.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static TransactionDetailBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag equals the expected string; the message includes the tag
        // found, even a null one.
        if (!NativeBridge.getString(11031).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11032) + view.getTag());
        }
        return new TransactionDetailBinding2(bindingComponent, view);
    }
}
