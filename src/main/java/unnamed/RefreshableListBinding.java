/*
 * Binds the views of a pull-to-refresh list screen: a FrameLayout root holding a
 * SwipeRefreshLayout, a list container, and an empty-state image and text. mapBindings gathers the
 * views once into a five-slot array, and the constructor casts them to fields. No variables are
 * declared, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings
 * schedules a pass that changes no view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class RefreshableListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Four ids take slots 1 to 4; slot 0 is the root FrameLayout, so the array built in the
     * constructor has 5 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.list_layout, 2);
        sViewsWithIds.put(R.id.placeholder_image, 3);
        sViewsWithIds.put(R.id.empty_text_2, 4);
    }
    // views
    public final LinearLayout listLayout;
    public final TextView emptyText;
    public final ImageView placeholderImage;
    /**
     * Root of the layout from slot 0; swipeRefresh is a child found by its id in slot 1, not the
     * root.
     */
    public final FrameLayout containerLayout;
    public final SwipeRefreshLayout swipeRefresh;
    // runtime
    private long mDirtyFlags = -1;

    public RefreshableListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.listLayout = (LinearLayout) bindings[2];
        this.emptyText = (TextView) bindings[4];
        this.placeholderImage = (ImageView) bindings[3];
        this.containerLayout = (FrameLayout) bindings[0];
        // bind has already checked this tag, so it is dropped once mapping is done.
        this.containerLayout.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so the flag stays at
        // 0x1 until that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static RefreshableListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // Rejects any view whose tag is not the expected layout marker, and names the tag found in
        // the exception.
        if (!NativeBridge.lookup(9577).equals(tag)) {
            throw new RuntimeException(NativeBridge.lookup(9578) + tag);
        }
        return new RefreshableListBinding(component, view);
    }
}
