/*
 * Binds an item-detail layout that has an icon, a date, a details container, a title and four
 * further text fields. It looks them up from a nine-slot array built once in the constructor. The
 * id table decides which slot each view lands in, and the constructor reads fields back by those
 * slot numbers, so the two must change together. bind checks the root's tag before building.
 * Because no variables exist, rebinding only resets the dirty flag.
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

public class ExtendedItemDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView dateText;
    public final LinearLayout detailsContainer;
    public final ImageView iconView;
    public final TextView fieldFourText;
    public final TextView fieldOneText;
    public final TextView fieldThreeText;
    public final TextView fieldTwoText;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    public final TextView titleText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match those in ItemDetailBinding. The later ids are shifted, as the
        // existing note explains.
        sViewsWithIds.put(R.id.icon_view_5, 1);
        sViewsWithIds.put(R.id.date_text_4, 2);
        sViewsWithIds.put(R.id.details_container, 3);
        // The two new ids fall between the shared ones, so the same id lands in a different slot
        // than in ItemDetailBinding; for example title_text_15 is slot 4 there and slot 5 here.
        sViewsWithIds.put(2131756115, 4);
        sViewsWithIds.put(R.id.title_text_15, 5);
        sViewsWithIds.put(2131756116, 6);
        sViewsWithIds.put(R.id.status_text_4, 7);
        sViewsWithIds.put(R.id.amount_text_5, 8);
    }

    public ExtendedItemDetailBinding(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        this.mDirtyFlags = -1;
        // The count of 9 is the root plus the eight registered ids in slots 1 to 8.
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 9, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) viewsWithIds[1];
        this.titleText = (TextView) viewsWithIds[5];
        this.detailsContainer = (LinearLayout) viewsWithIds[3];
        // Field names do not follow slot order. For example, fieldOneText is slot 8, from
        // amount_text_5, and fieldThreeText is slot 4. Check the id table before moving a field.
        this.fieldOneText = (TextView) viewsWithIds[8];
        this.dateText = (TextView) viewsWithIds[2];
        this.fieldTwoText = (TextView) viewsWithIds[7];
        this.fieldThreeText = (TextView) viewsWithIds[4];
        this.fieldFourText = (TextView) viewsWithIds[6];
        this.rootLayout = (RelativeLayout) viewsWithIds[0];
        // Drops the root's tag once mapping is done, before the binding is attached to the root.
        this.rootLayout.setTag(null);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static ExtendedItemDetailBinding bind(View v, DataBindingComponent dataBindingComponent) {
        // Any tag other than the expected string, null included, ends in the exception below.
        if ((NativeBridge.getString(7466).equals(v.getTag()))) return new ExtendedItemDetailBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7467) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (this.mDirtyFlags != 0) return true;
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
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
