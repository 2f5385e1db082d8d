/*
 * Binds a scrolling voucher screen: a NestedScrollView root holding three VoucherView instances
 * and one view of a separate voucher type, all exposed as fields. There are no variables or
 * observed fields. invalidateAll sets the one dirty bit and requests a rebind, and executeBindings
 * only clears it again.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.R;

import app.strings.NativeBridge;

public class VoucherListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids map to slots 1 to 4 in the order listed; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.amazon_container, 3);
        sViewsWithIds.put(R.id.gutscheine_container, 4);
    }
    // views
    public final com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherAmazonView amazonVoucher;
    public final com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherView voucherThree;
    private final android.support.v4.widget.NestedScrollView rootScroll;
    public final com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherView voucherOne;
    public final com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherView voucherTwo;
    private long mDirtyFlags = -1;

    public VoucherListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootScroll = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Each cast follows the slot table, so voucherOne is slot 1, voucherTwo slot 2 and
        // voucherThree slot 4. The layout must have views of these types at those ids, or
        // construction throws ClassCastException.
        this.amazonVoucher = (com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherAmazonView) bindings[3];
        this.voucherThree = (com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherView) bindings[4];
        this.voucherOne = (com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherView) bindings[1];
        this.voucherTwo = (com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherView) bindings[2];
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field has been assigned.
        invalidateAll();
    }

    public static VoucherListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view's tag must match this layout
        if (!NativeBridge.getString(8492).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8493) + view.getTag());
        }
        return new VoucherListBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

}
