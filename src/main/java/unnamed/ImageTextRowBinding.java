package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ImageTextRowBinding extends ViewDataBinding {

    /**
     * No includes, so only the root and the three id-mapped views are mapped.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_5, 1);
        sViewsWithIds.put(R.id.title_text_12, 2);
        sViewsWithIds.put(R.id.count_text, 3);
    }

    public final TextView titleText;
    private final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final TextView countView;
    /**
     * Starts at -1 (every bit set), then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ImageTextRowBinding(DataBindingComponent bindingComponent, View root) {
        // Declares zero observed local fields, which matches onFieldChange returning false for
        // every call.
        super(bindingComponent, root, 0);
        // Four slots: root 0, icon 1, title 2, count 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once its slot is read, before setRootTag attaches
        // this binding to the view.
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.countView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ImageTextRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!NativeBridge.text(3231).equals(view.getTag())) {
            // A null tag fails the equals test too, so the exception message then ends in "null".
            throw new RuntimeException(NativeBridge.text(3232) + view.getTag());
        }
        return new ImageTextRowBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so an invalidation that races with the pass
        // leaves a fresh nonzero value and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings to report true until the next
            // pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; this binding has no variable fields.
        return true;
    }
}
