/*
 * Binds an item-detail layout. Six views come from a seven-slot array mapped by id, and three more
 * text views are looked up directly with findViewById. The mapped views keep the slot numbers in
 * the id table, which the constructor reads back. The three looked-up views are searched under the
 * root by id instead. bind builds the binding only when the root's tag matches. No variables
 * exist, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ItemDetailBinding extends ViewDataBinding {
    /**
     * These three fields are not in the id table. The constructor fills them with findViewById,
     * and they are null when the layout has no view with that id.
     */
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView feeText;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView amountText;
    public final TextView dateText;
    public final LinearLayout detailsContainer;
    public final ImageView iconView;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    public final TextView statusText;
    public final TextView titleText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six ids fill slots 1 to 6 in order; ExtendedItemDetailBinding
        // shares the first five.
        sViewsWithIds.put(R.id.icon_view_5, 1);
        sViewsWithIds.put(R.id.date_text_4, 2);
        sViewsWithIds.put(R.id.details_container, 3);
        sViewsWithIds.put(R.id.title_text_15, 4);
        sViewsWithIds.put(R.id.status_text_4, 5);
        sViewsWithIds.put(R.id.amount_text_5, 6);
    }

    public ItemDetailBinding(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        this.mDirtyFlags = -1;
        // The count of 7 is the root plus the six registered ids.
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 7, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) viewsWithIds[1];
        // Slot 4 is title_text_15 here, while ExtendedItemDetailBinding reads the same id from
        // slot 5.
        this.titleText = (TextView) viewsWithIds[4];
        this.detailsContainer = (LinearLayout) viewsWithIds[3];
        this.amountText = (TextView) viewsWithIds[6];
        this.dateText = (TextView) viewsWithIds[2];
        this.statusText = (TextView) viewsWithIds[5];
        this.rootLayout = (RelativeLayout) viewsWithIds[0];
        this.rootLayout.setTag(null);
        // Searches the subtree under the root, after mapping and tag clearing, since mapping does
        // not capture these ids.
        this.descriptionText = (android.widget.TextView) contentView.findViewById(R.id.description_text);
        this.priceText = (android.widget.TextView) contentView.findViewById(R.id.price_text);
        this.feeText = (android.widget.TextView) contentView.findViewById(R.id.fee_text);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static ItemDetailBinding bind(View v, DataBindingComponent dataBindingComponent) {
        // A mismatched or null tag leads to the exception below, with that tag in the message.
        if ((NativeBridge.getString(7479).equals(v.getTag()))) return new ItemDetailBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7480) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit that executeBindings clears and hasPendingBindings tests.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
