/*
 * Holds view references for a transaction detail layout and binds no data into them. Eight views
 * come from mapBindings: slot 0 is the root and slots 1 to 7 are found by id through the table
 * below. Seven more text views are looked up on the root with findViewById. The dirty flag logic
 * only tracks invalidateAll, which sets bit 0x1 and requests a rebind; executeBindings clears the
 * bit.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.R;

import app.strings.NativeBridge;

public class TransactionDetailBinding extends android.databinding.ViewDataBinding  {
    /**
     * Filled by findViewById in the constructor rather than by slot, so each one is null when the
     * layout has no view with that id.
     */
    public final android.widget.TextView headerText;
    public final android.widget.TextView subheaderText;
    public final android.widget.TextView startDateText;
    public final android.widget.TextView endDateText;
    public final android.widget.TextView feeText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView balanceText;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table: amount_container is slot 1, status_text 2, from_text 3,
        // from_container 4, to_container 5, to_image 6 and to_text 7.
        sViewsWithIds.put(R.id.amount_container, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.from_text, 3);
        sViewsWithIds.put(R.id.from_container, 4);
        sViewsWithIds.put(R.id.to_container, 5);
        sViewsWithIds.put(R.id.to_image, 6);
        sViewsWithIds.put(R.id.to_text, 7);
    }
    // views
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView amountText;
    public final android.widget.TextView dateText;
    public final android.widget.LinearLayout leftColumn;
    public final android.widget.LinearLayout rightColumn;
    private long mDirtyFlags = -1;

    public TransactionDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Casts go by slot, not by field name: titleText is slot 7, the view with id to_text, and
        // leftColumn is slot 1, the view with id amount_container.
        this.titleText = (android.widget.TextView) bindings[7];
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.iconImage = (android.widget.ImageView) bindings[5];
        this.amountText = (android.widget.TextView) bindings[6];
        this.dateText = (android.widget.TextView) bindings[3];
        this.leftColumn = (android.widget.LinearLayout) bindings[1];
        this.rightColumn = (android.widget.LinearLayout) bindings[4];
        // These lookups run after mapBindings and search the whole view tree under root.
        this.headerText = (android.widget.TextView) root.findViewById(R.id.header_text);
        this.subheaderText = (android.widget.TextView) root.findViewById(R.id.subheader_text);
        this.startDateText = (android.widget.TextView) root.findViewById(R.id.start_date_text);
        this.endDateText = (android.widget.TextView) root.findViewById(R.id.end_date_text);
        this.feeText = (android.widget.TextView) root.findViewById(R.id.fee_text);
        this.noteText = (android.widget.TextView) root.findViewById(R.id.note_text);
        this.balanceText = (android.widget.TextView) root.findViewById(R.id.balance_text);
        setRootTag(root);
        // Leaves the flags at 0x1, so hasPendingBindings stays true until the scheduled pass
        // clears them.
        invalidateAll();
    }

    public static TransactionDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view's tag must match this layout
        if (!NativeBridge.getString(8317).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8318) + view.getTag());
        }
        return new TransactionDetailBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
