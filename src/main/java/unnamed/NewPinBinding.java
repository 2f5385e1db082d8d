/*
 * Binds a layout made of a RelativeLayout root, an included toolbar container, a
 * SecurityKeyboardView, an EditTextNewPinO2 field and a TextView label. The constructor maps five
 * slots, registers the toolbar's child binding, tags the root and ends with invalidateAll. A
 * toolbar change reported through onFieldChange sets bit 1 and a full invalidate sets bit 2.
 * executeBindings clears the bits before passing control to the toolbar binding, and variables are
 * not used.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.keyboard.SecurityKeyboardView;
import com.talvenia.selravio.views.customviews.edittext.EditTextNewPinO2;

import app.strings.NativeBridge;

public class NewPinBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final SecurityKeyboardView keyboardView;
    public final EditTextNewPinO2 pinField;
    public final TextView pinLabel;
    private final RelativeLayout rootLayout;
    public final ToolbarContainerBinding toolbarBinding;
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5415)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        (sViewsWithIds = new SparseIntArray()).put(R.id.pin_field, 2);
        NewPinBinding.sViewsWithIds.put(R.id.pinLabel, 3);
        NewPinBinding.sViewsWithIds.put(R.id.keyboardView, 4);
    }

    public NewPinBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observed local field: the toolbar, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, NewPinBinding.sIncludes, NewPinBinding.sViewsWithIds);
        this.keyboardView = (SecurityKeyboardView) mapBindings[4];
        this.pinField = (EditTextNewPinO2) mapBindings[2];
        this.pinLabel = (TextView) mapBindings[3];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        this.toolbarBinding = (ToolbarContainerBinding) mapBindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.setRootTag(root);
        // This runs last because it calls toolbarBinding.invalidateAll, so the field must already
        // hold the child binding.
        this.invalidateAll();
    }

    public static NewPinBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.getString(5416).equals(view.getTag())) {
            // A mismatched tag throws here, and the message appends the tag actually found.
            throw new RuntimeException(NativeBridge.getString(5417) + view.getTag());
        }
        return new NewPinBinding(dataBindingComponent, view);
    }

    private boolean onToolbarChanged(final ToolbarContainerBinding toolbarContainerBinding, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset inside the lock that onToolbarChanged also takes, so a
            // bit set after this point survives until the next pass.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        // Asks the library to schedule a binding pass for the bit just set.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onToolbarChanged((ToolbarContainerBinding) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
