/*
 * Ties a LinearLayout to two included child bindings and keeps them in step with it.
 * invalidateAll, hasPendingBindings and executeBindings each visit the item before the footer.
 * dirtyFlags holds 0x1 for a footer change, 0x2 for an item change and 0x4 for a full
 * invalidation, all cleared together when a pass starts.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.strings.NativeBridge;

/**
 * Binding for a LinearLayout with one included StatisticalItemBinding and a ButtonRowBinding footer, both
 * observed.
 */
@SuppressWarnings("unchecked")
public class TwoItemListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final LinearLayout root;
    public final ButtonRowBinding footer;
    public final StatisticalItemBinding item;
    private long dirtyFlags = -1;

    static {
        includedLayouts = new IncludedLayouts(3);
        // Both includes hang from the root in slot 0: the first lookup tag fills slot 1 with
        // text_row_binding_2 and the second fills slot 2 with button_row_binding. mapBindings
        // therefore needs size 3, and viewIdMap is left null.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(10922),NativeBridge.lookup(10923)},
                new int[]{1,2},
                new int[]{R.layout.text_row_binding_2,R.layout.button_row_binding});
        viewIdMap = null;
    }

    public TwoItemListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, matching ids 0 (footer) and 1 (item) in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // The footer is slot 2 and the item slot 1, following the order of the include arrays
        // above.
        this.footer = (ButtonRowBinding) bindings[2];
        setContainedBinding(this.footer);
        this.item = (StatisticalItemBinding) bindings[1];
        setContainedBinding(this.item);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: pending 0x1 and 0x2 become just 0x4 before both children
            // are invalidated.
            dirtyFlags = 0x4L;
        }
        item.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are zero, and outside the lock; the item is
        // asked before the footer.
        if (item.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFooterChanged((ButtonRowBinding) object, fieldId);
            case 1 :
                return onItemChanged((StatisticalItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFooterChanged(ButtonRowBinding Footer, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemChanged(StatisticalItemBinding Item, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the item's fields counts; with a footer change already
            // flagged, flags go from 0x1 to 0x1 | 0x2 = 0x3.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(item);
        executeBindingsOn(footer);
    }
    @NonNull
    public static TwoItemListBinding bind(@NonNull android.view.View superRoot,
                                          @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null or different root tags throw, naming the found tag after the
        // NativeBridge.lookup(10925) text.
        if (!NativeBridge.lookup(10924).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(10925)+ superRoot.getTag());
        }
        return new TwoItemListBinding(bindingComponent, superRoot);
    }
}
