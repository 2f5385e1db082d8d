/*
 * Binding for a root RelativeLayout that holds an included toolbar container and a content
 * LinearLayout. The constructor fills a three-slot array, with the root in slot 0, the toolbar
 * binding in slot 1 and the content view, found by id, in slot 2. It then clears the root's tag.
 * Dirty bits kept under the object's lock drive rebinding, which here only passes work on to the
 * toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class ContainerIncludeBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(3);
        // Slot 0 hosts the include, and the include's binding is stored at slot 1.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(5455)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.empty_layout, 2);
    }

    public final ToolbarContainerBinding includedBinding;
    public final LinearLayout contentLayout;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ContainerIncludeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A length of 3 covers slots 0 to 2. The content view found through viewIdMap lands in
        // slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.includedBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerIncludeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag does not equal the expected NativeBridge string, and this
        // includes a view with no tag at all.
        if (NativeBridge.lookup(5456).equals(view.getTag())) {
            return new ContainerIncludeBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.lookup(5457) + view.getTag());
    }

    private boolean onIncludedBindingChanged(ToolbarContainerBinding toolbarContainerBinding, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty. Any other id returns false
        // and leaves the bits unchanged.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks the toolbar, so pending
        // work in the child also counts.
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
            this.dirtyFlags = 2;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedBindingChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

}
