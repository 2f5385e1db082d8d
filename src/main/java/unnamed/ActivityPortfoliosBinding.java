/*
 * Wraps the portfolios screen. A static table maps the included toolbar and two id-tagged views to
 * fixed slots, and the constructor reads them from the array that mapBindings returns. The toolbar
 * is an included binding with its own dirty state, so invalidateAll, hasPendingBindings and
 * executeBindings each forward to it as well as handling this binding's single flag. No variables
 * are bound, so a rebind pass only refreshes the toolbar.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of the portfolios screen (activity_portfolios): toolbar, the portfolios list and the empty-state text.
 */
public class ActivityPortfoliosBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the toolbar include, and 2 and 3 the list and the empty
        // text.
        sIncludes = new IncludedLayouts(4);
        // The include sits under the view in slot 0, and its binding is placed at index 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_container"}, new int[] {1}, new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portfolios_list, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
    }

    public final ToolbarContainerBinding toolbarLayout;
    public final android.widget.ExpandableListView portfoliosList;
    public final android.widget.TextView emptyText;
    private long mDirtyFlags = -1L;

    public ActivityPortfoliosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 must match the IncludedLayouts size and cover every index cast below; a
        // mismatch makes the casts read the wrong entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbarLayout = (ToolbarContainerBinding) bindings[1];
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        this.portfoliosList = (android.widget.ExpandableListView) bindings[2];
        this.emptyText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the toolbar too, so a full rebind also refreshes the included layout.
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
        // Work is pending if either this binding's flag or the toolbar's own state is dirty.
        if (toolbarLayout.hasPendingBindings()) {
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
        // Nothing of this binding's own is bound, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(toolbarLayout);
    }

    public static ActivityPortfoliosBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_portfolios_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPortfoliosBinding(bindingComponent, view);
    }
}
