/*
 * Binds a layout whose LinearLayout root includes one child layout bound by a
 * ToolbarContainerBinding, plus search, button and result views picked out by id. The constructor
 * maps twelve slots, casts them into fields, registers the child as a contained binding and
 * invalidates both. Bit 0x2 marks a full invalidation and 0x1 a change reported by the child.
 * hasPendingBindings checks the child as well, and executeBindings clears this object's flags and
 * then runs the child's pending bindings.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the root at index 0 includes toolbar_container, bound into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {app.strings.NativeBridge.getString(3837)},
            new int[] {1},
            new int[] { R.layout.toolbar_container });
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 11. A field gets whichever view owns its slot number here, so
        // reordering these entries changes what each field holds.
        sViewsWithIds.put(unnamed.R.id.search_frame, 2);
        sViewsWithIds.put(unnamed.R.id.b_button_row, 3);
        sViewsWithIds.put(unnamed.R.id.b_search_view, 4);
        sViewsWithIds.put(unnamed.R.id.b_icon_frame, 5);
        sViewsWithIds.put(unnamed.R.id.b_search_icon, 6);
        sViewsWithIds.put(unnamed.R.id.b_action_title, 7);
        sViewsWithIds.put(R.id.frame_layout, 8);
        sViewsWithIds.put(unnamed.R.id.searchResultsContainer, 9);
        sViewsWithIds.put(unnamed.R.id.empty_label, 10);
        sViewsWithIds.put(unnamed.R.id.b_action_button, 11);
    }
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.LinearLayout buttonRow;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @Nullable
    public final unnamed.ToolbarContainerBinding headerBinding;
    /**
     * Private; used only to clear its tag in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView emptyLabel;
    @NonNull
    public final android.widget.RelativeLayout resultsLayout;
    @NonNull
    public final android.widget.RelativeLayout searchFrame;
    /**
     * Unlike the other view fields, carries no nullness annotation.
     */
    public final android.widget.SearchView searchView;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1;

    public SearchBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Each cast fails with ClassCastException if the view in that slot has another type; for
        // example, slot 3 must be an android.widget.SearchView.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.headerBinding = (unnamed.ToolbarContainerBinding) bindings[1];
        // Makes this binding the child's container, so its rebind requests are forwarded here.
        setContainedBinding(this.headerBinding);
        this.actionButton = (android.widget.Button) bindings[11];
        this.buttonRow = (android.widget.LinearLayout) bindings[5];
        this.frameLayout = (android.widget.FrameLayout) bindings[8];
        this.iconView = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read, before setRootTag ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[9];
        this.titleView = (android.widget.TextView) bindings[7];
        this.emptyLabel = (android.widget.TextView) bindings[10];
        this.resultsLayout = (android.widget.RelativeLayout) bindings[2];
        this.searchFrame = (android.widget.RelativeLayout) bindings[4];
        this.searchView = (android.widget.SearchView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header binding too, so the next executeBindings pass has its work to
        // run.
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
        // Pending work in the header binding counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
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
            // fieldId 0 ORs in 0x1, so 0 becomes 0x1; other ids return false.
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
        // Runs the header binding's pending bindings within this pass.
        executeBindingsOn(headerBinding);
    }

    @NonNull
    public static SearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Tags unequal to the NativeBridge string, null included, throw a RuntimeException ending
        // with the tag.
        if (!app.strings.NativeBridge.getString(3838).equals(view.getTag())) {
            throw new RuntimeException(app.strings.NativeBridge.getString(3839) + view.getTag());
        }
        return new SearchBinding(bindingComponent, view);
    }
}
