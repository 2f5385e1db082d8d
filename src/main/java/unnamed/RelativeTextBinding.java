/*
 * Exposes a relative-layout panel and a text view as typed fields. The constructor maps a
 * three-slot array, clears the root tag, stores the binding on the root and marks it dirty. No
 * variables exist, so a rebind only zeroes the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class RelativeTextBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // icon_panel fills slot 1, which becomes firstPanel, and caption_text_3 fills slot 2,
        // which becomes titleText.
        viewIdsMap.put(R.id.icon_panel, 1);
        viewIdsMap.put(R.id.caption_text_3, 2);
    }

    public final RelativeLayout firstPanel;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public RelativeTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and two mapped ids. A missing id gives a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdsMap);
        this.firstPanel = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this, calling bind again on the root fails the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the pending state under the lock.
            this.dirtyFlags = 0;
        }
    }

    public static RelativeTextBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Refuses views whose tag is not the NativeBridge string for this key.
        if (!NativeBridge.lookupString(9202).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(9203) + view.getTag());
        }
        return new RelativeTextBinding(bindingComponent, view);
    }
}
