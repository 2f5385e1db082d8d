/*
 * Ties a LinearLayout to four included child bindings, three StatisticalItemBinding rows and a
 * ButtonRowBinding footer, and forwards invalidation, pending checks and binding passes to each of
 * them. Its dirtyFlags keeps one bit per observed child (0x1 first, 0x2 second, 0x4 footer, 0x8
 * third) plus 0x10 for a full invalidation. onFieldChange sets a child's bit when that child
 * reports a change to all its fields. executeBindings clears the flags and then runs the children
 * in the order second, first, third, footer.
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
 * Binding for a LinearLayout holding three included StatisticalItemBinding rows and a ButtonRowBinding
 * footer, each an observed field.
 */
@SuppressWarnings("unchecked")
public class FourItemListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final LinearLayout root;
    public final ButtonRowBinding footer;
    public final StatisticalItemBinding firstItem;
    public final StatisticalItemBinding secondItem;
    public final StatisticalItemBinding thirdItem;
    private long dirtyFlags = -1;

    static {
        includedLayouts = new IncludedLayouts(5);
        // Slot 0, the root, holds four includes: the include named by each NativeBridge.lookup
        // string fills the slot at the same position in the second array with a binding for the
        // layout at that position in the third. Slots 1 to 3 thus get text_row_binding_2 rows and
        // slot 4 the button row.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(10955),NativeBridge.lookup(10956),NativeBridge.lookup(10957),NativeBridge.lookup(10958)},
                new int[]{1,2,3,4},
                new int[]{R.layout.text_row_binding_2,R.layout.text_row_binding_2,R.layout.text_row_binding_2,R.layout.button_row_binding});
        viewIdMap = null;
    }

    public FourItemListBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the count of observed local fields, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.footer = (ButtonRowBinding) bindings[4];
        setContainedBinding(this.footer);
        // firstItem sits in slot 2 and secondItem in slot 1, so field names do not follow slot
        // order; each child is registered with setContainedBinding as soon as it is read.
        this.firstItem = (StatisticalItemBinding) bindings[2];
        setContainedBinding(this.firstItem);
        this.secondItem = (StatisticalItemBinding) bindings[1];
        setContainedBinding(this.secondItem);
        this.thirdItem = (StatisticalItemBinding) bindings[3];
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so per-child bits set earlier are dropped; flags of 0x5,
            // for example, become 0x10.
            dirtyFlags = 0x10L;
        }
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        thirdItem.invalidateAll();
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
        // Checked outside the lock, and only once this binding's own flags are zero; the first
        // child with pending work ends the search.
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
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
                return onFirstItemChanged((StatisticalItemBinding) object, fieldId);
            case 1 :
                return onSecondItemChanged((StatisticalItemBinding) object, fieldId);
            case 2 :
                return onFooterChanged((ButtonRowBinding) object, fieldId);
            case 3 :
                return onThirdItemChanged((StatisticalItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstItemChanged(StatisticalItemBinding FirstItem, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the child's fields counts; any other fieldId returns false
            // and leaves the flags alone. A firstItem change after invalidateAll gives 0x10 | 0x1
            // = 0x11.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondItemChanged(StatisticalItemBinding SecondItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFooterChanged(ButtonRowBinding Footer, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdItemChanged(StatisticalItemBinding ThirdItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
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
            // Copying and zeroing under the lock means bits set while the children run stay for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(secondItem);
        executeBindingsOn(firstItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(footer);
    }
    @NonNull
    public static FourItemListBinding bind(@NonNull android.view.View superRoot,
                                           @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag that differs from the NativeBridge.lookup(10959) string, or is null, throws with
        // the tag appended to the message.
        if (!NativeBridge.lookup(10959).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(10960)+ superRoot.getTag());
        }
        return new FourItemListBinding(bindingComponent, superRoot);
    }
}
