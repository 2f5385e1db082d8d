/*
 * Binds a layout whose root LinearLayout holds one Button. The constructor has mapBindings walk
 * the inflated tree and collect the root and the button into a two-slot array, then exposes the
 * button publicly and keeps the container private. No variables are bound, so the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears. bind first compares the view's
 * tag with a string read from NativeBridge.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.strings.NativeBridge;

/**
 * Binding for a LinearLayout root that wraps one Button.
 */
public class TxPartActionSecondaryButtonBinding extends ViewDataBinding {
  
    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The button is found by a library resource id and stored at slot 1.
        viewIdMap.put(R.id.action_text, 1);
    }
    // views
    public final Button actionButton;
    private final LinearLayout buttonContainer;

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1, meaning one binding pass is
     * owed.
     */
    private long dirtyFlags = -1L;

    public TxPartActionSecondaryButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the button at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        // The cast requires the view under the mapped id to be a Button; any other view type makes
        // construction fail with ClassCastException.
        this.actionButton = (Button) bindings[1];
        this.buttonContainer = (LinearLayout) bindings[0];
        // Only the root carries the layout tag, so only the root's tag is cleared.
        this.buttonContainer.setTag(null);
        // Ties the root view to this binding, as the framework expects of every binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock that hasPendingBindings and executeBindings also take, so the
            // three never interleave on the flag.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any id, although the value passed in is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is bound here, so clearing the flags is the only effect.
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static TxPartActionSecondaryButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag, otherwise the binding is refused with that tag in
        // the message.
        if (!NativeBridge.getString(11026).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11027) + view.getTag());
        }
        return new TxPartActionSecondaryButtonBinding(bindingComponent, view);
    }
}
