/*
 * Data binding for a card layout. The constructor maps a CardView and its inner LinearLayout into
 * public fields, and BindingContainerAdder appends children to that inner layout. No variables are
 * bound, so the dirty-flag methods only record that a rebind was requested and clear it again.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.strings.NativeBridge;

public class CardViewLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so card_view takes slot 1 and content_layout_3 takes slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardRoot;
    public final LinearLayout contentLayout;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.content_layout_3, 2);
    }

    public CardViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root LinearLayout plus the two ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardRoot = (CardView) bindings[1];
        this.contentLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind checked, once the root has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static CardViewLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not the expected string, including a null tag, is rejected with a
        // RuntimeException that carries the actual tag.
        if (NativeBridge.getString(11850).equals(view.getTag())) {
            CardViewLayoutBinding cardViewLayoutBinding = new CardViewLayoutBinding(bindingComponent, view);
            return cardViewLayoutBinding;
        }
        RuntimeException runtimeException = new RuntimeException(NativeBridge.getString(11851) + view.getTag());
        throw runtimeException;
    }
}
