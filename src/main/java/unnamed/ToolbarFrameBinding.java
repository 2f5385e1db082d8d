/*
 * Binds a RelativeLayout holding an included LabelBinding and a Toolbar found by id, forwarding
 * invalidation, pending checks and binding passes to the label binding. dirtyFlags uses 0x1 for a
 * change the label reports and 0x2 for a full invalidation, and executeBindings clears both before
 * running the child.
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
public class ToolbarFrameBinding extends ViewDataBinding {
    /**
     * Not looked up on its own: the constructor points it at the same Toolbar object as toolbar.
     */
    public final android.support.v7.widget.Toolbar closeButton;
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
        // The include named by the NativeBridge.lookup(10846) string maps to slot 1 with
        // label_binding, and the toolbar id maps to slot 2, so with the root in slot 0 mapBindings
        // needs size 3.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(10846)},
                new int[]{1},
                new int[]{R.layout.label_binding});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
    }

    public ToolbarFrameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.toolbarBinding = (LabelBinding) bindings[1];
        // Registering the child right after reading it attaches it to this binding before
        // invalidateAll below reaches it.
        setContainedBinding(this.toolbarBinding);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.closeButton = toolbar;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reached only when this binding's flags are zero; the child is asked outside the lock.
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
            // Zeroing under the lock keeps a bit set while the child runs for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ToolbarFrameBinding bind(@NonNull android.view.View superRoot,
                                           @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag throws, with the found tag appended to the message.
        if (!NativeBridge.lookup(10847).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(10848)+ superRoot.getTag());
        }
        return new ToolbarFrameBinding(bindingComponent, superRoot);
    }
}
