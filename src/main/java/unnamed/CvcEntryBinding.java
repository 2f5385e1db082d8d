/*
 * Binds a layout whose root LinearLayout includes one child layout with its own LabelBinding, plus
 * views picked out by id. The constructor maps and casts the views, registers the child as a
 * contained binding, then invalidates both. Flag bit 0x2 marks a full invalidation and 0x1 a
 * change reported by the child. hasPendingBindings also asks the child, and executeBindings clears
 * this object's flags and then runs the child's pending bindings.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.view.View;

public class CvcEntryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; the root at index 0 includes one layout whose binding is placed in
        // slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {app.strings.NativeBridge.getString(3815)},
            new int[] {1},
            new int[] { unnamed.R.layout.label_binding });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(unnamed.R.id.headerWrapper, 2);
        // container is resolved through the imported support design R class, while the other ids
        // go through unnamed.R.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(unnamed.R.id.expiryLabel, 4);
        sViewsWithIds.put(unnamed.R.id.cvcLabel, 5);
        sViewsWithIds.put(unnamed.R.id.input, 6);
        sViewsWithIds.put(unnamed.R.id.helpText, 7);
        sViewsWithIds.put(unnamed.R.id.keyboardView, 8);
    }
    // views
    @Nullable
    public final unnamed.LabelBinding keyboardBinding;
    @NonNull
    public final android.widget.TextView expiryLabel;
    @NonNull
    public final android.widget.TextView helpText;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final com.talvenia.customviews.keyboard.SecurityKeyboardView keyboardView;
    @NonNull
    public final com.talvenia.selravio.views.customviews.edittext.EditTextCVCCodeO2 cvcField;
    @NonNull
    public final android.widget.TextView cvcLabel;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout cardLayout;

    public CvcEntryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 1: the one observed field is the included binding, which onFieldChange
        // casts to LabelBinding for localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.headerLayout = (android.widget.RelativeLayout) bindings[2];
        this.cvcField = (com.talvenia.selravio.views.customviews.edittext.EditTextCVCCodeO2) bindings[6];
        this.cardLayout = (android.widget.RelativeLayout) bindings[3];
        this.expiryLabel = (android.widget.TextView) bindings[4];
        this.cvcLabel = (android.widget.TextView) bindings[5];
        this.keyboardBinding = (unnamed.LabelBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // one.
        setContainedBinding(this.keyboardBinding);
        this.keyboardView = (com.talvenia.customviews.keyboard.SecurityKeyboardView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.helpText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation into the included binding, whose pending work executeBindings
        // later runs through executeBindingsOn.
        keyboardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this object's own flags are
        // 0.
        if (keyboardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the included LabelBinding; the child's fieldId is passed on
                // unchanged.
                return onChildChanged((unnamed.LabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(unnamed.LabelBinding childBinding, int childBindingId) {
        switch (childBindingId) {
            // fieldId 0 ORs in bit 0x1 and returns true; for example, with 0x2 still pending the
            // flags become 0x3. Any other id returns false and leaves the flags alone.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this pass.
        executeBindingsOn(keyboardBinding);
    }

    @NonNull
    public static CvcEntryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag, null included, that does not equal the string from NativeBridge throws a
        // RuntimeException with the tag appended to its message.
        if (!app.strings.NativeBridge.getString(3816).equals(view.getTag())) {
            throw new RuntimeException(app.strings.NativeBridge.getString(3817) + view.getTag());
        }
        return new CvcEntryBinding(bindingComponent, view);
    }
}
