package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the spending statistics filter: period type and period, the date range buttons and the total.
 */
public class PfmContentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * ids take 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.period_type_spinner, 1);
        sViewsWithIds.put(R.id.period_spinner, 2);
        sViewsWithIds.put(R.id.date_range_layout, 3);
        sViewsWithIds.put(R.id.start_date_button, 4);
        sViewsWithIds.put(R.id.start_date_text, 5);
        sViewsWithIds.put(R.id.end_date_button, 6);
        sViewsWithIds.put(R.id.end_date_text, 7);
        sViewsWithIds.put(R.id.total_amount_text, 8);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Spinner periodTypeSpinner;
    public final android.widget.Spinner periodSpinner;
    public final android.widget.LinearLayout dateRangeLayout;
    public final android.widget.RelativeLayout startDateButton;
    public final android.widget.TextView startDateText;
    public final android.widget.RelativeLayout endDateButton;
    public final android.widget.TextView endDateText;
    public final android.widget.TextView totalAmountText;
    private long mDirtyFlags = -1L;

    public PfmContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root plus the eight ids above. A new view needs both an id entry and a
        // larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag once the views are mapped, so bind() on this root again fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.periodTypeSpinner = (android.widget.Spinner) bindings[1];
        this.periodSpinner = (android.widget.Spinner) bindings[2];
        this.dateRangeLayout = (android.widget.LinearLayout) bindings[3];
        this.startDateButton = (android.widget.RelativeLayout) bindings[4];
        this.startDateText = (android.widget.TextView) bindings[5];
        this.endDateButton = (android.widget.RelativeLayout) bindings[6];
        this.endDateText = (android.widget.TextView) bindings[7];
        this.totalAmountText = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. With no variables, the rebind only clears
        // the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    public static PfmContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which resolves the binding class from the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.pfm_content, root, attachToRoot);
    }

    public static PfmContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, throws here.
        if (!"layout/pfm_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PfmContentBinding(bindingComponent, view);
    }
}
