/*
 * Wraps the daily-limit screen. A static table places the included toolbar in slot 1 and the limit
 * input, message text and apply button in slots 2 to 4. The constructor casts them out of the
 * mapBindings array and registers the toolbar as a contained binding. Every lifecycle call then
 * covers both this binding's single flag and the toolbar's own state. No variables exist, so
 * setVariable rejects every id and a rebind only refreshes the toolbar.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of the portfolios daily-limit screen (activity_portfolios_limits): toolbar, the limit input, its message and the apply button.
 */
public class ActivityPortfoliosLimitsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, toolbar 1, and the three id-mapped views 2, 3 and 4.
        sIncludes = new IncludedLayouts(5);
        // The toolbar_container include hangs off the root in slot 0 and takes index 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_container"}, new int[] {1}, new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to the array index read in the constructor; changing one side without
        // the other breaks the casts.
        sViewsWithIds.put(R.id.limit_input, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.apply_button, 4);
    }

    public final ToolbarContainerBinding toolbarLayout;
    public final com.talvenia.selravio.views.customviews.edittext.EditTextValidated limitInput;
    public final android.widget.TextView messageText;
    public final android.widget.Button applyButton;
    private long mDirtyFlags = -1L;

    public ActivityPortfoliosLimitsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 passed here must equal the IncludedLayouts size declared above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.toolbarLayout = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.limitInput = (com.talvenia.selravio.views.customviews.edittext.EditTextValidated) bindings[2];
        this.messageText = (android.widget.TextView) bindings[3];
        this.applyButton = (android.widget.Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated along with this binding, so a full rebind reaches the
        // included layout.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no flag of its own set, pending work can still come from the toolbar.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false and the caller sees it as unknown.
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
        // Only the included toolbar has bindings to run in this pass.
        executeBindingsOn(toolbarLayout);
    }

    public static ActivityPortfoliosLimitsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_portfolios_limits_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPortfoliosLimitsBinding(bindingComponent, view);
    }
}
