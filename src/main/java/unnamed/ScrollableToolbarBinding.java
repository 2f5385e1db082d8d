/*
 * Binding for a coordinator layout that holds a collapsing toolbar, a toolbar, a nested scroll
 * view and an action button, with no included layouts. The constructor maps five slots: slot 0 is
 * the root, found by tag, and slots 1 to 4 are found by id. It observes no fields, so its dirty
 * bits change only through invalidateAll. Those bits are cleared by executeBindings, which binds
 * nothing else.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.strings.NativeBridge;

public class ScrollableToolbarBinding extends ViewDataBinding {

    /**
     * Null because nothing is included, so the slots come from tags and viewIdMap alone.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.collapsing_toolbar_4, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.scroll_view, 3);
        viewIdMap.put(R.id.action_button_5, 4);
    }

    public final Button actionButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    private final CoordinatorLayout rootCoordinator;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    private long dirtyFlags = -1;

    public ScrollableToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five covers the root at slot 0 plus the four id-mapped views at slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.actionButton = (Button) bindings[4];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootCoordinator.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ScrollableToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different throws, and the tag it had is appended to the
        // message.
        if (NativeBridge.lookup(4079).equals(view.getTag())) {
            return new ScrollableToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.lookup(4080) + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a single bit is used, since there is no child binding to track.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to record.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
