package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of the pay-PIN entry (activity_pay_pin, DataBinderMapper's case 2130968675): the PIN field, its error line and the security keyboard that CardActionViewModel drives.
 */
public class ActivityPayPinBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pin_input, 1);
        sViewsWithIds.put(R.id.error_text, 2);
        sViewsWithIds.put(R.id.keyboard_view, 3);
    }

    public final com.talvenia.selravio.views.customviews.edittext.EditTextPinO2 pinInput;
    public final android.widget.TextView errorText;
    public final com.talvenia.customviews.keyboard.SecurityKeyboardView keyboardView;
    private long mDirtyFlags = -1L;

    public ActivityPayPinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.pinInput = (com.talvenia.selravio.views.customviews.edittext.EditTextPinO2) bindings[1];
        this.errorText = (android.widget.TextView) bindings[2];
        this.keyboardView = (com.talvenia.customviews.keyboard.SecurityKeyboardView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }

    public static ActivityPayPinBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_pin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayPinBinding(bindingComponent, view);
    }
}
