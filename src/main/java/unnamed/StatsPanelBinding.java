/*
 * Wraps an inflated panel layout and the five included layouts inside it, so callers reach each
 * part through a typed child binding. Construction maps the root and the includes in one pass,
 * registers each child with this binding, and marks everything dirty. Invalidation and pending
 * checks fan out from this binding to every child. A rebind clears this binding's own flag before
 * running each child's bindings in order. The binding itself has no variables, so all content is
 * set through the child bindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the statistics panel of a transfer to a remote IBAN: header, three text rows and a button row.
 * Layout stats_panel, tagged and numbered as the mapper's p2p_remote_iban_statistics_view.
 */
public class StatsPanelBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root, and 1 to 5 receive the includes in the order listed,
        // each include tag paired with the layout resource at the same index.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"stats_header", "statistical_item", "statistical_item", "statistical_item", "statistical_action"}, new int[] {1, 2, 3, 4, 5}, new int[] {R.layout.stats_header, R.layout.text_row_2, R.layout.text_row_2, R.layout.text_row_2, R.layout.button_row});
        // Left empty because no view other than the includes is reached by id.
        sViewsWithIds = new SparseIntArray();
    }

    private final android.widget.LinearLayout mboundView0;
    public final StatsHeaderBinding headerBinding;
    public final StatisticalItemBinding legendBinding;
    public final StatisticalItemBinding chartBinding;
    public final StatisticalItemBinding footerBinding;
    public final ButtonRowBinding summaryBinding;
    private long mDirtyFlags = -1L;

    public StatsPanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot indices here must match sIncludes; a changed layout order would put the wrong
        // binding type in a field and fail the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerBinding = (StatsHeaderBinding) bindings[1];
        // Registering the child ties it to this binding so that rebinds of this binding reach it.
        setContainedBinding(this.headerBinding);
        this.legendBinding = (StatisticalItemBinding) bindings[2];
        setContainedBinding(this.legendBinding);
        this.chartBinding = (StatisticalItemBinding) bindings[3];
        setContainedBinding(this.chartBinding);
        this.footerBinding = (StatisticalItemBinding) bindings[4];
        setContainedBinding(this.footerBinding);
        this.summaryBinding = (ButtonRowBinding) bindings[5];
        setContainedBinding(this.summaryBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        headerBinding.invalidateAll();
        legendBinding.invalidateAll();
        chartBinding.invalidateAll();
        footerBinding.invalidateAll();
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty child makes the whole panel count as pending, even when this binding's own
            // flag is clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (legendBinding.hasPendingBindings()) {
            return true;
        }
        if (chartBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children bind after this binding's flag is cleared, header first and button row last.
        executeBindingsOn(headerBinding);
        executeBindingsOn(legendBinding);
        executeBindingsOn(chartBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(summaryBinding);
    }

    public static StatsPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stats_panel, root, attachToRoot);
    }

    public static StatsPanelBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/p2p_remote_iban_statistics_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatsPanelBinding(bindingComponent, view);
    }
}
