/*
 * Wraps the settings screen. A static table maps the included toolbar to slot 1 and two texts and
 * four buttons to slots 2 to 7, and the constructor casts each out of the array that mapBindings
 * returns. The toolbar is registered as a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings always treat this binding's one flag and the toolbar's state together.
 * setVariable and onFieldChange always return false, because nothing here is bound to data.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of the portfolios settings screen (activity_portfolios_settings): toolbar, version and summary texts and the help, decline, accept and limits buttons.
 */
public class ActivityPortfoliosSettingsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 toolbar, 2 and 3 the texts, and 4 to 7 the four buttons.
        sIncludes = new IncludedLayouts(8);
        // The include is declared under the root slot 0 and its binding goes to index 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_container"}, new int[] {1}, new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the constructor, for example
        // accept_button to 6 and limits_button to 7.
        sViewsWithIds.put(R.id.version_text, 2);
        sViewsWithIds.put(R.id.summary_text, 3);
        sViewsWithIds.put(R.id.help_button, 4);
        sViewsWithIds.put(R.id.decline_button, 5);
        sViewsWithIds.put(R.id.accept_button, 6);
        sViewsWithIds.put(R.id.limits_button, 7);
    }

    public final ToolbarContainerBinding toolbarLayout;
    public final android.widget.TextView versionText;
    public final android.widget.TextView summaryText;
    public final android.widget.Button helpButton;
    public final android.widget.Button declineButton;
    public final android.widget.Button acceptButton;
    public final android.widget.Button limitsButton;
    private long mDirtyFlags = -1L;

    public ActivityPortfoliosSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 must equal the IncludedLayouts size so that indices up to 7 exist.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.toolbarLayout = (ToolbarContainerBinding) bindings[1];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        this.versionText = (android.widget.TextView) bindings[2];
        this.summaryText = (android.widget.TextView) bindings[3];
        this.helpButton = (android.widget.Button) bindings[4];
        this.declineButton = (android.widget.Button) bindings[5];
        this.acceptButton = (android.widget.Button) bindings[6];
        this.limitsButton = (android.widget.Button) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first pass also runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so the included layout rebinds with this one.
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
        // Pending toolbar work keeps the answer true even after this binding's flag is cleared.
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
        // This pass has nothing of its own to set, so it only executes the toolbar.
        executeBindingsOn(toolbarLayout);
    }

    public static ActivityPortfoliosSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_portfolios_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPortfoliosSettingsBinding(bindingComponent, view);
    }
}
