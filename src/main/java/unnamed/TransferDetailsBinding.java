/*
 * Binds a LinearLayout root that includes a toolbar container and holds a content LinearLayout,
 * five TextViews and a Button. Construction maps nine slots, hooks the toolbar's child binding
 * into this one, tags the root and queues the first pass with invalidateAll. Only the toolbar is
 * observed: its change sets bit 1, and invalidateAll sets bit 2. executeBindings clears those bits
 * and then runs the toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TransferDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final TextView detailLabel1;
    public final TextView detailLabel2;
    public final TextView detailLabel3;
    public final TextView detailLabel4;
    private final LinearLayout rootLayout;
    public final TextView titleLabel;
    public final ToolbarContainerBinding toolbarBinding;
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5384)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        (sViewsWithIds = new SparseIntArray()).put(R.id.show_pay_pin_digits, 2);
        TransferDetailsBinding.sViewsWithIds.put(R.id.detailLabel1, 3);
        TransferDetailsBinding.sViewsWithIds.put(R.id.detailLabel2, 4);
        TransferDetailsBinding.sViewsWithIds.put(R.id.detailLabel3, 5);
        TransferDetailsBinding.sViewsWithIds.put(R.id.detailLabel4, 6);
        TransferDetailsBinding.sViewsWithIds.put(R.id.transactionTitleLabel, 7);
        TransferDetailsBinding.sViewsWithIds.put(R.id.transactionActionButton, 8);
    }

    public TransferDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, TransferDetailsBinding.sIncludes, TransferDetailsBinding.sViewsWithIds);
        this.toolbarBinding = (ToolbarContainerBinding) mapBindings[1];
        // Registering right after assignment routes the toolbar's own rebind requests through this
        // binding.
        this.setContainedBinding(this.toolbarBinding);
        this.actionButton = (Button) mapBindings[8];
        this.titleLabel = (TextView) mapBindings[7];
        this.rootLayout = (LinearLayout) mapBindings[0];
        // Clears the root's plain tag so that setRootTag below can attach this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.detailLabel1 = (TextView) mapBindings[3];
        this.detailLabel2 = (TextView) mapBindings[4];
        this.detailLabel3 = (TextView) mapBindings[5];
        this.detailLabel4 = (TextView) mapBindings[6];
        this.contentLayout = (LinearLayout) mapBindings[2];
        this.setRootTag(root);
        // This stays last because invalidateAll calls into toolbarBinding, which must be assigned
        // first.
        this.invalidateAll();
    }

    public static TransferDetailsBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The view's tag must equal the string NativeBridge returns for this id; otherwise the
        // exception reports the tag it found.
        if (!NativeBridge.getString(5385).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5386) + view.getTag());
        }
        return new TransferDetailsBinding(dataBindingComponent, view);
    }

    private boolean onToolbarChanged(final ToolbarContainerBinding toolbarContainerBinding, final int n) {
        boolean b = false;
        // Only fieldId 0 marks bit 1 and returns true, which lets the library schedule a rebind.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // The flags are taken and reset inside the lock that onToolbarChanged uses, so a bit
            // set later is kept for the next pass.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, so -1 from the constructor becomes exactly 2.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                // Unknown local ids fall here and trigger no rebind.
                return false;
            case 0:
                return this.onToolbarChanged((ToolbarContainerBinding) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
