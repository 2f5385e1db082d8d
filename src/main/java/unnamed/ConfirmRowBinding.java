/*
 * Wraps an inflated confirmation layout, keeping direct references to its root, two text views, a
 * button and the binding of an included toolbar layout, all found in one walk of the view tree.
 * bind builds an instance only when the root carries the expected layout tag. invalidateAll and
 * toolbar change notices raise bits in pendingFlags, and executeBindings clears them and hands the
 * pass to the toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ConfirmRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final ToolbarContainerBinding headerInclude;
    public final Button okButton;
    /**
     * Starts at -1, every bit set, so the instance reads as dirty until the first executeBindings
     * pass; bit value 1 marks a toolbar change and 2 a full invalidation.
     */
    private long pendingFlags = -1;
    private final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public ConfirmRowBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);

        // Yields five slots: 0 is the root, 1 the toolbar include, and 2 to 4 the views found by
        // id through viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap);
        this.headerInclude = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.headerInclude);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.okButton = (Button) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public static ConfirmRowBinding bind(View view, DataBindingComponent component) {
        // Any tag other than the expected layout tag ends in a RuntimeException whose message ends
        // with the tag actually found.
        if (NativeBridge.getString(5128).equals(view.getTag())) {
            return new ConfirmRowBinding(component, view);
        }
        throw new RuntimeException(NativeBridge.getString(5129) + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.pendingFlags;
            // Clearing under the lock means a toolbar change that lands during the pass sets its
            // bit again and is seen by the next pass.
            this.pendingFlags = 0;
        }
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return this.headerInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        this.headerInclude.invalidateAll();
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
        // The include found inside slot 0, the root, is placed in slot 1 and built from
        // toolbar_container.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.getString(5127)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_onboarding_confirm_header, 2);
        viewIdMap.put(R.id.text_onboarding_confirm_info, 3);
        viewIdMap.put(R.id.button_onboarding_confirm_ok, 4);
    }
}
