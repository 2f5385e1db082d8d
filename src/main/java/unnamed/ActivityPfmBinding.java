package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the spending statistics screen: its toolbar and its filter content.
 */
public class ActivityPfmBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the toolbar include and 2 the pfm_content
        // include.
        sIncludes = new IncludedLayouts(3);
        // Both includes hang off slot 0. The tag, slot and layout arrays pair up by position, so
        // their order must match.
        sIncludes.setIncludes(0, new String[] {"toolbar", "pfm_content"}, new int[] {1, 2}, new int[] {R.layout.toolbar_container, R.layout.pfm_content});
        sViewsWithIds = new SparseIntArray();
    }

    private final android.widget.LinearLayout mboundView0;
    public final ToolbarContainerBinding toolbarLayout;
    public final PfmContentBinding content;
    /**
     * Starts with every bit set, so the binding counts as pending from construction. invalidateAll
     * then narrows it to the single bit in use.
     */
    private long mDirtyFlags = -1L;

    public ActivityPfmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed by mapBindings to find this view, so it is cleared once
        // mapped.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.content = (PfmContentBinding) bindings[2];
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The includes are invalidated together with this binding, so a full rebind also refreshes
        // the toolbar and content.
        toolbarLayout.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding or either included binding still has work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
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
        // This layout binds nothing itself: the flag is cleared and then the two includes are
        // rebound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(content);
    }

    public static ActivityPfmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_pfm, root, attachToRoot);
    }

    public static ActivityPfmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, null included, throws.
        if (!"layout/activity_pfm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPfmBinding(bindingComponent, view);
    }
}
