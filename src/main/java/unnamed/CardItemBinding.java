/*
 * Holds direct references to the thirteen views of a card row layout, with no model variables and
 * no bound expressions, so the binding's work is only view lookup. Instances come from inflate,
 * which goes through DataBindingUtil with R.layout.product_inactive, or from bind, which first
 * checks the root view's tag. Callers then fill the public view fields themselves.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class CardItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Every view except the root is found by ID; the numbers are slots in the bindings array
     * returned by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.right_icon, 2);
        sViewsWithIds.put(R.id.left_icon, 3);
        sViewsWithIds.put(R.id.content_layout_2, 4);
        sViewsWithIds.put(R.id.title_text_3, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.actions_layout, 8);
        sViewsWithIds.put(R.id.logo_image, 9);
        sViewsWithIds.put(R.id.status_text, 10);
        sViewsWithIds.put(R.id.currency_text, 11);
        sViewsWithIds.put(R.id.amount_text, 12);
        sViewsWithIds.put(R.id.divider_4, 13);
    }

    public final LinearLayout actionsLayout;
    public final TextView amountText;
    public final CardView cardView;
    public final RelativeLayout contentLayout;
    public final TextView currencyText;
    public final TextView dateText;
    public final View divider;
    public final ImageView leftIcon;
    public final ImageView logoImage;
    public final ImageView rightIcon;
    private final RelativeLayout mboundView0;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Only bit 0x1 is used, set by invalidateAll. No view depends on it, so it only tells
     * hasPendingBindings whether a pass is still due.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: index 0 is the root RelativeLayout and 1 to 13 follow the sViewsWithIds
        // map, for example slot 12 is amountText.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actionsLayout = (LinearLayout) bindings[8];
        this.amountText = (TextView) bindings[12];
        this.cardView = (CardView) bindings[1];
        this.contentLayout = (RelativeLayout) bindings[4];
        this.currencyText = (TextView) bindings[11];
        this.dateText = (TextView) bindings[7];
        this.divider = (View) bindings[13];
        this.leftIcon = (ImageView) bindings[3];
        this.logoImage = (ImageView) bindings[9];
        this.rightIcon = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views keep whatever tag the layout gives them.
        this.mboundView0.setTag(null);
        this.statusText = (TextView) bindings[10];
        this.subtitleText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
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
        // Clears the pending flag so hasPendingBindings turns false; there are no expressions to
        // apply.
        synchronized (this) {
            long dirtyFlags = 0;
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public static CardItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup root,
                                          boolean attachToRoot) {
		// Uses the default binding component, then delegates to the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup root,
                                          boolean attachToRoot,
                                          DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another type
        // for R.layout.product_inactive.
        return (CardItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_inactive,
                root, attachToRoot, bindingComponent);
    }
    public static CardItemBinding bind(final View view,
                                       DataBindingComponent bindingComponent) {
        // The root tag must equal NativeBridge.getString(8213). Otherwise, even for a null tag, a
        // RuntimeException is thrown with the actual tag appended to its message.
        if (!NativeBridge.getString(8213).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8214) + view.getTag());
        }
        return new CardItemBinding(bindingComponent, view);
    }

}
