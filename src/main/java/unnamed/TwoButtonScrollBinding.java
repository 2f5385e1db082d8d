/*
 * Binds a layout with a scroll view at the root, wrapping a relative layout that holds a title, a
 * message and negative and positive buttons, and exposes each as a typed field. There are no
 * included layouts and no observed fields. The dirty flags therefore hold only the whole-layout
 * bit set by invalidateAll, and executeBindings only reads and clears that bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class TwoButtonScrollBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null for the include table.
        sIncludes = null;
        // Slots 1 to 5 are found by resource id; slot 0, the root scroll view, is found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.support.design.R.id.container, 1);
        sViewsWithIds.put(R.id.title_view_6, 2);
        sViewsWithIds.put(com.talvenia.selravio.R.id.message, 3);
        sViewsWithIds.put(com.talvenia.selravio.R.id.negative_button, 4);
        sViewsWithIds.put(com.talvenia.selravio.R.id.positive_button, 5);
    }
    // views
    public final android.widget.ScrollView scrollView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button positiveButton;
    public final android.widget.Button negativeButton;
    public final android.widget.TextView messageView;
    public final android.widget.TextView titleView;
    // status bit flags
    private long dirtyFlags = -1;

    public TwoButtonScrollBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observed local fields, so onFieldChange has no cases and returns false for every
        // notice.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Only the root carries a binding tag, and it is cleared once the root is stored; the
        // id-mapped views keep their tags.
        this.scrollView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.positiveButton = (android.widget.Button) bindings[5];
        this.negativeButton = (android.widget.Button) bindings[4];
        this.messageView = (android.widget.TextView) bindings[3];
        this.titleView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static TwoButtonScrollBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must match the expected layout tag, or an exception naming the actual tag
        // is thrown.
        if (!NativeBridge.lookup( 3960).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookup( 3961) + view.getTag());
        }
        return new TwoButtonScrollBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used in this class, so hasPendingBindings is true from
                // this call until the next executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only effect of the pass, since no view here takes a bound
        // value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
