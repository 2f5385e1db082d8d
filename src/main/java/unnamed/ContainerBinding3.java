package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of a container that holds one included secure code card (SecureCodeCardBinding).
 */
public class ContainerBinding3 extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include: the secure_code_card layout sits under the root (slot 0) and fills slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"secure_code_card"}, new int[] {1}, new int[] {R.layout.secure_code_card});
        sViewsWithIds = new SparseIntArray();
    }

    private final android.widget.LinearLayout mboundView0;
    public final SecureCodeCardBinding containedBinding;
    private long mDirtyFlags = -1L;

    public ContainerBinding3(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the container at 0 and the included card's binding at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.containedBinding = (SecureCodeCardBinding) bindings[1];
        // Registers the card as a child, so it rebinds together with this binding.
        setContainedBinding(this.containedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The card is invalidated as well, so one call refreshes both.
        containedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in the card counts as pending here, even when this binding's own
        // flags are clear.
        if (containedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The card is bound after this binding's flags are cleared, in the same pass.
        executeBindingsOn(containedBinding);
    }

    public static ContainerBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.general_container_3, root, attachToRoot);
    }

    public static ContainerBinding3 bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/general_container_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerBinding3(bindingComponent, view);
    }
}
