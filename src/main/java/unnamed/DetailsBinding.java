/*
 * Binds a layout of six label/value rows under a RelativeLayout root, which also includes one
 * child layout bound by a ToolbarContainerBinding. The constructor maps the view tree into 20
 * slots, casts them into public fields, registers the child as a contained binding and invalidates
 * both. Bit 0x2 marks a full invalidation and 0x1 a change reported by the child.
 * hasPendingBindings also consults the child, and executeBindings clears this object's flags
 * before running the child's pending bindings.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots; the root at index 0 includes one toolbar_container layout, bound into slot
        // 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {app.strings.NativeBridge.getString(3828)},
            new int[] {1},
            new int[] { R.layout.toolbar_container });
        sViewsWithIds = new android.util.SparseIntArray();
        // Each row takes three consecutive slots, row then label then value: for example rowFour
        // 2, labelFour 3, valueFour 4. Rows are listed as four, five, one, two, six, three, so
        // slot numbers do not follow the rows' numeric names.
        sViewsWithIds.put(unnamed.R.id.rowFour, 2);
        sViewsWithIds.put(unnamed.R.id.labelFour, 3);
        sViewsWithIds.put(unnamed.R.id.valueFour, 4);
        sViewsWithIds.put(unnamed.R.id.rowFive, 5);
        sViewsWithIds.put(unnamed.R.id.labelFive, 6);
        sViewsWithIds.put(unnamed.R.id.valueFive, 7);
        sViewsWithIds.put(unnamed.R.id.rowOne, 8);
        sViewsWithIds.put(unnamed.R.id.labelOne, 9);
        sViewsWithIds.put(unnamed.R.id.valueOne, 10);
        sViewsWithIds.put(unnamed.R.id.rowTwo, 11);
        sViewsWithIds.put(unnamed.R.id.labelTwo, 12);
        sViewsWithIds.put(unnamed.R.id.valueTwo, 13);
        sViewsWithIds.put(unnamed.R.id.rowSix, 14);
        sViewsWithIds.put(unnamed.R.id.labelSix, 15);
        sViewsWithIds.put(unnamed.R.id.valueSix, 16);
        sViewsWithIds.put(unnamed.R.id.rowThree, 17);
        sViewsWithIds.put(unnamed.R.id.labelThree, 18);
        sViewsWithIds.put(unnamed.R.id.valueThree, 19);
    }
    // views
    @NonNull
    public final android.widget.TextView labelFive;
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelSix;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.RelativeLayout rowFive;
    @NonNull
    public final android.widget.RelativeLayout rowFour;
    @NonNull
    public final android.widget.RelativeLayout rowOne;
    @NonNull
    public final android.widget.RelativeLayout rowSix;
    @NonNull
    public final android.widget.RelativeLayout rowThree;
    @NonNull
    public final android.widget.RelativeLayout rowTwo;
    @NonNull
    public final android.widget.TextView valueFive;
    @NonNull
    public final android.widget.TextView valueFour;
    @NonNull
    public final android.widget.TextView valueOne;
    @NonNull
    public final android.widget.TextView valueSix;
    @NonNull
    public final android.widget.TextView valueThree;
    @NonNull
    public final android.widget.TextView valueTwo;
    @Nullable
    public final unnamed.ToolbarContainerBinding headerBinding;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * Public here, so callers can reach the root RelativeLayout directly.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DetailsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field: the included header binding, seen by onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // Each field takes the slot its view id was given above; for example, valueOne is cast
        // from slot 10. A view of another type fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.labelFive = (android.widget.TextView) bindings[6];
        this.labelFour = (android.widget.TextView) bindings[3];
        this.labelOne = (android.widget.TextView) bindings[9];
        this.labelSix = (android.widget.TextView) bindings[15];
        this.labelThree = (android.widget.TextView) bindings[18];
        this.labelTwo = (android.widget.TextView) bindings[12];
        this.rowFive = (android.widget.RelativeLayout) bindings[5];
        this.rowFour = (android.widget.RelativeLayout) bindings[2];
        this.rowOne = (android.widget.RelativeLayout) bindings[8];
        this.rowSix = (android.widget.RelativeLayout) bindings[14];
        this.rowThree = (android.widget.RelativeLayout) bindings[17];
        this.rowTwo = (android.widget.RelativeLayout) bindings[11];
        this.valueFive = (android.widget.TextView) bindings[7];
        this.valueFour = (android.widget.TextView) bindings[4];
        this.valueOne = (android.widget.TextView) bindings[10];
        this.valueSix = (android.widget.TextView) bindings[16];
        this.valueThree = (android.widget.TextView) bindings[19];
        this.valueTwo = (android.widget.TextView) bindings[13];
        this.headerBinding = (unnamed.ToolbarContainerBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebind requests are forwarded
        // here.
        setContainedBinding(this.headerBinding);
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
                // Replaces any earlier value, including a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // Cascades into the child so its views are refreshed in the same pass through
        // executeBindingsOn.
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
        // Reports true if only the child has work left, even with this object's flags at 0.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing; this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is handled as the header binding; other ids return false.
                return onChildChanged((unnamed.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(unnamed.ToolbarContainerBinding childBinding, int childBindingId) {
        switch (childBindingId) {
            case 0: {
                synchronized(this) {
                    // fieldId 0 sets bit 0x1, so 0 becomes 0x1, and hasPendingBindings stays true
                    // until executeBindings clears it. Other ids change nothing.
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
        // Runs the header binding's pending bindings inside this pass.
        executeBindingsOn(headerBinding);
    }

    @NonNull
    public static DetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag, null included, that differs from the NativeBridge string throws a
        // RuntimeException ending with the tag.
        if (!app.strings.NativeBridge.getString(3829).equals(view.getTag())) {
            throw new RuntimeException(app.strings.NativeBridge.getString(3830) + view.getTag());
        }
        return new DetailsBinding(bindingComponent, view);
    }
}
