/*
 * Wraps an inflated header layout with an included toolbar binding, a row layout and two text
 * views, all collected in one walk of the view tree. bind checks the root tag first. invalidateAll
 * and toolbar change notices set bits in pendingFlags, and executeBindings clears them and runs
 * the toolbar binding's pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class HeaderRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 marks a toolbar change and bit 2 a full invalidation; -1 starts with every bit set.
     */
    private long pendingFlags = -1;
    public final TextView subRowText;
    public final RelativeLayout headRowLayout;
    public final TextView labelText;
    public final ToolbarContainerBinding toolbar;
    private final RelativeLayout rootLayout;

    public HeaderRowBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);

        // Five slots: 0 is the root, 1 the toolbar include, then 2 to 4 come from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap);
        // Slot 4 comes from the layout_onboarding_head_sub_row id and is cast to TextView, so that
        // id must name a text view in the layout.
        this.subRowText = (TextView) bindings[4];
        this.headRowLayout = (RelativeLayout) bindings[2];
        this.labelText = (TextView) bindings[3];
        this.toolbar = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public static HeaderRowBinding bind(View view, DataBindingComponent component) {
        if (NativeBridge.getString(5152).equals(view.getTag())) {
            return new HeaderRowBinding(component, view);
        }
        throw new RuntimeException(NativeBridge.getString(5153) + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.pendingFlags;
            // Clearing under the lock lets a change that arrives mid-pass set its bit again for
            // the next pass.
            this.pendingFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits; the toolbar is invalidated and executed in the full pass, so a
            // pending toolbar bit is not needed.
            this.pendingFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBindingChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onBindingChanged(ToolbarContainerBinding toolbarContainerBinding, int fieldId) {
        // Only field id 0 marks the toolbar dirty and returns true; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The include inside slot 0, the root, goes to slot 1 and is built from toolbar_container.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.getString(5151)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_onboarding_head_row, 2);
        viewIdMap.put(R.id.text_onboarding_cash_withdrawl_label1, 3);
        viewIdMap.put(R.id.layout_onboarding_head_sub_row, 4);
    }
}
