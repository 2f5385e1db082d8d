/*
 * Exposes two icons, a panel and two text views of a row as typed fields. The constructor maps a
 * six-slot array by id, clears the root tag, registers the binding on the root and marks it dirty.
 * No variables exist, so executeBindings only clears the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ImageRowBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Field names differ from the ids. caption_text_3 in slot 3 feeds subtitleText,
        // icon_image_4 in slot 4 feeds secondIcon, title_text_11 in slot 5 feeds titleText, and
        // icon_panel in slot 1 feeds firstPanel.
        viewIdsMap.put(R.id.icon_panel, 1);
        viewIdsMap.put(R.id.first_icon, 2);
        viewIdsMap.put(R.id.caption_text_3, 3);
        viewIdsMap.put(R.id.icon_image_4, 4);
        viewIdsMap.put(R.id.title_text_11, 5);
    }

    public final ImageView firstIcon;
    public final RelativeLayout firstPanel;
    public final ImageView secondIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root at 0 and the five mapped ids at 1 to 5. An id that is not found
        // becomes a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdsMap);
        this.firstIcon = (ImageView) bindings[2];
        this.firstPanel = (RelativeLayout) bindings[1];
        this.secondIcon = (ImageView) bindings[4];
        this.subtitleText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once the tag is cleared, bind on this root fails its check.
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
        
        // Nothing is stored, and every id is reported as accepted.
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
            // Zeroing the flags under the lock makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    public static ImageRowBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the tag equals the NativeBridge string for this key, and appends the
        // actual tag to the message.
        if (!NativeBridge.lookupString(9143).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(9144) + view.getTag());
        }
        return new ImageRowBinding(bindingComponent, view);
    }
}
