/*
 * Binds a form-style layout: an included toolbar, a label, a validating text input and an action
 * button. The constructor places all five views from one mapBindings pass and registers the
 * toolbar binding as a child, so invalidation, pending checks and rebinding all pass into it. Bit
 * 0x1 of the dirty flags marks a toolbar change and 0x2 a full invalidation; executeBindings
 * clears them and rebinds the toolbar.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import app.strings.NativeBridge;

public class ValidatedInputBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Five slots: 0 root, 1 toolbar, 2 label, 3 input, 4 action button; the size must match
        // the 5 passed to mapBindings.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
            new String[] {NativeBridge.lookupString(4833)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.label, 2);
        viewIdMap.put(R.id.input, 3);
        viewIdMap.put(R.id.action_button, 4);
    }
    // views
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final com.talvenia.selravio.views.customviews.edittext.EditTextValidated input;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    private final android.widget.RelativeLayout root;

    // dirty flag
    private  long dirtyFlags = -1;
    public ValidatedInputBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the toolbar binding, which onFieldChange sees as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.actionButton = (android.widget.Button) bindings[4];
        // The input slot is cast to the custom validating edit text, so the view at that id must
        // be of that class or construction throws ClassCastException.
        this.input = (com.talvenia.selravio.views.customviews.edittext.EditTextValidated) bindings[3];
        this.label = (android.widget.TextView) bindings[2];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending toolbar bit is replaced by the
            // full-invalidation bit.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notification sets bit 0x1 and returns true so a rebind is requested; any other
     * field id returns false and changes nothing.
     */
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            executeBindingsOn(toolbarBinding);
    }

    public static ValidatedInputBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry this layout's binding tag
        if (!NativeBridge.lookupString(4834).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(4835) + view.getTag());
        }
        return new ValidatedInputBinding(bindingComponent, view);
    }
}
