/*
 * Binds a RelativeLayout holding an included LabelBinding and a Toolbar, and forwards
 * invalidation, pending checks and binding passes to the included binding. Bit 0x1 of dirtyFlags
 * records a change reported by the label binding and 0x2 a full invalidation. Beyond the mapped
 * views, the constructor also looks up a title TextView and the toolbar id again with
 * findViewById.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

@SuppressWarnings("unchecked")
public class ToolbarContainerBinding extends ViewDataBinding {
    /**
     * Found with findViewById after mapping, so it is null when no view with the title_text id
     * sits under the root.
     */
    public final android.widget.TextView titleText;
    /**
     * Assigned the same object as toolbar rather than looked up on its own.
     */
    public final android.support.v7.widget.Toolbar toolbarLayout;
    /** The card screens' header toolbar (the same view as toolbar, looked up by its id). */
    public final Toolbar actionButton;
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    public final LabelBinding toolbarBinding;
    private final RelativeLayout root;
    public final Toolbar toolbar;
    private long dirtyFlags = -1;

    static {
        includedLayouts = new IncludedLayouts(3);
        // Slot 0, the root, holds one include, matched by the NativeBridge.lookup(10843) tag and
        // bound to label_binding in slot 1; the toolbar takes slot 2 through viewIdMap, giving the
        // array size 3.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(10843)},
                new int[]{1},
                new int[]{R.layout.label_binding});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the label binding, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.toolbarBinding = (LabelBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.titleText = (android.widget.TextView) root.findViewById(R.id.title_text);
        this.toolbarLayout = toolbar;
        this.actionButton = (Toolbar) root.findViewById(R.id.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit with 0x2, then invalidates the child before
            // scheduling a rebind.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(LabelBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the label's fields sets 0x1; other field ids are ignored and
            // return false.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ToolbarContainerBinding bind(@NonNull android.view.View superRoot,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!NativeBridge.lookup(10844).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(10845)+ superRoot.getTag());
        }
        return new ToolbarContainerBinding(bindingComponent, superRoot);
    }
}
