/*
 * Binds a details layout with two nested bindings: a LabelBinding included at the root (slot 2)
 * and a NestedLinearContentBinding included inside the coordinator (slot 3), plus seven views
 * found by id. Each child is observed as a local field with its own dirty bit (toolbarBinding 1,
 * contentBinding 2), while invalidateAll sets bit 4 and invalidates both. There are no variables,
 * so executeBindings only clears the flags and runs both children.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding with two includes: one at the root (slot 2) and one inside the coordinator (slot 3).
 */
public class ActivityTransactionDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Eleven slots: root 0, coordinator 1, includes 2 and 3, mapped views 4 to 10.
        includedLayouts = new IncludedLayouts(11);
        // The include's parent is slot 1, so the coordinator is itself a tagged bound view.
        includedLayouts.setIncludes(1, new String[]{NativeBridge.lookup(4072)}, new int[]{3}, new int[]{R.layout.content_transaction_details});
        // The root include, label_binding, lands at slot 2 and becomes contentBinding.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(4073)}, new int[]{2}, new int[]{R.layout.label_binding});
        viewIdMap = new SparseIntArray();
        // Slots 4 to 10 follow the ids listed, and the constructor's casts must agree. For
        // example, slot 10 is the Toolbar and slot 8 the logo ImageView.
        viewIdMap.put(R.id.app_bar_2, 4);
        viewIdMap.put(R.id.collapsing_toolbar_2, 5);
        viewIdMap.put(R.id.header_image, 6);
        viewIdMap.put(R.id.action_layout, 7);
        viewIdMap.put(R.id.logo_image_2, 8);
        viewIdMap.put(R.id.title_view, 9);
        viewIdMap.put(R.id.toolbar, 10);
    }

    public final AppBarLayout appBar;
    public final NestedLinearContentBinding toolbarBinding;
    public final LabelBinding contentBinding;
    /**
     * Both layouts get no public field; their binding tags are cleared in the constructor.
     */
    private final LinearLayout outerLayout;
    private final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView headerImage;
    public final TextView titleView;
    public final LinearLayout actionLayout;
    public final ImageView logoImage;
    private long dirtyFlags = -1;

    public ActivityTransactionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is toolbarBinding, 1 is contentBinding; onFieldChange uses
        // the same ids.
        super(bindingComponent, root, 2);
        // The size 11 must match the IncludedLayouts size and every index cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.appBar = (AppBarLayout) bindings[4];
        this.toolbarBinding = (NestedLinearContentBinding) bindings[3];
        // Both children are registered and assigned before invalidateAll runs, since invalidateAll
        // calls into both.
        setContainedBinding(this.toolbarBinding);
        this.contentBinding = (LabelBinding) bindings[2];
        setContainedBinding(this.contentBinding);
        this.outerLayout = (LinearLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[5];
        this.headerImage = (ImageView) bindings[6];
        this.titleView = (TextView) bindings[9];
        this.actionLayout = (LinearLayout) bindings[7];
        this.logoImage = (ImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTransactionDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws. The message appends the tag to the NativeBridge
        // string 4075.
        if (NativeBridge.lookup(4074).equals(view.getTag())) {
            return new ActivityTransactionDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.lookup(4075) + view.getTag());
    }

    /**
     * Local id 0 sets bit 1 when the whole child changes.
     */
    private boolean onToolbarBindingChanged(NestedLinearContentBinding nestedLinearContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 sets bit 2, so each child has its own dirty bit.
     */
    private boolean onContentBindingChanged(LabelBinding labelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock. No own views depend on them, so the pass
        // just runs contentBinding and then toolbarBinding.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if own bits are set or either child reports pending work; the children are asked
        // outside the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidate bit, above the children's bits 1 and 2.
            this.dirtyFlags = 4;
        }
        // Both children are invalidated, so their own views rebind on the next pass, not only this
        // binding's bits.
        this.contentBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local ids must match the order set in the constructor: 0 for the toolbar child, 1 for the
     * content child.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarBindingChanged((NestedLinearContentBinding) object, fieldId);
            case 1:
                return onContentBindingChanged((LabelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, and every id is reported as set.
        return true;
    }

}
