package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TwoTextRowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the root (slot 0) and fills slot 1; 4 must match the count
        // passed to mapBindings.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{NativeBridge.text(3280)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755620, 2);
        sViewsWithIds.put(2131755621, 3);
    }

    private final RelativeLayout rootLayout;
    public final ToolbarContainerBinding headerBinding;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public TwoTextRowBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the header binding, seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerBinding = (ToolbarContainerBinding) bindings[1];
        // Makes this binding the header's parent, so the header's rebind requests are routed here.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once its slot is read; setRootTag then attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.secondText = (TextView) bindings[3];
        setRootTag(root);
        // Runs last because invalidateAll calls headerBinding.invalidateAll, which needs that
        // field set.
        invalidateAll();
    }

    public static TwoTextRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!NativeBridge.text(3281).equals(view.getTag())) {
            // A null tag fails the equals test as well, so the message may end in "null".
            throw new RuntimeException(NativeBridge.text(3282) + view.getTag());
        }
        return new TwoTextRowBinding(bindingComponent, view);
    }

    private boolean onHeaderBindingChanged(ToolbarContainerBinding HeaderBinding, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which triggers a rebind; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock: an invalidation during the pass leaves new bits
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushes the header's pending bindings inside this pass.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried outside the lock, so this lock is never held while the child takes its own.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass clears it.
            this.mDirtyFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderBindingChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
