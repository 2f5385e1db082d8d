/*
 * Binds a layout in which an inner RelativeLayout, not the root, includes one child layout bound
 * by an EditTextPairBinding. The constructor maps seven slots, casts them to fields, registers the
 * child as a contained binding and invalidates both. Bit 0x2 marks a full invalidation and 0x1 a
 * change reported by the child. hasPendingBindings consults the child too, and executeBindings
 * clears this object's flags and then runs the child's pending bindings.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.view.View;

public class IncludedButtonBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Index 1, the headerLayout, is the parent of the include, whose binding fills slot 2 from
        // edit_text_pair.
        sIncludes.setIncludes(1, 
            new String[] {app.strings.NativeBridge.getString(3790)},
            new int[] {2},
            new int[] { unnamed.R.layout.edit_text_pair });
        sViewsWithIds = new android.util.SparseIntArray();
        // container comes from the imported support design R class; the remaining ids come from
        // unnamed.R.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(unnamed.R.id.title, 4);
        sViewsWithIds.put(unnamed.R.id.buttonDivider, 5);
        sViewsWithIds.put(unnamed.R.id.action, 6);
    }
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView titleView;
    @Nullable
    public final unnamed.EditTextPairBinding footerBinding;
    /**
     * Private, so only the constructor uses it, to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1;

    public IncludedButtonBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the include's parent and slot 2 the child binding; slots 3 to
        // 6 follow sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[6];
        this.containerLayout = (android.widget.RelativeLayout) bindings[3];
        this.dividerView = (android.view.View) bindings[5];
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        // Slots 0 and 1 are not in sViewsWithIds; their plain tags are cleared here and above.
        this.headerLayout.setTag(null);
        this.footerBinding = (unnamed.EditTextPairBinding) bindings[2];
        setContainedBinding(this.footerBinding);
        this.titleView = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the footer binding, so executeBindingsOn has work to run on the next
        // pass.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer binding counts as pending here.
        if (footerBinding.hasPendingBindings()) {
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
                return onChildChanged((unnamed.EditTextPairBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(unnamed.EditTextPairBinding childBinding, int childBindingId) {
        switch (childBindingId) {
            // fieldId 0 ORs in 0x1, so 0x2 becomes 0x3. Other ids return false.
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
        // Runs the footer binding's pending bindings within this pass.
        executeBindingsOn(footerBinding);
    }

    @NonNull
    public static IncludedButtonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Tags that differ from the NativeBridge string, null included, throw a RuntimeException
        // ending with the tag.
        if (!app.strings.NativeBridge.getString(3791).equals(view.getTag())) {
            throw new RuntimeException(app.strings.NativeBridge.getString(3792) + view.getTag());
        }
        return new IncludedButtonBinding(bindingComponent, view);
    }
}
