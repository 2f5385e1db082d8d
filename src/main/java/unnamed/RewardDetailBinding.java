/*
 * Gathers the views of a detail layout into fields, reading them from a 13-slot array that
 * mapBindings fills: a logo, title, price, date, a status, and a label/value pair in a nested row.
 * After the primary fields are set, the constructor points a second set of fields at the same view
 * objects. Each of those names is another handle on a view already held, not a separate view. No
 * variables are declared, so the dirty flag only drives an empty executeBindings pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class RewardDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Twelve ids take slots 1 to 12, and slot 0 stays for the root RelativeLayout, so the array
     * needs 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_layout_4, 1);
        sViewsWithIds.put(R.id.details_layout_2, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.price_text, 4);
        sViewsWithIds.put(R.id.title_text_17, 5);
        sViewsWithIds.put(R.id.date_text_5, 6);
        sViewsWithIds.put(R.id.actions_layout_2, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.value, 9);
        sViewsWithIds.put(R.id.divider_6, 10);
        sViewsWithIds.put(R.id.row_layout, 11);
        sViewsWithIds.put(R.id.label_2, 12);
    }
    // views
    public final TextView titleText;
    public final TextView priceText;
    public final TextView dateText;
    public final LinearLayout detailsLayout;
    public final LinearLayout actionsLayout;
    public final ImageView logo;
    public final LinearLayout rowLayout;
    public final TextView label;
    public final TextView value;
    public final TextView status;
    public final LinearLayout footerLayout;
    public final RelativeLayout rootLayout;
    /**
     * Cast only to View, so any widget at divider_6 is accepted.
     */
    public final View divider;
    /** The nearby stores screen's names for the store's details, in this layout's order. */
    public final TextView distanceText, addressText, openStatusText, scheduleText, scheduleLabel;
    public final LinearLayout contentLayout, statusLayout;
    // runtime
    private long mDirtyFlags = -1;

    public RewardDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[5];
        this.priceText = (TextView) bindings[4];
        this.dateText = (TextView) bindings[6];
        this.detailsLayout = (LinearLayout) bindings[2];
        this.actionsLayout = (LinearLayout) bindings[7];
        this.logo = (ImageView) bindings[3];
        this.rowLayout = (LinearLayout) bindings[11];
        this.label = (TextView) bindings[12];
        this.value = (TextView) bindings[9];
        this.status = (TextView) bindings[8];
        this.footerLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[10];
        // From here on, each alias shares the object of an earlier field. contentLayout is
        // footerLayout, distanceText is priceText, addressText is titleText, statusLayout is
        // actionsLayout, openStatusText is status, scheduleText is value and scheduleLabel is
        // label. Setting text through either name changes the same view.
        this.contentLayout = footerLayout;
        this.distanceText = priceText;
        this.addressText = titleText;
        this.statusLayout = actionsLayout;
        this.openStatusText = status;
        this.scheduleText = value;
        this.scheduleLabel = label;
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the constructor's invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static RewardDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // A tag other than the expected one, or no tag, throws with the tag found; only matching
        // views reach the constructor.
        if (!NativeBridge.lookup(9726).equals(tag)) {
            throw new RuntimeException(NativeBridge.lookup(9727) + tag);
        }
        return new RewardDetailBinding(component, view);
    }
}
