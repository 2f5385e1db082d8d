/*
 * Data binding for a search list screen that holds a toolbar include and an empty-state include as
 * child bindings and binds no expressions itself. The constructor maps the view tree into an
 * eleven-slot array, registers both children so their changes report through onFieldChange, and
 * then invalidates everything. All dirty state lives in one flags field guarded by the binding's
 * lock: onFieldChange ORs in a child bit, invalidateAll sets the refresh bit, and executeBindings
 * takes and clears the flags before rebinding both children.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.R;

import app.strings.NativeBridge;

/**
 * Binds a search list layout with two included bindings, a toolbar and an empty state, and no
 * variables of its own.
 */
public class SepaHistoryBinding extends android.databinding.ViewDataBinding  {

    /**
     * Tells mapBindings which slots hold included layouts, so child bindings are created there
     * instead of plain views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; setIncludes maps the toolbar include at slot 2 under parent 1 and the empty
        // state include at slot 3 under the root, as the casts below read them.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {NativeBridge.getString(8219)}, new int[] {2}, new int[] {R.layout.toolbar_container});
        sIncludes.setIncludes(0, new String[] {NativeBridge.getString(8220)}, new int[] {3}, new int[] {R.layout.title_subtitle});
        // Maps each view id to its slot in the bindings array; slots 0 to 3 already go to the
        // root, the search container and the two includes, so these ids start at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.results_count_text, 5);
        sViewsWithIds.put(R.id.promo_text, 6);
        sViewsWithIds.put(R.id.info_text, 7);
        sViewsWithIds.put(R.id.results_decline_text, 8);
        sViewsWithIds.put(R.id.show_more_text, 9);
        sViewsWithIds.put(R.id.results_recycler, 10);
    }
    // views
    public final ToolbarContainerBinding toolbarBinding;
    public final android.widget.RelativeLayout searchContainer;
    public final TitleSubtitleBinding emptyStateBinding;
    public final android.widget.TextView resultCountText;
    public final android.view.View divider;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView resultsRecycler;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.SearchView searchView;
    public final android.widget.Button cancelButton;
    public final android.widget.RelativeLayout bottomLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the refresh
     * bit alone.
     */
    private long mDirtyFlags = -1;

    public SepaHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local fields are observed, the included bindings at ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // The count 11 must match the size given to sIncludes and cover slot 10, the highest one
        // read by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarContainerBinding) bindings[2];
        // Registering the child lets its changes reach onFieldChange and lets it be rebound with
        // this binding.
        setContainedBinding(this.toolbarBinding);
        this.searchContainer = (android.widget.RelativeLayout) bindings[1];
        this.searchContainer.setTag(null);
        this.emptyStateBinding = (TitleSubtitleBinding) bindings[3];
        setContainedBinding(this.emptyStateBinding);
        this.resultCountText = (android.widget.TextView) bindings[8];
        this.divider = (android.view.View) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping so that setRootTag below can mark the
        // root with this binding.
        this.rootLayout.setTag(null);
        this.resultsRecycler = (android.support.v7.widget.RecyclerView) bindings[10];
        this.headerLayout = (android.widget.RelativeLayout) bindings[6];
        this.searchView = (android.widget.SearchView) bindings[7];
        this.cancelButton = (android.widget.Button) bindings[4];
        this.bottomLayout = (android.widget.RelativeLayout) bindings[5];
        setRootTag(root);
        // Sets the refresh bit, cascades to both children and schedules the first rebind, so the
        // includes are drawn on the first frame.
        invalidateAll();
    }

    public static SepaHistoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view's tag must match this layout
        if (!NativeBridge.getString(8221).equals(view.getTag())) {
            // The message ends with the tag actually found, printed as null when there is none, to
            // show which layout was passed in.
            throw new RuntimeException(NativeBridge.getString(8222) + view.getTag());
        }
        return new SepaHistoryBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a change arriving during the rebind
        // sets a fresh bit that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children are rebound on every pass, whatever the dirty bits say, since this layout binds
        // no expressions itself.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under its lock; the children are asked only
            // after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit just above the two child bits 0x1 and 0x2, used only as the
            // full-refresh marker.
            mDirtyFlags = 0x4L;
        }
        // Cascades the refresh so the included layouts redraw as well.
        toolbarBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 route to the toolbar and empty-state handlers; any other id reports no
        // change and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarContainerBinding) object, fieldId);
            case 1 :
                return onChangeEmptyState((TitleSubtitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller that the change was taken and a rebind is needed; any other
     * field id returns false and sets no bit.
     */
    private boolean onChangeToolbar(ToolbarContainerBinding Toolbar, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps any refresh or empty-state bit that is already pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(TitleSubtitleBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs to the empty-state include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set although none is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
