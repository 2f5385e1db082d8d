package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class SimpleRootBinding extends ViewDataBinding {

    /**
     * With no includes and no id map, mapBindings fills just slot 0 with the root, matching the
     * count of 1.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SimpleRootBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once read; setRootTag then attaches this binding to
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SimpleRootBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!NativeBridge.text(3286).equals(view.getTag())) {
            // A null tag fails equals too, so the message then ends in "null".
            throw new RuntimeException(NativeBridge.text(3287) + view.getTag());
        }
        return new SimpleRootBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means an invalidation racing with this pass leaves the flag
        // nonzero for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; this binding has no variable fields.
        return true;
    }
}
