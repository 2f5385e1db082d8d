/*
 * Maps six views of a pull-to-refresh list screen into public fields, so callers reach them
 * without findViewById. No values are bound, so executeBindings only clears the dirty flag. Static
 * inflate goes through DataBindingUtil with R.layout.recycler_list, while bind() checks an
 * existing root's tag against fragment_products_list before building the binding. The constructor
 * runs mapBindings once and casts each array slot into its field.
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
 * Binding of a refreshable product list with its header and empty state.
 * Layout recycler_list, tagged and numbered as the mapper's fragment_products_list.
 */
public class FragmentProductsListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.list_header, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.message_text, 6);
    }

    private final android.widget.FrameLayout mboundView0;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.view.View listHeader;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView messageText;
    private long mDirtyFlags = -1L;

    public FragmentProductsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is one more than the highest slot in sViewsWithIds, which is 6, so every
        // index read below exists; adding a view needs a new slot here and a larger size.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag has done its job during mapping and is cleared; setRootTag below
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        // Each cast must match the view type at that id in the layout, or the constructor throws
        // ClassCastException.
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.listHeader = (android.view.View) bindings[3];
        this.emptyLayout = (android.widget.LinearLayout) bindings[4];
        this.imageView = (android.widget.ImageView) bindings[5];
        this.messageText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Same result as a direct nonzero check: any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }

    public static FragmentProductsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which creates the binding for R.layout.recycler_list
        // and returns it as this type.
        return DataBindingUtil.inflate(inflater, R.layout.recycler_list, root, attachToRoot);
    }

    public static FragmentProductsListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_products_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductsListBinding(bindingComponent, view);
    }
}
