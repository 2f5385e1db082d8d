/*
 * Exposes a separator row's container, icon, title text and divider, with the root as a public
 * headerLayout. The constructor maps a five-slot array, clears the root tag, registers the binding
 * on the root and marks it dirty. Nothing is bound, so executeBindings only resets the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class SeparatorRowBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // container_2 in slot 1 becomes container, email_text in slot 2 becomes titleText, and
        // icon_image_6 and divider_5 fill slots 3 and 4.
        viewIdsMap.put(R.id.container_2, 1);
        viewIdsMap.put(R.id.email_text, 2);
        viewIdsMap.put(R.id.icon_image_6, 3);
        viewIdsMap.put(R.id.divider_5, 4);
    }

    public final View divider;
    public final ImageView iconImage;
    public final LinearLayout container;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    private long dirtyFlags = -1;

    public SeparatorRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root at 0 and the four mapped ids at 1 to 4. Unfound ids give null
        // fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdsMap);
        this.container = (LinearLayout) bindings[1];
        this.headerLayout = (RelativeLayout) bindings[0];
        // headerLayout is the root here. Clearing its tag makes a second bind on this view throw.
        this.headerLayout.setTag(null);
        this.divider = (View) bindings[4];
        this.iconImage = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[2];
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
        
        // There are no variables: nothing is stored, and the result is true for every id.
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
            // Zeroing the flags under the lock makes hasPendingBindings report false.
            this.dirtyFlags = 0;
        }
    }

    public static SeparatorRowBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag must equal the NativeBridge string for this key. Otherwise the thrown message
        // ends with the actual tag.
        if (!NativeBridge.lookupString(9453).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(9454) + view.getTag());
        }
        return new SeparatorRowBinding(bindingComponent, view);
    }
}
