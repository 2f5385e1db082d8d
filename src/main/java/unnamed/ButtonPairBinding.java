/*
 * Binds a layout whose root linear layout holds an included toolbar container and two buttons, and
 * gives callers typed references to each view. The constructor maps the view tree once into a
 * four-slot array, registers the included header binding as a child, and then marks everything
 * dirty. invalidateAll, hasPendingBindings and executeBindings each pass through to the header
 * binding, so the header is refreshed whenever this binding is. executeBindings writes nothing to
 * these views itself; it only clears the flags and runs the header's pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ButtonPairBinding extends ViewDataBinding  {

    /**
     * The include table covers four slots: slot 0 (the root) contains one included layout, which
     * is placed in slot 1 and found under the tag given by the lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {NativeBridge.lookup( 3962)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        // Views found by resource id rather than by binding tag go into the slot indexes given
        // here when mapBindings walks the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvenia.selravio.R.id.first_button, 2);
        sViewsWithIds.put(com.talvenia.selravio.R.id.second_button, 3);
    }
    // views
    public final android.widget.Button firstButton;
    public final ToolbarContainerBinding headerBinding;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Button secondButton;
    // status bit flags
    private long dirtyFlags = -1;

    public ButtonPairBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument is the number of observed local fields, one here: the header binding,
        // watched as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerBinding = (ToolbarContainerBinding) bindings[1];
        // Registering the child routes its change notices to onFieldChange as local field 0.
        setContainedBinding(this.headerBinding);
        // firstButton reads slot 2 and secondButton slot 3, which matches the id map
        // (first_button to 2, second_button to 3).
        this.firstButton = (android.widget.Button) bindings[2];
        this.secondButton = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the whole-layout bit, so the first scheduled
        // pass refreshes the header.
        invalidateAll();
    }

    public static ButtonPairBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the expected layout tag is accepted; otherwise the
        // exception message ends with the actual tag, which may print as null.
        if (!NativeBridge.lookup( 3963).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookup( 3964) + view.getTag());
        }
        return new ButtonPairBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole layout dirty; bit 0x1 is set only by header changes.
                dirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit here counts as pending even if the header has no work of its own.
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
        // Only field id 0 marks the header as changed; any other id returns false, so no rebind is
        // scheduled for it.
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
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
