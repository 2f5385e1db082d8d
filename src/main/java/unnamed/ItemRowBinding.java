/*
 * Binds a two-view layout, a RelativeLayout root and one TextView, with no variables, includes or
 * observed fields. The constructor maps a 2-slot array and calls invalidateAll. After that, the
 * flag methods only track whether a bind is still due, since executeBindings sets no view values.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ItemRowBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps the resource id below to slot 1, which is read as titleText.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    /**
     * Non-zero means a bind is due; both the starting -1 and the 1 set by invalidateAll count.
     */
    private long pendingFlags = -1;

    static {
        viewIds.put(2131756122, 1);
    }

    public ItemRowBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable field slots, so onFieldChange never has a field to route.
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public static ItemRowBinding bind(View view, DataBindingComponent component) {
        // Only a root carrying the expected tag is accepted; otherwise the exception message
        // includes the actual tag.
        if (!NativeBridge.getString(7507).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(7508) + view.getTag());
        }
        return new ItemRowBinding(component, view);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (ItemRowBinding.this) {
            // Clears the flags under the lock; no views are updated afterwards.
            flags = ItemRowBinding.this.pendingFlags;
            ItemRowBinding.this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (ItemRowBinding.this) {
            return (ItemRowBinding.this.pendingFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (ItemRowBinding.this) {
            ItemRowBinding.this.pendingFlags = 1;
        }
        ItemRowBinding.this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
