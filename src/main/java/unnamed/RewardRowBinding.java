/*
 * Holds the icon and two text views of a row layout, taken by mapBindings from a four-slot array
 * whose slot 0 is the RelativeLayout root. No variables are declared, so setVariable,
 * onFieldChange and executeBindings leave every view unchanged. The only runtime state is the
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class RewardRowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * banner_row_title feeds titleText through slot 2, and title_text_6 feeds subtitleText through
     * slot 3. A change here must be matched in the constructor's indexes.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_row_icon, 1);
        sViewsWithIds.put(R.id.banner_row_title, 2);
        sViewsWithIds.put(R.id.title_text_6, 3);
    }
    // views
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView icon;
    // runtime
    private long mDirtyFlags = -1;

    public RewardRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root's tag once mapping and the bind check no longer need it.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.icon = (ImageView) bindings[1];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested, so hasPendingBindings is true until
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
    public static RewardRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // Any tag other than the expected one, null included, throws with that tag in the message.
        if (!NativeBridge.lookup(10091).equals(tag)) {
            throw new RuntimeException(NativeBridge.lookup(10092) + tag);
        }
        return new RewardRowBinding(component, view);
    }
}
