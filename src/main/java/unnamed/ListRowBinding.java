/*
 * Data binding for a layout whose root LinearLayout holds one TextView, with no variables to bind.
 * The constructor takes slot 0 of the mapBindings array as the root and slot 1 as labelText. It
 * then tags the root with this binding and calls invalidateAll to schedule a first rebind.
 * executeBindings only swaps the dirty flags back to zero, since nothing is written to the views,
 * and bind() checks the view's tag before constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding for a row holding one text view, with no variables.
 */
public class ListRowBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The single mapped id fills slot 1; slot 0 is the root, so the array size is 2.
        viewIdsMap.put(R.id.text, 1);
    }

    public final TextView labelText;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public ListRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdsMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is nulled before setRootTag replaces it with this binding.
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The only dirty bit; it is set here and cleared by executeBindings, which
                    // writes nothing to the views.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
        // Every variable id is reported as set, though none is kept.
        return true;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swap under lock so a dirty mark made between read and clear is not dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ListRowBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws if the view's tag does not match this layout's tag, naming the tag found.
        if (!NativeBridge.lookupString(8958).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(8959) + view.getTag());
        }
        // Reached only for a matching tag; the constructor then replaces that tag with this
        // binding through setRootTag.
        return new ListRowBinding(bindingComponent, view);
    }
}
