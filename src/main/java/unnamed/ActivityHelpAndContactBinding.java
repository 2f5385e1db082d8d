/*
 * Attaches a binding to an inflated layout and pulls its views out of one mapBindings pass over
 * nine slots: the root, a scroll view, two toolbar views, two included child bindings and three
 * view stubs. The dirty state is a long bit mask guarded by this object's monitor. invalidateAll
 * sets the mask and passes the call on to both includes, and hasPendingBindings checks the mask
 * and then the includes. executeBindings clears the mask and runs every child binding. bind is the
 * checked entry point.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ActivityHelpAndContactBinding extends ViewDataBinding  {

    /**
     * Shared by all instances; mapBindings reads it to learn which include tags sit under which
     * parent slot, and which slot and layout each include fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 scroll view, 2 and 3 includes, 4 and 5 toolbar views, 6 to 8 view
        // stubs.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Group 0 is the root, slot 0, so this include is a direct child of the root and lands in
        // slot 2.
        sIncludes.setIncludes(0,
            new String[] {NativeBridge.lookup( 3880)},
            new int[] {2},
            new int[] {R.layout.label_binding});
        // Group 1 is the scroll view at slot 1, so the content include is nested inside it and
        // fills slot 3.
        sIncludes.setIncludes(1,
            new String[] {NativeBridge.lookup( 3881)},
            new int[] {3},
            new int[] {R.layout.include_help_and_contact_options});
        sViewsWithIds = new SparseIntArray();
        // The ids here all map to bindings[] indexes used in the constructor.
        sViewsWithIds.put(R.id.collapsing_toolbar_4, 4);
        sViewsWithIds.put(com.talvenia.selravio.R.id.app_bar, 5);
        // Slots 6, 7 and 8 are wrapped below as emptyStub, progressStub and errorStub. These three
        // ids must therefore be ViewStub elements, or the constructor's casts throw.
        sViewsWithIds.put(com.talvenia.selravio.R.id.empty_progress, 6);
        sViewsWithIds.put(com.talvenia.selravio.R.id.progress, 7);
        sViewsWithIds.put(com.talvenia.selravio.R.id.error, 8);
    }
    // views
    private final android.support.v4.widget.NestedScrollView scrollView;
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.widget.RelativeLayout rootLayout;
    public final LabelBinding titleBinding;
    public final ContentBinding contentBinding;
    public final android.databinding.ViewStubProxy progressStub;
    public final android.databinding.ViewStubProxy errorStub;
    public final android.databinding.ViewStubProxy emptyStub;
    // status bit flags
    private long dirtyFlags = -1;

    public ActivityHelpAndContactBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observed locals: 0 is the title include and 1 is the content include, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Length 9 covers indexes 0 to 8, and slots with no matching view stay null. Slots 0 and 1
        // are dereferenced by setTag, so both must exist in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        // Clears the tag mapBindings used to find this view, leaving the view's tag free.
        this.scrollView.setTag(null);
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBinding = (LabelBinding) bindings[2];
        setContainedBinding(this.titleBinding);
        this.contentBinding = (ContentBinding) bindings[3];
        setContainedBinding(this.contentBinding);
        // Stubs are wrapped before use; setContainingBinding lets a binding inflated from a stub
        // later be driven by this parent.
        this.progressStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.progressStub.setContainingBinding(this);
        this.errorStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.errorStub.setContainingBinding(this);
        this.emptyStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so a new binding has pending work
        // until executeBindings runs.
        invalidateAll();
    }

    public static ActivityHelpAndContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails the equals check and throws, with the tag actually
        // found appended to the message.
        if (!NativeBridge.lookup( 3882).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookup( 3883) + view.getTag());
        }
        return new ActivityHelpAndContactBinding(bindingComponent, view);
    }
    /**
     * 0x4 is the invalidate-all bit. Both includes are invalidated too, because their flags are
     * separate.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any partial bits 0x1 or 0x2 are replaced by the
                // single full bit.
                dirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock first; the includes are asked after it is released, so
        // this lock is never held while a child's is taken.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * This layout declares no variables, so every id is reported as set.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to the title handler and 1 to the content handler; any other id
        // reports no change. Each cast assumes the object has that include's type.
        switch (localFieldId) {
            case 0 :
                return onTitleBindingChange((LabelBinding) object, fieldId);
            case 1 :
                return onContentBindingChange((ContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBindingChange(LabelBinding TitleBinding, int fieldId) {
        // Only fieldId 0, the include as a whole, sets bit 0x1 and returns true; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2; executeBindings never tests these bits, so any dirty state only causes the
     * children to be re-run.
     */
    private boolean onContentBindingChange(ContentBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so bits set while the
            // children run survive for the next pass and are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Children run unconditionally; a stub's binding exists only after inflation, hence the
        // null checks.
        executeBindingsOn(titleBinding);
        executeBindingsOn(contentBinding);
        if (progressStub.getBinding() != null) {
            executeBindingsOn(progressStub.getBinding());
        }
        if (errorStub.getBinding() != null) {
            executeBindingsOn(errorStub.getBinding());
        }
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }
}
