/*
 * Binds a scroll view that holds a title text and a value text. The constructor maps a three-slot
 * array, with the scroll view in slot 0 and the two texts in slots 1 and 2. It clears the root's
 * tag, stores the binding on the root, and invalidates the binding to schedule a rebind. bind
 * accepts only a view with the expected tag. No variables exist, so the rebind just clears the
 * dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ScrollLabelValueBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView rootScrollView;
    public final TextView titleText;
    private long mDirtyFlags;
    public final TextView valueText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 1 and the value takes slot 2, which the constructor reads back in
        // the same order.
        sViewsWithIds.put(R.id.title_text_19, 1);
        sViewsWithIds.put(R.id.value_text_6, 2);
    }

    public ScrollLabelValueBinding(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        this.mDirtyFlags = -1;
        // The count of 3 is the root plus the two ids.
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 3, sIncludes, sViewsWithIds);
        this.titleText = (TextView) viewsWithIds[1];
        this.valueText = (TextView) viewsWithIds[2];
        this.rootScrollView = (ScrollView) viewsWithIds[0];
        // Clears the mapping tag before setRootTag attaches the binding.
        this.rootScrollView.setTag(null);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static ScrollLabelValueBinding bind(View v, DataBindingComponent dataBindingComponent) {
        // A null or different tag fails the match, and that tag ends up in the exception message.
        if ((NativeBridge.getString(7375).equals(v.getTag()))) return new ScrollLabelValueBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7376) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag set by invalidateAll has not yet been cleared by a rebind.
            if (this.mDirtyFlags != 0) return true;
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
