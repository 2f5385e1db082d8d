/*
 * Binds an expandable-list screen layout. The constructor walks the inflated view tree once
 * through mapBindings, using the static include table and id map to place each view at an index.
 * It then keeps typed references to the embedded toolbar binding and to the container, icon,
 * title, subtitle and list views. The toolbar binding is registered as a child, so invalidation,
 * pending-binding checks and executeBindings all pass into it. A long of dirty bits tracks pending
 * work: 0x1 marks a toolbar change and 0x2 a full invalidation.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import app.strings.NativeBridge;

public class ExpandableListLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Seven slots: index 0 is the root, 1 the included toolbar, and 2 to 6 the views keyed by
        // id below. This count must match the 7 passed to mapBindings.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0,
            new String[] {NativeBridge.lookupString(3583)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.icon, 3);
        viewIdMap.put(R.id.subtitle, 4);
        viewIdMap.put(R.id.list, 5);
        viewIdMap.put(R.id.title, 6);
    }
    // views
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.ExpandableListView list;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.TextView subtitle;

    // dirty flag
    private  long dirtyFlags = -1;
    public ExpandableListLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the toolbar binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Registering the child is what lets the toolbar be invalidated and rebound together with
        // this layout.
        setContainedBinding(this.toolbarBinding);
        this.container = (android.widget.RelativeLayout) bindings[2];
        this.list = (android.widget.ExpandableListView) bindings[5];
        this.icon = (android.widget.ImageView) bindings[3];
        this.title = (android.widget.TextView) bindings[6];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, before setRootTag stores
        // this binding on the view.
        this.root.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[4];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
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
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts. It sets bit 0x1 and returns true so the base class
     * schedules a rebind; any other field id is ignored.
     */
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // marks a fresh one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            executeBindingsOn(toolbarBinding);
    }

    public static ExpandableListLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry this layout's binding tag
        if (!NativeBridge.lookupString(3584).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(3585) + view.getTag());
        }
        return new ExpandableListLayoutBinding(bindingComponent, view);
    }
}
