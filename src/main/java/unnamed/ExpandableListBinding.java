/*
 * Binds a layout whose FrameLayout root holds an ExpandableListView and a title TextView, and
 * gives callers direct references to both. No fields are observed and no values are bound. The
 * only state is pendingFlags: the constructor ends by setting it to 1 through invalidateAll, and
 * executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ExpandableListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        // Null because this layout includes no other layouts.
        includedLayouts = null;
        // view id -> position in the bindings array
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.expandable_list, 1);
        viewIdToIndex.put(R.id.title_text_8, 2);
    }

    public final TextView titleText;
    public final ExpandableListView expandableList;
    private final FrameLayout rootLayout;
    private long pendingFlags = -1L;

    public ExpandableListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the list at 1 and the title at 2, as placed by the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        this.titleText = (TextView) bindings[2];
        this.expandableList = (ExpandableListView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag string once mapping has read it; setRootTag then ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ExpandableListBinding bind(View view, DataBindingComponent component) {
        // Fails fast when the view was not inflated from the expected layout; a null tag also
        // fails, and the message includes the tag found.
        if (!NativeBridge.getString(5804).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5805) + view.getTag());
        }
        return new ExpandableListBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any prior value, including the initial -1.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flags.
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset under the same lock as invalidateAll, so an invalidation made after
            // this point sets the flag again and is not lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

}
