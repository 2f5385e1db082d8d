/*
 * Binds a list screen layout whose root includes toolbar_search as a ToolbarFrameBinding at slot
 * 1, with a RecyclerView, a back button and a title found by id. The include is the only observed
 * field (local id 0): its changes set dirty bit 1, and invalidateAll sets bit 2 and invalidates it
 * as well. executeBindings clears the flags and re-executes the include, since no variables are
 * bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding for a list screen with a toolbar frame include at the root.
 */
public class ActivityTransactionsBinding extends ViewDataBinding {
    /**
     * Same object as includedBinding, copied from it at the end of the constructor; both names
     * reach one child binding.
     */
    public final ToolbarFrameBinding toolbarLayout;

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Five slots: root 0, include 1, mapped views 2 to 4.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(4207)}, new int[]{1}, new int[]{R.layout.toolbar_search});
        viewIdMap = new SparseIntArray();
        // Slot order: recycler 2, back_button 3 (exposed as closeButton), title_view_5 4. The
        // constructor casts these exact slots.
        viewIdMap.put(R.id.recycler_view, 2);
        viewIdMap.put(R.id.back_button, 3);
        viewIdMap.put(R.id.title_view_5, 4);
    }

    public final ToolbarFrameBinding includedBinding;
    public final ImageButton closeButton;
    private final RelativeLayout rootLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    public ActivityTransactionsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included binding at id 0.
        super(bindingComponent, root, 1);
        // The slot count 5 must equal the IncludedLayouts size built in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.includedBinding = (ToolbarFrameBinding) bindings[1];
        setContainedBinding(this.includedBinding);
        this.closeButton = (ImageButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the lookup tag once mapping is done.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[2];
        // Must stay after includedBinding's assignment, since it reads that final field.
        this.toolbarLayout = includedBinding;
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTransactionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Tags other than this layout's, including null, throw.
        if (NativeBridge.lookup(4208).equals(view.getTag())) {
            return new ActivityTransactionsBinding(bindingComponent, view);
        }
        // The message is the NativeBridge string 4209 followed by the tag.
        throw new RuntimeException(NativeBridge.lookup(4209) + view.getTag());
    }

    /**
     * Field id 0 sets bit 1; other field ids are ignored.
     */
    private boolean onIncludedBindingChanged(ToolbarFrameBinding toolbarFrameBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and zeroed under the lock; only the include is executed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // True when own bits are set or the include has pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit above bit 1.
            this.dirtyFlags = 2;
        }
        // The include is invalidated too, so its views rebind in the requested pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedBindingChanged((ToolbarFrameBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id is accepted.
        return true;
    }

}
