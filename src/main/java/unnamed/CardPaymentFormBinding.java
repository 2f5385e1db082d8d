/*
 * Binds a layout with an included toolbar_container header, title, EditTextCVCCodeO2 input, logo,
 * hint, error text and SecurityKeyboardView, and exposes each one as a field. The constructor maps
 * an 8-slot array, adopts the header as a child binding and calls invalidateAll. A change in the
 * header's field 0 sets bit 1 of pendingFlags through onFieldChange. executeBindings clears the
 * flags under the instance lock and forwards rebinding to the header.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.keyboard.SecurityKeyboardView;
import com.talvenia.selravio.views.customviews.edittext.EditTextCVCCodeO2;

import app.strings.NativeBridge;

public class CardPaymentFormBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = new IncludedLayouts(8);
        // The include sits in slot 0, the root, and its single tag maps it to slot 1, which is
        // cast to paymentHeader.
        includes.setIncludes(0, new String[]{NativeBridge.getString(7529)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        // Slots 2 to 7 hold views found by id, and the constructor reads each one back by these
        // numbers.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.error_text, 2);
        viewIds.put(R.id.hint, 3);
        viewIds.put(R.id.cvc_edittext, 4);
        viewIds.put(R.id.title_text, 5);
        viewIds.put(R.id.logo_image, 6);
        viewIds.put(R.id.keyboard, 7);
    }

    public final EditTextCVCCodeO2 cvcInput;
    public final TextView errorText;
    public final TextView hintText;
    public final ImageView logoImage;
    public final ToolbarContainerBinding paymentHeader;
    public final SecurityKeyboardView keyboard;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    /**
     * Bit 1 marks a header change and invalidateAll sets 2; starting at -1 sets every bit.
     */
    private long pendingFlags = -1;

    public CardPaymentFormBinding(DataBindingComponent bindingComponent, View view) {
        // One observable field slot, for the header, matching the single case in onFieldChange.
        super(bindingComponent, view, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds);
        paymentHeader = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.paymentHeader);
        titleText = (TextView) bindings[5];
        cvcInput = (EditTextCVCCodeO2) bindings[4];
        logoImage = (ImageView) bindings[6];
        hintText = (TextView) bindings[3];
        errorText = (TextView) bindings[2];
        keyboard = (SecurityKeyboardView) bindings[7];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static CardPaymentFormBinding bind(View view, DataBindingComponent component) {
        // Unless the root carries the expected tag this throws, with the actual tag appended; a
        // null tag also throws.
        if (!NativeBridge.getString(7530).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(7531) + view.getTag());
        }
        return new CardPaymentFormBinding(component, view);
    }

    private boolean onHeaderChanged(ToolbarContainerBinding object, int fieldId) {
        // Only field id 0 of the header sets bit 1 and reports a change; any other id returns
        // false.
        switch (fieldId) {
            case 0:
                synchronized (CardPaymentFormBinding.this) {
                    CardPaymentFormBinding.this.pendingFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reads and clears the flags together, so bits set during binding survive to the next
        // pass.
        synchronized (CardPaymentFormBinding.this) {
            flags = CardPaymentFormBinding.this.pendingFlags;
            CardPaymentFormBinding.this.pendingFlags = 0;
        }
        // The header is rebound whichever bits were set.
        ViewDataBinding.executeBindingsOn(CardPaymentFormBinding.this.paymentHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (CardPaymentFormBinding.this) {
            if (CardPaymentFormBinding.this.pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts; it is checked after the lock is released.
        if (CardPaymentFormBinding.this.paymentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (CardPaymentFormBinding.this) {
            // Assigning 2 replaces any header bit set earlier; the header is invalidated
            // separately below.
            CardPaymentFormBinding.this.pendingFlags = 2;
        }
        CardPaymentFormBinding.this.paymentHeader.invalidateAll();
        CardPaymentFormBinding.this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
