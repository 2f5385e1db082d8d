/*
 * Binds a layout whose root relative layout holds an included toolbar container, a scroll view, a
 * title text view and a body text view, and exposes them as typed fields. The constructor maps the
 * tree once into five slots, registers the header binding as a child and marks everything dirty.
 * Invalidation, the pending check and the binding pass all forward to the header binding. No view
 * here receives a value from executeBindings, which only clears the flags and runs the header's
 * pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ScrollTextBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0, the root, contains one included toolbar container, which goes into
        // slot 1 under the tag given by the lookup.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {NativeBridge.lookup( 3971)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        // Slots 2 to 4 are found by resource id as mapBindings walks the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.support.design.R.id.scrollView, 2);
        sViewsWithIds.put(android.support.design.R.id.title, 3);
        sViewsWithIds.put(android.support.design.R.id.text, 4);
    }
    // views
    public final android.widget.ScrollView scrollView;
    public final ToolbarContainerBinding headerBinding;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView bodyView;
    public final android.widget.TextView titleView;
    // status bit flags
    private long dirtyFlags = -1;

    public ScrollTextBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There is one observed local field: the header binding, as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headerBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag only served to locate it during mapping, so it is cleared once the root
        // is stored.
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.bodyView = (android.widget.TextView) bindings[4];
        this.titleView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The whole-layout bit replaces the initial all-ones flags and schedules the first pass.
        invalidateAll();
    }

    public static ScrollTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal the expected layout tag; otherwise the exception message
        // includes the actual tag.
        if (!NativeBridge.lookup( 3972).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookup( 3973) + view.getTag());
        }
        return new ScrollTextBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole layout dirty; bit 0x1 comes only from header changes.
                dirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        // Pending if this binding holds any bit, or, failing that, if the header still has pending
        // work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderBindingChange((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderBindingChange(ToolbarContainerBinding HeaderBinding, int fieldId) {
        // Only field id 0 counts as a header change; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
