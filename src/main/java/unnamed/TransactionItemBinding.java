/*
 * Holds references to the eleven views of a list row inflated from R.layout.product_active: an
 * icon, an avatar, four value texts, a caption, a label and two line views. Nothing is bound from
 * a model. Both inflate and bind end in the constructor, which looks the views up, and callers set
 * their content through the public fields. The only state is a single dirty bit that
 * executeBindings clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TransactionItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * All eleven non-root views are found by ID; for example value_text4 goes to slot 10 and
     * divider_4 to slot 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_image_7, 1);
        sViewsWithIds.put(R.id.list_layout, 2);
        sViewsWithIds.put(R.id.avatar_image_3, 3);
        sViewsWithIds.put(R.id.value_text1, 4);
        sViewsWithIds.put(R.id.value_text2, 5);
        sViewsWithIds.put(R.id.value_text3, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.caption_text_7, 8);
        sViewsWithIds.put(R.id.label_text_9, 9);
        sViewsWithIds.put(R.id.value_text4, 10);
        sViewsWithIds.put(R.id.divider_4, 11);
    }

    private final RelativeLayout mboundView0;
    // views
    public final ImageView avatarImage;
    public final TextView captionText;
    public final RelativeLayout cardLayout;
    public final View divider;
    public final ImageView iconImage;
    public final TextView labelText;
    public final View separator;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: slot 0 is the root RelativeLayout and 1 to 11 follow sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[3];
        this.captionText = (TextView) bindings[8];
        // The list_layout view is exposed as cardLayout.
        this.cardLayout = (RelativeLayout) bindings[2];
        this.divider = (View) bindings[11];
        this.iconImage = (ImageView) bindings[1];
        this.labelText = (TextView) bindings[9];
        this.separator = (View) bindings[7];
        this.valueText1 = (TextView) bindings[4];
        this.valueText2 = (TextView) bindings[5];
        this.valueText3 = (TextView) bindings[6];
        this.valueText4 = (TextView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared after lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1, the only bit this binding uses.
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
        // Clears the flag so hasPendingBindings turns false; there is nothing to write to the
        // views.
        synchronized (this) {
            long dirtyFlags = 0;
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public static TransactionItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root,
                                                 boolean attachToRoot) {
		// Fills in the default binding component and defers to the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TransactionItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root,
                                                 boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns another binding type for
        // R.layout.product_active.
        return (TransactionItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_active,
                root, attachToRoot, bindingComponent);
    }
    public static TransactionItemBinding bind(final View view,
                                              DataBindingComponent bindingComponent) {
        // The root tag must equal NativeBridge.getString(8211). A different or null tag throws a
        // RuntimeException with the actual tag appended.
        if (!NativeBridge.getString(8211).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8212) + view.getTag());
        }
        return new TransactionItemBinding(bindingComponent, view);
    }

}
