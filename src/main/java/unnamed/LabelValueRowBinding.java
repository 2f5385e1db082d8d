/*
 * Binds a linear row with a value text and a label text. IncludedContentBinding embeds this row as
 * an included layout and observes it. The constructor maps a three-slot array, keeps the root and
 * both texts, and invalidates the binding, which requests a rebind. bind checks the root's tag
 * first. With no variables, a rebind only clears the dirty flag, which the parent's
 * hasPendingBindings also checks.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class LabelValueRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView labelText;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView valueText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value text takes slot 1 and the label takes slot 2, the reverse of the field order
        // below.
        sViewsWithIds.put(R.id.value_text_4, 1);
        sViewsWithIds.put(R.id.label_text_7, 2);
    }

    public LabelValueRowBinding(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        this.mDirtyFlags = -1;
        // The count of 3 is the root plus two ids.
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 3, sIncludes, sViewsWithIds);
        this.labelText = (TextView) viewsWithIds[2];
        this.valueText = (TextView) viewsWithIds[1];
        this.rootLayout = (LinearLayout) viewsWithIds[0];
        this.rootLayout.setTag(null);
        this.setRootTag(contentView);
        // Sets the flag that makes the embedding parent's hasPendingBindings return true until
        // this row is rebound.
        this.invalidateAll();
    }

    public static LabelValueRowBinding bind(View v, DataBindingComponent dataBindingComponent) {
        // The tag must equal the expected string. Null or any other tag throws, with that tag
        // appended to the message.
        if ((NativeBridge.getString(7246).equals(v.getTag()))) return new LabelValueRowBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7247) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The embedding parent's hasPendingBindings defers to this check once its own flags
            // are clear.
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
