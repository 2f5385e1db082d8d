/*
 * Binds a RelativeLayout-rooted layout holding a SwipeRefreshLayout, a RecyclerView and an
 * empty-state TextView, and exposes those three as public fields. No fields are observed and no
 * values are bound. pendingFlags only records whether a rebind pass is due: invalidateAll sets it
 * to 1 at the end of construction, and executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class RecyclerRefreshBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        // Null because this layout includes no other layouts.
        includedLayouts = null;
        // view id -> position in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Slots 1 to 3 hold the refresh layout, the recycler and the empty text; the constructor
        // casts them by these indices.
        viewIdToIndex.put(R.id.refresh_layout, 1);
        viewIdToIndex.put(R.id.recycler_view, 2);
        viewIdToIndex.put(R.id.empty_text, 3);
    }

    private final RelativeLayout rootLayout;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private long pendingFlags = -1L;

    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, with the root at index 0 and the three mapped views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag string after mapping; setRootTag below then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Runs last, after every field is set.
        invalidateAll();
    }

    public static RecyclerRefreshBinding bind(View view, DataBindingComponent component) {
        // Rejects a view whose tag does not equal the expected layout tag, a null tag included,
        // and names the tag that was found.
        if (!NativeBridge.getString(5868).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5869) + view.getTag());
        }
        return new RecyclerRefreshBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the -1 set at field initialisation.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs after construction.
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
        // Always false, matching the zero observed fields passed to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Copied and cleared under the lock used by invalidateAll, so the two never
            // interleave.
            pendingFlags = 0;
        }
    }

}
