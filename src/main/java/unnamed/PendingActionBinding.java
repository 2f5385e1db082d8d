/*
 * Displays a CardOptionsPresenter.CardViewState beside an included toolbar. setViewState stores
 * the state, sets bit 2 and requests a rebind. executeBindings reads the state's customer address,
 * message and show-address flag, writing the address into amountText and the message into
 * secondaryButton's label, and hiding primaryButton while the flag is true. pendingFlags is
 * guarded by the instance lock, with bit 1 for toolbar include changes and bit 4 for a full
 * invalidation, and every pass finishes by running the include's pending bindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class PendingActionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;


    private long pendingFlags = -1L;
    public final ToolbarContainerBinding includedBinding;
    public final TextView amountText;
    public final TextView labelText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView statusText;
    public final TextView subtitleText;
    private final RelativeLayout rootLayout;
    private CardOptionsPresenter.CardViewState viewState;

    static {
        // Eight slots: 0 to 3 hold tagged views, 4 the toolbar include binding, and 5 to 7 views
        // found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(4036)}, new int[]{4}, new int[]{R.layout.toolbar_container});
        sparseViewIds = new SparseIntArray();
        // These ids fill slots 5 to 7, which the constructor reads back by index.
        sparseViewIds.put(R.id.toolbar__backContainer, 5);
        sparseViewIds.put(R.id.pending_action__label_text, 6);
        sparseViewIds.put(R.id.pending_action__status_text, 7);
    }


    public PendingActionBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable field, the toolbar include, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds);
        this.includedBinding = (ToolbarContainerBinding) bindings[4];
        setContainedBinding(this.includedBinding);
        this.amountText = (TextView) bindings[1];
        // The tagged slots 0 to 3 have their binding markers cleared.
        this.amountText.setTag(null);
        this.labelText = (TextView) bindings[6];
        this.primaryButton = (Button) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[2];
        this.secondaryButton.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.subtitleText = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
        // Own bits are checked under the lock before asking the include.
        if (pendingFlags != 0) {
            return true;
        }
      }
        return includedBinding.hasPendingBindings();
    }


    public static PendingActionBinding inflate(View inflated, DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.lookup(4037).equals(inflated.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(4038) + inflated.getTag());
        }
        return new PendingActionBinding(dataBindingComponent, inflated);
    }


    @Override
    public void invalidateAll() {
      synchronized(this) {
            // A full invalidation replaces any partial bits with bit 4, which the bind mask 6
            // covers.
            pendingFlags = 4L;
      }
        includedBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 8 selects the view state; other ids return false.
        if (8 == variableId) {
            setViewState((CardOptionsPresenter.CardViewState) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }


    private boolean onIncludedChanged(ToolbarContainerBinding binding, int fieldId) {
        // Only the catch-all property id 0 from the toolbar marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
      synchronized(this) {
            pendingFlags |= 1L;
      }
        return true;
    }


    public void setViewState(CardOptionsPresenter.CardViewState viewState) {
        // The state object is not registered for observation, so changes inside it appear only
        // after another setViewState call.
        this.viewState = viewState;
      synchronized(this) {
            pendingFlags |= 2L;
      }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
      synchronized(this) {
            // Copied and cleared under the lock so that a setViewState during the pass is kept for
            // the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
      }
        String cstProductViewStateAmount = null;
        int cstProductViewStatePrimaryButtonBooleanViewGONEViewVISIBLE = 0;
        // A local copy keeps one state object for the whole pass.
        CardOptionsPresenter.CardViewState cstProductViewState = viewState;
        String cstProductViewStateSecondaryButtonText = null;
        boolean cstProductViewStatePrimaryButtonBoolean = false;

        // Mask 6 is bit 2 (new state) or bit 4 (full invalidation); a toolbar-only change (flags
        // 1) skips these views.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null state, the address and message stay null and the flag stays false,
                // so both texts are cleared and the primary button is shown.
                if (cstProductViewState != null) {
                    cstProductViewStateAmount = cstProductViewState.getCustomerAddress();
                    cstProductViewStateSecondaryButtonText = cstProductViewState.getMessage();
                    cstProductViewStatePrimaryButtonBoolean = cstProductViewState.isShowAddress();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(cstProductViewStatePrimaryButtonBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // the primary button is hidden while the flag is set
                cstProductViewStatePrimaryButtonBooleanViewGONEViewVISIBLE = cstProductViewStatePrimaryButtonBoolean ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The customer address goes into amountText and the state's message becomes the
            // secondary button's label.
            TextViewBindingAdapter.setText(this.amountText, cstProductViewStateAmount);
            this.primaryButton.setVisibility(cstProductViewStatePrimaryButtonBooleanViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.secondaryButton, cstProductViewStateSecondaryButtonText);
        }
        // The toolbar include is bound on every pass, whatever this binding's own bits are.
        executeBindingsOn(includedBinding);
    }
}
