/*
 * Binds a layout whose root is a LinearLayout holding one button, and exposes the button as a
 * field; no data variables are bound. The constructor maps views into slots, then invalidateAll
 * marks the binding dirty and schedules a rebind. executeBindings later only clears that flag,
 * since nothing is pushed from data. bind is the entry point for an already inflated view and
 * rejects any view whose tag does not match.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.R;

import app.strings.NativeBridge;

public class ButtonRowBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id action_button is placed in slot 1 of the array that mapBindings
        // returns; slot 0 is the root.
        sViewsWithIds.put(R.id.action_button, 1);
    }
    // views
    public final android.widget.Button button;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 0x1
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    public ButtonRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root layout and button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (android.widget.Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ButtonRowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view's tag must match this layout
        if (!NativeBridge.getString(8916).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8917) + view.getTag());
        }
        return new ButtonRowBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0 to super, so there
        // is never a field change to react to.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
