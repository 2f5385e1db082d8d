/*
 * Binds a layout whose root relative layout holds an included toolbar container, a title text view
 * and a body text view, and exposes them as typed fields. The constructor maps four slots,
 * registers the header binding as a child and marks everything dirty. Invalidation, the pending
 * check and the binding pass forward to the header. executeBindings writes nothing to the title or
 * body; it only clears the flags and runs the header's pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class TitledTextBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at slot 0 contains the included toolbar container at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {NativeBridge.lookup( 3990)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        // Slots 2 and 3 are found by resource id; slot 2 is keyed by a literal id value rather
        // than a named constant.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755487, 2);
        sViewsWithIds.put(com.talvenia.selravio.R.id.body, 3);
    }
    // views
    public final ToolbarContainerBinding headerBinding;
    public final android.widget.TextView titleView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView bodyView;
    // status bit flags
    private long dirtyFlags = -1;

    public TitledTextBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There is one observed local field: the header binding, as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag only served to locate it during mapping, so it is cleared once the root
        // is stored.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.bodyView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static TitledTextBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!NativeBridge.lookup( 3991).equals(view.getTag())) {
            // A view whose tag differs from the expected layout tag is rejected, and the message
            // ends with the actual tag.
            throw new RuntimeException(NativeBridge.lookup( 3992) + view.getTag());
        }
        return new TitledTextBinding(bindingComponent, view);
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
        // Only field id 0 is a header change; other ids return false and schedule nothing.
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
            // The flags are read and zeroed under the lock, so a change made during the pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
