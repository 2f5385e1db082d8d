/*
 * Maps a RelativeLayout to an included LabelBinding and a Toolbar found by id, and passes
 * invalidation, pending checks and binding passes down to that label binding. A label change
 * reported for all fields sets bit 0x1 of dirtyFlags and invalidateAll sets 0x2. executeBindings
 * zeroes both and then runs the child.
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
public class ToolbarPanelBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    public final LabelBinding toolbarBinding;
    private final RelativeLayout root;
    public final Toolbar toolbar;
    /**
     * Starts at -1 so every bit reads as pending; the constructor's invalidateAll replaces that
     * with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = new IncludedLayouts(3);
        // The root in slot 0 holds one include, found by the NativeBridge.lookup(10934) tag and
        // bound to label_binding in slot 1; viewIdMap puts the toolbar in slot 2.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(10934)},
                new int[]{1},
                new int[]{R.layout.label_binding});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
    }

    public ToolbarPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, the id 0 that onFieldChange routes to
        // onToolbarChanged.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.toolbarBinding = (LabelBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.root = (RelativeLayout) bindings[0];
        // Cleared only after mapBindings has read the root's tag; setRootTag then stores this
        // binding on it.
        this.root.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child here means a full pass on this binding also rebinds everything in
        // the label binding; requestRebind then schedules executeBindings.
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
    public static ToolbarPanelBinding bind(@NonNull android.view.View superRoot,
                                           @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag equals the NativeBridge.lookup(10935) string; a null tag
        // fails too and shows as null in the message.
        if (!NativeBridge.lookup(10935).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(10936)+ superRoot.getTag());
        }
        return new ToolbarPanelBinding(bindingComponent, superRoot);
    }
}
