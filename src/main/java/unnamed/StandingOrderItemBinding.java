/*
 * Binds one standing-order list item and fills two of its text views from a SepaStandingOrder. The
 * remote name is shown as given, and the remote IBAN is passed through TextFormatUtils.format with
 * 4 first. The item can be created with the inflate methods or from an existing view with bind.
 * Setting the order raises dirty bit 0x1 and invalidateAll raises 0x2. executeBindings takes and
 * clears the flags and, if either bit was set, reads both values and writes them out; the other
 * views are only exposed as fields for callers to fill.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.R;

import app.strings.NativeBridge;

public class StandingOrderItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 11. Slots 1 and 2 are not in this table and are found through
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.reference_text, 5);
        sViewsWithIds.put(R.id.date_text, 6);
        sViewsWithIds.put(R.id.details_layout, 7);
        sViewsWithIds.put(R.id.frequency_text, 8);
        sViewsWithIds.put(R.id.next_date_text, 9);
        sViewsWithIds.put(R.id.icon_image, 10);
        sViewsWithIds.put(R.id.status_text, 11);
    }
    // views
    public final android.widget.TextView amountText;
    public final android.widget.TextView dateText;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView statusText;
    public final android.widget.TextView referenceText;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout detailsLayout;
    public final android.widget.TextView frequencyText;
    public final android.widget.TextView remoteIbanText;
    public final android.widget.TextView remoteNameText;
    public final android.widget.TextView nextDateText;
    public final android.widget.ImageView iconImage;
    // variables
    private com.talvenia.selravio.data.models.standingorders.SepaStandingOrder standingOrder;
    private long mDirtyFlags = -1;

    public StandingOrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.amountText = (android.widget.TextView) bindings[4];
        this.dateText = (android.widget.TextView) bindings[6];
        this.cardView = (android.support.v7.widget.CardView) bindings[3];
        this.statusText = (android.widget.TextView) bindings[11];
        this.referenceText = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags of the root and of the two tag-found text views are cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
        this.detailsLayout = (android.widget.RelativeLayout) bindings[7];
        this.frequencyText = (android.widget.TextView) bindings[8];
        this.remoteIbanText = (android.widget.TextView) bindings[2];
        this.remoteIbanText.setTag(null);
        this.remoteNameText = (android.widget.TextView) bindings[1];
        this.remoteNameText.setTag(null);
        this.nextDateText = (android.widget.TextView) bindings[9];
        this.iconImage = (android.widget.ImageView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public static StandingOrderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StandingOrderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates standing_order_item through DataBindingUtil, which builds this binding for the
        // inflated root.
        return android.databinding.DataBindingUtil.<StandingOrderItemBinding>inflate(inflater, R.layout.standing_order_item, root, attachToRoot, bindingComponent);
    }

    public static StandingOrderItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view's tag must match this layout
        if (!NativeBridge.getString(8737).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8738) + view.getTag());
        }
        return new StandingOrderItemBinding(bindingComponent, view);
    }

    public void setStandingOrder(com.talvenia.selravio.data.models.standingorders.SepaStandingOrder StandingOrder) {
        this.standingOrder = StandingOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 15 is the same id that setVariable accepts for the standing order.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String standingOrderRemoteName = null;
        java.lang.String standingOrderRemoteIban = null;
        com.talvenia.selravio.data.models.standingorders.SepaStandingOrder standingOrder = this.standingOrder;
        // Holds the formatted IBAN that is shown; the raw IBAN is kept in a separate local.
        java.lang.String remoteIbanStandingOrderRemoteIban = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (standingOrder != null) {
                // read standingOrder.remoteName
                standingOrderRemoteName = standingOrder.getRemoteName();
                // read standingOrder.remoteIban
                standingOrderRemoteIban = standingOrder.getRemoteIban();
            }
            // Runs whenever the mask matches, even when standingOrder is null; in that case the
            // IBAN passed in is null.
            remoteIbanStandingOrderRemoteIban = TextFormatUtils.format(standingOrderRemoteIban, 4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set in the same pass. For example, if the order is set before the
            // first pass runs, the flags are 0x2 | 0x1 = 0x3, and a single pass writes both views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remoteIbanText, remoteIbanStandingOrderRemoteIban);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remoteNameText, standingOrderRemoteName);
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
            mDirtyFlags = 0x2L;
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
        // Any other id leaves the order unchanged and returns false.
        if (15 == variableId) {
            setStandingOrder((com.talvenia.selravio.data.models.standingorders.SepaStandingOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
