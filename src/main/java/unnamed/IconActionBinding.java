/*
 * Binds a RelativeLayout-rooted layout and hands callers its container, icon, title and button
 * views as fields. No fields are observed and no values are bound. The class only tracks whether a
 * rebind pass is pending: invalidateAll sets the flag at the end of construction, and
 * executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class IconActionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // view id -> position in the bindings array
        viewIdToIndex = new SparseIntArray();
        // This one id comes from the design support resources; the others are the app's.
        viewIdToIndex.put(R.id.container, 1);
        // The remaining ids are qualified with the app's own R because the imported R is the
        // design support class.
        viewIdToIndex.put(unnamed.R.id.icon_view_3, 2);
        viewIdToIndex.put(unnamed.R.id.title_text_5, 3);
        viewIdToIndex.put(unnamed.R.id.confirm_button, 4);
    }

    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    private long pendingFlags = -1L;

    public IconActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four mapped views at 1 to 4. Each cast below must
        // match the view type found at that id, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex);
        this.titleText = (TextView) bindings[3];
        this.actionButton = (Button) bindings[4];
        // Slot 1 is the view carrying the design support container id.
        this.contentLayout = (LinearLayout) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string once mapping has read it; setRootTag then ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static IconActionBinding bind(View view, DataBindingComponent component) {
        // Rejects a view whose tag is not the expected layout tag, including a null tag, and puts
        // the tag it found in the message.
        if (!NativeBridge.getString(5670).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5671) + view.getTag());
        }
        return new IconActionBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any prior value, including the -1 the field starts with.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until an executeBindings pass runs after construction.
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
            dirtyFlags = pendingFlags;
            // Copying and clearing inside one lock keeps a concurrent invalidateAll from being
            // erased unseen.
            pendingFlags = 0;
        }
    }

}
