package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the standing order schedule: rhythm spinner, arrow and interval calendar (fragment_standing_order_details, and item_rhythm with the same views).
 */
public class IntervalPickerBinding extends ViewDataBinding {

    /**
     * There are no includes. spinner, left_arrow and interval_calendar take slots 1 to 3, after
     * the root at 0.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.left_arrow, 2);
        sViewsWithIds.put(R.id.interval_calendar, 3);
    }

    /**
     * The root is bound only so its tag can be cleared before setRootTag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Spinner spinner;
    public final android.widget.ImageView leftArrow;
    public final com.talvenia.customviews.picker.IntervalCalendar intervalCalendar;
    private long mDirtyFlags = -1L;

    public IntervalPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the map size plus the root. It must cover every slot the map names.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinner = (android.widget.Spinner) bindings[1];
        this.leftArrow = (android.widget.ImageView) bindings[2];
        this.intervalCalendar = (com.talvenia.customviews.picker.IntervalCalendar) bindings[3];
        setRootTag(root);
        // The first rebind does nothing but clear the dirty flag; no view is written.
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

    /**
     * This always inflates fragment_standing_order_details. item_rhythm views reach this class
     * only through bind.
     */
    public static IntervalPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_standing_order_details, root, attachToRoot);
    }

    public static IntervalPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Either layout's tag is accepted, since both carry the same three ids. Any other tag, or
        // null, throws.
        if (!"layout/fragment_standing_order_details_0".equals(view.getTag()) && !"layout/item_rhythm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntervalPickerBinding(bindingComponent, view);
    }
}
