/*
 * Data binding that maps seven child views of its layout by id and holds no variables. The
 * constructor asks mapBindings for an eight-slot array, clears the root's tag, and stores each
 * mapped view in its public field. It then tags the root with this binding and schedules a first
 * rebind. inflate goes through DataBindingUtil, while bind checks the view's tag before
 * constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of the layout list_row_transaction_bonus (one of DataBinderMapper's cases): one bonus
 * transaction row of BonusViewHolder, a day header (rightLayout with titleText) above the row
 * (leftLayout: icon, status, date and amount). It binds no variables.
 */
public class ListRowTransactionBonusBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; slots 1 to 7 are taken, and slot 0
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.right_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.left_layout, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.date_text, 6);
        sViewsWithIds.put(R.id.amount_text, 7);
    }

    public final View rightLayout;
    public final TextView titleText;
    public final View leftLayout;
    public final ImageView iconView;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView amountText;
    /**
     * -1 marks the binding as pending from the start; invalidateAll then narrows it to the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ListRowTransactionBonusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root slot plus the seven mapped ids, so adding an id to sViewsWithIds
        // needs a larger size here. The root's tag is then cleared, before setRootTag stores this
        // binding as the tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.rightLayout = (View) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.leftLayout = (View) bindings[3];
        this.iconView = (ImageView) bindings[4];
        this.statusText = (TextView) bindings[5];
        this.dateText = (TextView) bindings[6];
        this.amountText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ListRowTransactionBonusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and lets the data binding library create the binding; root and
        // attachToRoot are passed through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.list_row_transaction_bonus, root, attachToRoot);
    }

    public static ListRowTransactionBonusBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag is treated as a mismatch and throws this
        // RuntimeException.
        if (!"layout/list_row_transaction_bonus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListRowTransactionBonusBinding(bindingComponent, view);
    }
}
