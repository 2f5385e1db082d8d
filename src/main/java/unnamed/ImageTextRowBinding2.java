/*
 * Exposes an icon and two text views of a row, plus its LinearLayout root, as public fields. The
 * constructor maps them, clears the root tag, registers the binding on the root and marks it
 * dirty. No data is bound, so a rebind only resets the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ImageTextRowBinding2 extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The keys are integer literals where the other bindings use R.id constants. Each key is
        // matched against view ids during mapping, and a key with no match leaves its slot null.
        // Slot 1 fills subtitleText, slot 2 titleText and slot 3 iconImage.
        viewIdsMap.put(2131756332, 1);
        viewIdsMap.put(2131756333, 2);
        viewIdsMap.put(2131756334, 3);
    }

    public final ImageView iconImage;
    /**
     * This is slot 0, the root, and here it is exposed publicly.
     */
    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    private long dirtyFlags = -1;

    public ImageTextRowBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root plus the three mapped keys.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdsMap);
        this.iconImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root tag cleared, bind on the same view throws.
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[1];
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
        
        // Accepts any id and value without storing them.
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
            // The flags are reset under the lock, and no view changes.
            this.dirtyFlags = 0;
        }
    }

    public static ImageTextRowBinding2 bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag must equal the NativeBridge string for this key, or a RuntimeException carries
        // the actual tag.
        if (!NativeBridge.lookupString(8939).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(8940) + view.getTag());
        }
        return new ImageTextRowBinding2(bindingComponent, view);
    }
}
