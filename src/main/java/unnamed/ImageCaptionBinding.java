/*
 * Exposes an icon panel, an icon image and a caption text view from a small row as typed fields.
 * The constructor fills a four-slot array from the id map, clears the root tag, stores the binding
 * on the root and marks it dirty. There is nothing to bind, so a rebind only zeroes the flags.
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

public class ImageCaptionBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Slots: icon_panel goes to 1, caption_text_3 to 2 and icon_image_4 to 3. Slot 0 holds the
        // root.
        viewIdsMap.put(R.id.icon_panel, 1);
        viewIdsMap.put(R.id.caption_text_3, 2);
        viewIdsMap.put(R.id.icon_image_4, 3);
    }

    public final TextView captionText;
    public final ImageView iconImage;
    public final RelativeLayout iconPanel;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ImageCaptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root plus the three mapped ids. An id the tree lacks yields a null
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdsMap);
        this.iconPanel = (RelativeLayout) bindings[1];
        this.iconImage = (ImageView) bindings[3];
        this.captionText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root tag makes a repeated bind on this view throw.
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
        
        // There is no variable to set: the value is dropped and true is returned.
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
            // Resets the flags under the lock and does nothing else.
            this.dirtyFlags = 0;
        }
    }

    public static ImageCaptionBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from the string NativeBridge returns for this key.
        if (!NativeBridge.lookupString(9151).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(9152) + view.getTag());
        }
        return new ImageCaptionBinding(bindingComponent, view);
    }
}
