/*
 * Data binding for the list_row_refresh layout, a row holding an overlay view and a progress bar.
 * The inflate overloads inflate the layout through DataBindingUtil and return its binding, while
 * bind builds the binding directly after checking the root view's tag. No variables are bound, so
 * the dirty flag is the only state the lifecycle methods touch.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class ListRowRefreshBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * divider_2 gets slot 1 and view2 gets slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider_2, 1);
        sViewsWithIds.put(R.id.view2, 2);
    }

    public final RelativeLayout rootLayout;

    public final View overlayView;

    public final ProgressBar progressBar;

    private long mDirtyFlags = -1;

    public ListRowRefreshBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots, so overlayView is the view with id divider_2 and progressBar is the view with
        // id view2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.overlayView = ((View) bindings[1]);
        this.progressBar = ((ProgressBar) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and schedules a rebind.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the flag, since no views depend on bound values.
            mDirtyFlags = 0;
        }
    }
    public static ListRowRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListRowRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false the row comes back unattached, while the parent still supplies
        // layout parameters.
        return DataBindingUtil.<ListRowRefreshBinding>inflate(inflater, R.layout.list_row_refresh, root, attachToRoot, bindingComponent);
    }
    public static ListRowRefreshBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag differs or is null; the message ends with the tag found.
        if (!NativeBridge.getString(11861).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11862) + view.getTag());
        }
        return new ListRowRefreshBinding(bindingComponent, view);
    }
}
