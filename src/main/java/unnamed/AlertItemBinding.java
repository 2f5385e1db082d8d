/*
 * Gives typed access to the root and three child views of an alert row layout that declares no
 * binding variables. The static table assigns each child id a slot number. The constructor has
 * mapBindings fill a four-slot array and copies the slots into final fields, and bind checks the
 * root's tag before constructing. The dirty flag starts at -1, becomes 1 on invalidateAll and 0 in
 * executeBindings, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class AlertItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView leadingIcon;
    public final TextView titleView;
    public final ImageView trailingIcon;

    public final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public AlertItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot 0 receives the root view, and slots 1 to 3 come from the ids registered in the
        // static block, so titleView is the view whose id is R.id.text.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leadingIcon = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[1];
        this.trailingIcon = (ImageView) bindings[3];
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AlertItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails equals and throws, with the actual tag appended to the
        // message.
        if (!NativeBridge.getString(11918).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11919) + view.getTag());
        }
        return new AlertItemBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(unnamed.R.id.leading_icon, 2);
        sViewsWithIds.put(unnamed.R.id.trailing_icon, 3);
    }
}
