package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of a transaction row: category image, unread mark, title, subtitle, amount and date, with an overview and a search variant of its layout.
 */
public class DetailPanelBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transaction_item, 1);
        sViewsWithIds.put(R.id.overview_layout, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.category_image, 4);
        sViewsWithIds.put(R.id.unread_indicator, 5);
        sViewsWithIds.put(R.id.title_label, 6);
        sViewsWithIds.put(R.id.subtitle_label, 7);
        sViewsWithIds.put(R.id.amount_label, 8);
        sViewsWithIds.put(R.id.date_label, 9);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout transactionItem;
    public final android.widget.LinearLayout overviewLayout;
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.ImageView categoryImage;
    public final android.view.View unreadIndicator;
    public final android.widget.TextView titleLabel;
    public final android.widget.TextView subtitleLabel;
    public final android.widget.TextView amountLabel;
    public final android.widget.TextView dateLabel;
    private long mDirtyFlags = -1L;

    public DetailPanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transactionItem = (android.widget.RelativeLayout) bindings[1];
        this.overviewLayout = (android.widget.LinearLayout) bindings[2];
        this.searchLayout = (android.widget.LinearLayout) bindings[3];
        this.categoryImage = (android.widget.ImageView) bindings[4];
        this.unreadIndicator = (android.view.View) bindings[5];
        this.titleLabel = (android.widget.TextView) bindings[6];
        this.subtitleLabel = (android.widget.TextView) bindings[7];
        this.amountLabel = (android.widget.TextView) bindings[8];
        this.dateLabel = (android.widget.TextView) bindings[9];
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

    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.transaction_row, root, attachToRoot);
    }

    public static DetailPanelBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/transaction_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailPanelBinding(bindingComponent, view);
    }
}
