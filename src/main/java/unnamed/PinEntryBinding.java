/*
 * Binds a layout whose RelativeLayout root includes one child layout bound by a
 * ToolbarContainerBinding, beside two TextViews, a custom edit text and a keyboard view. The
 * constructor maps six slots, casts them to fields, registers the child as a contained binding and
 * invalidates both. Bit 0x2 marks a full invalidation and 0x1 a change reported by the child.
 * hasPendingBindings also checks the child, and executeBindings clears this object's flags and
 * then runs the child's pending bindings.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PinEntryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the root at index 0 includes toolbar_container, bound into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {app.strings.NativeBridge.getString(3755)},
            new int[] {1},
            new int[] { R.layout.toolbar_container });
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 hold the label, hint, pin entry and keyboard views, matching the casts in
        // the constructor.
        sViewsWithIds.put(unnamed.R.id.label, 2);
        sViewsWithIds.put(unnamed.R.id.hint, 3);
        sViewsWithIds.put(unnamed.R.id.pinEntry, 4);
        sViewsWithIds.put(unnamed.R.id.keyboardView, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final com.talvenia.selravio.views.customviews.edittext.EditTextPinO2 pinField;
    @NonNull
    public final com.talvenia.customviews.keyboard.SecurityKeyboardView keyboardView;

    @Nullable
    public final unnamed.ToolbarContainerBinding headerBinding;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PinEntryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.hintView = (android.widget.TextView) bindings[3];
        this.labelView = (android.widget.TextView) bindings[2];
        this.pinField = (com.talvenia.selravio.views.customviews.edittext.EditTextPinO2) bindings[4];
        this.headerBinding = (unnamed.ToolbarContainerBinding) bindings[1];
        // Makes this binding the child's container, so its rebind requests are forwarded here.
        setContainedBinding(this.headerBinding);
        this.keyboardView = (com.talvenia.customviews.keyboard.SecurityKeyboardView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings read, before setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades into the header binding; its work runs later through executeBindingsOn.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header binding makes this one pending too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((unnamed.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(unnamed.ToolbarContainerBinding childBinding, int childBindingId) {
        switch (childBindingId) {
            // fieldId 0 sets bit 0x1, so 0 becomes 0x1; other ids return false and change nothing.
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
        executeBindingsOn(headerBinding);
    }

    @NonNull
    public static PinEntryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag unequal to the NativeBridge string, null included, throws with the tag appended to
        // the message.
        if (!app.strings.NativeBridge.getString(3756).equals(view.getTag())) {
            throw new RuntimeException(app.strings.NativeBridge.getString(3757) + view.getTag());
        }
        return new PinEntryBinding(bindingComponent, view);
    }
}
