/*
 * Binds a root linear layout that holds two included bindings, and pushes a single view-model
 * variable into the second one. The view model reaches it through setVariable (id 19) or
 * setViewModel, which store it, set a dirty bit and request a rebind. executeBindings then hands
 * the model to the footer whenever that bit or the full-invalidation bit is set. The mask bits are
 * 1 for the header, 2 for the footer, 4 for the view model and 8 for a full invalidation.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.strings.NativeBridge;

public class LinearLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditTextDialogBinding footer;
    public final ToolbarContainerBinding header;
    private long mDirtyFlags;
    private SecurityQuestionPresenter mViewModel;
    public final LinearLayout rootLayout;

    static {
        // Three slots: 0 is the root, and 1 and 2 are the two includes, both nested directly in
        // the root.
        sIncludes = new IncludedLayouts(3);
        // The names, slot indexes and layout ids are parallel arrays: the first include goes to
        // slot 1 and the second (security_question) to slot 2.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5179), NativeBridge.getString(5180)}, new int[]{1, 2}, new int[]{R.layout.toolbar_container, R.layout.security_question});
        // No plain views carry ids here, so no id table is needed.
        sViewsWithIds = null;
    }

    public LinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the header and 1 is the footer.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.header);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footer = (EditTextDialogBinding) bindings[2];
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    public static LinearLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(5181).equals(view.getTag())) {
            return new LinearLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.getString(5182) + view.getTag());
    }

    /**
     * A whole-object change on the footer sets bit 2 and returns true; any other property id is
     * ignored.
     */
    private boolean onFooterChanged(EditTextDialogBinding FooterChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * The header's whole-object change sets bit 1.
     */
    private boolean onHeaderChanged(ToolbarContainerBinding HeaderChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Stores the model before setting bit 4, so the next executeBindings reads the new value.
     * notifyPropertyChanged(19) tells observers of this binding, and requestRebind schedules the
     * pass.
     */
    public void setViewModel(SecurityQuestionPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is copied once under the snapshot, so the same model is used for the whole
        // pass.
        SecurityQuestionPresenter viewModel = this.mViewModel;
        // view model changed or everything invalidated
        if ((12 & dirtyFlags) != 0) {
            // Example: after setViewModel the mask is 4, and 4 & 12 = 4, so the footer receives
            // the model. After only a header change the mask is 1, and 1 & 12 = 0, so the footer
            // keeps its current model.
            this.footer.setViewModel(viewModel);
        }
        // The children run after the model is pushed, so the footer's pass sees the new value.
        executeBindingsOn(this.header);
        executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while any own bit is set or either child still has work.
        if (!this.header.hasPendingBindings() && !this.footer.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit. Because 8 & 12 is nonzero, the next pass also pushes
            // the current view model, which may be null, into the footer.
            this.mDirtyFlags = 8;
        }
        this.header.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ToolbarContainerBinding) object, fieldId);
            case 1:
                return onFooterChanged((EditTextDialogBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is accepted; it is routed through setViewModel so that the dirty bit
        // and rebind happen too. Any other id returns false.
        if (19 == variableId) {
            setViewModel((SecurityQuestionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
