/*
 * Binds a label layout, a RelativeLayout holding one text view, and exposes both views; there are
 * no variables and no data to push. The constructor maps the views, then invalidateAll sets the
 * single dirty bit and asks for a rebind. executeBindings answers that request by clearing the
 * flags.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.R;

import app.strings.NativeBridge;

public class SimpleLabelBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id label_text goes to slot 1; slot 0 is the root container.
        sViewsWithIds.put(R.id.label_text, 1);
    }
    // views
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView labelText;
    private long mDirtyFlags = -1;

    public SimpleLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then links the root view to this
        // binding.
        this.container.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static SimpleLabelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view's tag must match this layout
        if (!NativeBridge.getString(8312).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8313) + view.getTag());
        }
        return new SimpleLabelBinding(bindingComponent, view);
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
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
