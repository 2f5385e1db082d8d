package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding of the pay-PIN screen (layout activity_pay_pin): one included toolbar layout and seven mapped
 * child views.
 */
public class ActivityPayPinBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Nine slots: 0 is the root, 1 the included toolbar, 2 to 8 the views in viewIdMap.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include hangs off slot 0 and fills slot 1; its layout id must match the toolbar
        // binding type cast below.
        includedLayouts.setIncludes(0,
            new String[] {NativeBridge.g_rlJZS4(3534)},
            new int[] {1},
            new int[] {2130968931});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.pin_container, 2);
        viewIdMap.put(R.id.pin_label, 3);
        viewIdMap.put(R.id.title_text, 4);
        viewIdMap.put(R.id.pin_input, 5);
        viewIdMap.put(R.id.error_text, 6);
        viewIdMap.put(R.id.hint_text, 7);
        viewIdMap.put(R.id.keyboard_view, 8);
    }
    // views
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final com.talvenia.customviews.keyboard.SecurityKeyboardView keyboardView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final com.talvenia.selravio.views.customviews.edittext.EditTextPinO2 pinInput;
    @NonNull
    public final LinearLayout pinContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView pinLabel;
    @NonNull
    private final android.widget.RelativeLayout root;

    // dirty flag
    private  long dirtyFlags = -1;
    public ActivityPayPinBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 is the single observed local field, the toolbar binding at local field id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Registering the included binding lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbarBinding);
        this.keyboardView = (com.talvenia.customviews.keyboard.SecurityKeyboardView) bindings[8];
        this.hintText = (TextView) bindings[7];
        this.errorText = (TextView) bindings[6];
        this.pinInput = (com.talvenia.selravio.views.customviews.edittext.EditTextPinO2) bindings[5];
        this.pinContainer = (LinearLayout) bindings[2];
        this.pinLabel = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is one bit above the toolbar's 0x1, marking a full rebind of this layout.
            dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, since its bindings run from executeBindings below.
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
        // Pending work in the toolbar counts as pending for this binding.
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
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Any change in the toolbar sets bit 0x1 and reports a change so a rebind is
                    // scheduled.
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
            // Only the included toolbar has bindings to run; this layout binds nothing itself.
            executeBindingsOn(toolbarBinding);
    }

    public static ActivityPayPinBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry this layout's binding tag
        if (!NativeBridge.g_rlJZS4(3535).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.g_rlJZS4(3536) + view.getTag());
        }
        return new ActivityPayPinBinding(bindingComponent, view);
    }
}
