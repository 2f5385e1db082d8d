/*
 * Binds a list screen made of a header include, a swipe-to-refresh container around a recycler, an
 * empty-state panel, a message and an action button. Most views come out of the 7-slot array that
 * mapBindings fills from the static tables. One text view is looked up directly with findViewById
 * instead. As in the other bindings, a lock-guarded dirty mask (bit 1 for a header change, bit 2
 * for a full invalidation) drives executeBindings, which forwards the pass to the header.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.swipe.SwipeableRecyclerView;

import app.strings.NativeBridge;

public class SwipeListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button actionButton;
    public final RelativeLayout emptyState;
    public final ToolbarContainerBinding header;
    public final TextView listHeader;
    private long mDirtyFlags;
    public final TextView messageText;
    public final SwipeableRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout rootLayout;

    static {
        // Seven slots: 0 is the root, 1 the header include, and 2 to 6 the id-mapped views below.
        sIncludes = new IncludedLayouts(7);
        // The header include sits in the root and is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5349)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 become emptyState, refreshLayout, recyclerView, actionButton and
        // messageText; the constructor's casts rely on this order.
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.sepa_list_refresh, 3);
        sViewsWithIds.put(R.id.sepa_list_recycler, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.sepa_list_message, 6);
    }

    public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the header at index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.header = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.header);
        this.actionButton = (Button) bindings[5];
        this.messageText = (TextView) bindings[6];
        // This view is not in the slot table. It is looked up by id under the root, so the field
        // is null if no view with that id exists there.
        this.listHeader = (TextView) root.findViewById(com.talvenia.selravio.R.id.list_header);
        this.emptyState = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once the slots are read; setRootTag then attaches this
        // binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (SwipeableRecyclerView) bindings[4];
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static SwipeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the expected string, null included, throws with the tag in the
        // message.
        if (NativeBridge.getString(5350).equals(view.getTag())) {
            return new SwipeListBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.getString(5351) + view.getTag());
    }

    /**
     * A whole-object change (fieldId 0) on the header sets bit 1; other ids return false.
     */
    private boolean onHeaderChanged(ToolbarContainerBinding HeaderChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so bits set while the header
            // binds are kept.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits take priority; with none set, the header's pending state is returned.
        if (!this.header.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit, and assigning it overwrites any earlier header bit.
            this.mDirtyFlags = 2;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
