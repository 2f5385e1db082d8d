/*
 * Binds a row made of a label container, a hint text and an edit field, and can inflate that row
 * itself. The inflate overloads go through DataBindingUtil, which builds this binding through the
 * constructor. The constructor fills a four-slot array from the view tree, keeps the root and the
 * three registered views, and then invalidates the binding. bind accepts an existing view only
 * when its tag matches the expected string. No variables are declared, so a rebind only resets the
 * dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class EditTextRowBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText inputField;
    public final LinearLayout labelContainer;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    public final TextView hintText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3, and the constructor reads them back by these same numbers. For
        // example, input_field is slot 3 and becomes inputField.
        sViewsWithIds.put(R.id.label_container, 1);
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.input_field, 3);
    }

    public EditTextRowBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count of 4 is the root in slot 0 plus the three registered ids.
        Object[] viewsWithIds = mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.labelContainer = (LinearLayout) viewsWithIds[1];
        this.inputField = (EditText) viewsWithIds[3];
        this.hintText = (TextView) viewsWithIds[2];
        this.rootLayout = (RelativeLayout) viewsWithIds[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static EditTextRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the component that is set as the
        // process-wide default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EditTextRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if the binding registry maps the inflated layout to this class.
        // Otherwise it throws a ClassCastException.
        return (EditTextRowBinding) DataBindingUtil.inflate(inflater, R.layout.control_pin_validation, root, attachToRoot, bindingComponent);
    }

    public static EditTextRowBinding bind(View v, DataBindingComponent dataBindingComponent) {
        // Checks the negated match first, so only a matching tag reaches the constructor.
        if (!(NativeBridge.getString(7460).equals(v.getTag())))
            throw new RuntimeException(NativeBridge.getString(7461) + v.getTag());
        return new EditTextRowBinding(dataBindingComponent, v);
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has cleared the flag set by
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 instead of OR-ing means this class tracks only one dirty bit, with no
            // variables.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
