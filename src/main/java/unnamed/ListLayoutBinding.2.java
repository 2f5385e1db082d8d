/*
 * Binds a screen that holds one included header and a list view. mapBindings puts the root at slot
 * 0, the header at slot 1 and the list at slot 2, and the constructor casts those slots into
 * fields. A dirty mask under this object's lock records header changes (bit 1) and full
 * invalidations (bit 2). executeBindings clears the mask and forwards the pass to the header.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class ListLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ToolbarContainerBinding header;
    public final ListView listView;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include nested in the root (slot 0) is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5220)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // The only id-mapped view goes to slot 2, which the constructor reads as listView.
        sViewsWithIds.put(2131755597, 2);
    }

    public ListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0, which is the header.
        super(bindingComponent, root, 1);
        // Every bit stays set until invalidateAll at the end resets the mask to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.header);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.listView = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ListLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the expected string, null included, and puts the tag
        // in the exception message.
        if (NativeBridge.getString(5221).equals(view.getTag())) {
            return new ListLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.getString(5222) + view.getTag());
    }

    /**
     * Only fieldId 0 counts as a header change; it sets bit 1 and returns true.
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
            // The mask is reset inside the lock so that concurrent changes land in the next pass.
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
        // With no own bits set, the result depends only on the header.
        if (!this.header.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit and then invalidates the header.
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
