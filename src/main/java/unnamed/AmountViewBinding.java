/*
 * Data-binding class for an amount-entry layout. The constructor maps the layout's views into
 * public fields once, and the binding lifecycle methods only track a dirty flag, because no
 * variables or observable fields are bound. bind accepts a view only when its tag matches the
 * expected layout tag, then builds the binding around it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding for a header plus an input row with icon, hint and underline. It declares no variables.
 */
public class AmountViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View underline;
    public final TextView secondaryText;
    public final RelativeLayout clickableArea;
    public final ImageView icon;
    public final EditText amountInput;
    public final TextInputLayout inputContainer;
    public final RelativeLayout inputLayout;
    /**
     * Starts at -1 (all bits set). The constructor's invalidateAll sets it to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView label;

    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.input_wrapper, 2);
        sViewsWithIds.put(R.id.input_edit_text, 3);
        sViewsWithIds.put(R.id.input_layout, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.icon_image, 6);
        sViewsWithIds.put(R.id.divider_2, 7);
        sViewsWithIds.put(R.id.hint_text, 8);
    }

    public AmountViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root plus the eight ids above. For example, the view with id
        // input_edit_text lands in slot 3 and becomes amountInput, and header_layout lands in slot
        // 1 and becomes clickableArea.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clickableArea = (RelativeLayout) bindings[1];
        this.inputLayout = (RelativeLayout) bindings[4];
        this.label = (TextView) bindings[5];
        this.secondaryText = (TextView) bindings[8];
        this.amountInput = (EditText) bindings[3];
        this.underline = (View) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears, after mapping, the layout tag on the root that bind checked.
        this.rootLayout.setTag(null);
        this.inputContainer = (TextInputLayout) bindings[2];
        this.icon = (ImageView) bindings[6];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings has run.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag, since no views depend on bound values.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static AmountViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is compared with a string from NativeBridge. A view with a different tag, or a
        // null tag, makes this throw a RuntimeException whose message ends with the tag found.
        if (NativeBridge.getString(11821).equals(view.getTag())) {
            AmountViewBinding amountViewBinding = new AmountViewBinding(bindingComponent, view);
            return amountViewBinding;
        }
        RuntimeException runtimeException = new RuntimeException(NativeBridge.getString(11822) + view.getTag());
        throw runtimeException;
    }
}
