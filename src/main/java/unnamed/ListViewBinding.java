/*
 * Binds a layout whose FrameLayout root holds a ListView and a title TextView, and exposes both as
 * fields. No fields are observed and no values are set, so the class only records whether a rebind
 * is pending: invalidateAll sets the flag at the end of construction, and executeBindings clears
 * it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ListViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        // Null because this layout includes no other layouts.
        includedLayouts = null;
        // view id -> position in the bindings array
        viewIdToIndex = new SparseIntArray();
        // The view with id expandable_list fills slot 1 and is cast to ListView in the
        // constructor.
        viewIdToIndex.put(R.id.expandable_list, 1);
        viewIdToIndex.put(R.id.title_text_8, 2);
    }

    public final TextView titleText;
    public final ListView listView;
    private final FrameLayout rootLayout;
    private long pendingFlags = -1L;

    public ListViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        this.titleText = (TextView) bindings[2];
        this.listView = (ListView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag string once mapping has read it; setRootTag then ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListViewBinding bind(View view, DataBindingComponent component) {
        // Throws for any other tag, including null, and appends the tag it found.
        if (!NativeBridge.getString(5836).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5837) + view.getTag());
        }
        return new ListViewBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the initial -1.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass.
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Read and reset in one lock, so a later invalidateAll sets the flag again rather than
            // being lost.
            pendingFlags = 0;
        }
    }

}
