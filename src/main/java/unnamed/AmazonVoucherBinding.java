/*
 * Binds nothing beyond the root view: construction stores the binding on the root and requests one
 * rebind, and that rebind's executeBindings only resets the single dirty bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of the layout amazon_voucher (one of DataBinderMapper's cases). Nothing but the mapper uses it,
 * so it maps no views and binds no variables.
 */
public class AmazonVoucherBinding extends ViewDataBinding {

    /**
     * All bits are set initially; invalidateAll then leaves just 0x1.
     */
    private long mDirtyFlags = -1L;

    public AmazonVoucherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each variable id is rejected, since this layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static AmazonVoucherBinding bind(View view, DataBindingComponent bindingComponent) {
        // Construction goes ahead only for a view tagged amazon_voucher_0; otherwise a
        // RuntimeException reports the tag.
        if (!"layout/amazon_voucher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AmazonVoucherBinding(bindingComponent, view);
    }
}
