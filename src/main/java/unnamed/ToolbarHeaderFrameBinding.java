/*
 * Binds a layout with two included layouts, a transparent toolbar and a header, plus a frame
 * layout found by id. mapBindings fills a four-slot array. Both included bindings are registered
 * as children, so invalidateAll, hasPendingBindings and executeBindings reach each of them in
 * turn. Each child has its own dirty bit, 0x1 for the toolbar and 0x2 for the header, and 0x4
 * marks a full invalidation.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import app.strings.NativeBridge;

public class ToolbarHeaderFrameBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both includes sit under the root at index 0. The parallel arrays pair each include tag
        // with its slot and layout, so the toolbar goes to slot 1 and the header to slot 2; the
        // three arrays must keep the same length and order.
        includedLayouts.setIncludes(0,
            new String[] {NativeBridge.lookupString(3597), NativeBridge.lookupString(3598)},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_transparent,
            R.layout.header_pfm});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.frameLayout, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final HeaderPfmBinding headerBinding;
    @NonNull
    public final ToolbarTransparentBinding toolbarBinding;
    @NonNull
    private final android.widget.RelativeLayout root;

    // dirty flag
    private  long dirtyFlags = -1;
    public ToolbarHeaderFrameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is the toolbar and id 1 the header, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.headerBinding = (HeaderPfmBinding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.toolbarBinding = (ToolbarTransparentBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 sits above the two per-child bits, so a full invalidation never collides
            // with a child change.
            dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks both the handler and the cast: id 0 goes to the toolbar handler
        // and id 1 to the header handler.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarTransparentBinding) object, fieldId);
            case 1 :
                return onHeaderChanged((HeaderPfmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarTransparentBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as the toolbar handler but sets bit 0x2; only BR._all counts.
     */
    private boolean onHeaderChanged(HeaderPfmBinding Header, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // Rebinds the toolbar and then the header, after the flags have already been cleared.
            executeBindingsOn(toolbarBinding);
            executeBindingsOn(headerBinding);
    }

    public static ToolbarHeaderFrameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry this layout's binding tag
        if (!NativeBridge.lookupString(3599).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(3600) + view.getTag());
        }
        return new ToolbarHeaderFrameBinding(bindingComponent, view);
    }
}
