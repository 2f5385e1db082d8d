package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the payments menu dialog: its rows, their icons and labels.
 */
public class CardLayoutBinding extends ViewDataBinding {

    /**
     * This layout has no included layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the constructor casts by slot; a
        // changed number needs the matching cast changed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.row_one, 2);
        sViewsWithIds.put(R.id.title_label, 3);
        sViewsWithIds.put(R.id.detail_row, 4);
        sViewsWithIds.put(R.id.detail_icon_left, 5);
        sViewsWithIds.put(R.id.mid_row, 6);
        sViewsWithIds.put(R.id.mid_icon, 7);
        sViewsWithIds.put(R.id.lower_row, 8);
        sViewsWithIds.put(R.id.lower_label, 9);
        sViewsWithIds.put(R.id.bottom_row, 10);
        sViewsWithIds.put(R.id.leading_row, 11);
        sViewsWithIds.put(R.id.trailing_row, 12);
    }

    private final android.widget.FrameLayout mboundView0;
    public final android.widget.LinearLayout dialogContainer;
    public final android.widget.RelativeLayout rowOne;
    public final android.widget.TextView titleLabel;
    public final android.widget.RelativeLayout detailRow;
    public final android.widget.ImageView detailIconLeft;
    public final android.widget.RelativeLayout midRow;
    public final android.widget.ImageView midIcon;
    public final android.widget.RelativeLayout lowerRow;
    public final android.widget.TextView lowerLabel;
    public final android.widget.RelativeLayout bottomRow;
    public final android.widget.RelativeLayout leadingRow;
    public final android.widget.RelativeLayout trailingRow;
    private long mDirtyFlags = -1L;

    public CardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 plus the twelve ids at 1 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag has served bind(); setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.dialogContainer = (android.widget.LinearLayout) bindings[1];
        this.rowOne = (android.widget.RelativeLayout) bindings[2];
        this.titleLabel = (android.widget.TextView) bindings[3];
        this.detailRow = (android.widget.RelativeLayout) bindings[4];
        this.detailIconLeft = (android.widget.ImageView) bindings[5];
        this.midRow = (android.widget.RelativeLayout) bindings[6];
        this.midIcon = (android.widget.ImageView) bindings[7];
        this.lowerRow = (android.widget.RelativeLayout) bindings[8];
        this.lowerLabel = (android.widget.TextView) bindings[9];
        this.bottomRow = (android.widget.RelativeLayout) bindings[10];
        this.leadingRow = (android.widget.RelativeLayout) bindings[11];
        this.trailingRow = (android.widget.RelativeLayout) bindings[12];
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
            // Pending while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this class, which holds only while the layout is
        // payments_activity.
        return DataBindingUtil.inflate(inflater, R.layout.payments_activity, root, attachToRoot);
    }

    public static CardLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from payments_activity carries this tag; any other view fails here.
        if (!"layout/payments_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardLayoutBinding(bindingComponent, view);
    }
}
