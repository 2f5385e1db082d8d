/*
 * Holds references to the views of a small layout with an icon and a name text, found once by
 * mapBindings, and keeps a dirty flag that the data binding framework uses to schedule rebinds.
 * The layout declares no variables, so executeBindings only clears the flag and writes to no view.
 * bind checks the root's tag before any instance is built.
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

public class CouponBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
     * gives the array size of 3 used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_5, 1);
        sViewsWithIds.put(R.id.name_text_5, 2);
    }
    // views
    public final TextView nameText;
    private final RelativeLayout rootLayout;
    public final ImageView icon;
    // runtime
    private long mDirtyFlags = -1;

    public CouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // bind has already checked this tag and mapping is done, so the root's tag is set to null.
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        setRootTag(root);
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
    public static CouponBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // A view whose tag differs, a null tag included, fails here with that tag appended to the
        // message rather than being bound as this layout.
        if (!NativeBridge.lookup(10050).equals(tag)) {
            throw new RuntimeException(NativeBridge.lookup(10051) + tag);
        }
        return new CouponBinding(component, view);
    }
}
