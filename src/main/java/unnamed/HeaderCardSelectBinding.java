/*
 * Maps the card header's icon and title views into public fields. The class holds no data of its
 * own and leaves setting the image and text to its user. mapBindings fills a three-slot array once
 * in the constructor, and the dirty flag only follows the framework's rebind cycle.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of the layout header_card_select (one of DataBinderMapper's cases): a card's icon and
 * title, which the card selection's CardFragment fills from its theme. It binds no variables.
 */
public class HeaderCardSelectBinding extends ViewDataBinding {

    /**
     * icon_view goes to slot 1 and title_view to slot 2; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
    }

    public final ImageView iconView;
    public final TextView titleView;
    private long mDirtyFlags = -1L;

    public HeaderCardSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the highest slot, 2, plus one; if a view id is absent from the layout, its
        // slot stays null and so does the matching field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static HeaderCardSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/header_card_select_0".equals(view.getTag())) {
            // Rejects any root not tagged as header_card_select, including untagged ones.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderCardSelectBinding(bindingComponent, view);
    }
}
