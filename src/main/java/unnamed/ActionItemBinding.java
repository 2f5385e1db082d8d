/*
 * Exposes the three TextViews of a RelativeLayout row, found by id, as public fields. It observes
 * no data and writes no values, so a bindings pass only clears its dirty bit. Callers either
 * construct it directly or go through bind, which checks the root's tag first. The constructor
 * maps the views, stores itself on the root and asks for a first pass through invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

@SuppressWarnings("unchecked")
public class ActionItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    public final TextView button;
    public final TextView value;
    private final RelativeLayout root;
    public final TextView primaryText;
    /**
     * Begins at -1, every bit set, so the binding counts as pending until executeBindings clears
     * it; the constructor's invalidateAll narrows it to 0x1 before that.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each value is the slot mapBindings fills for that id; slot 0 holds the root, so ids use
        // 1 to 3 and the array size passed below is 4.
        viewIdMap.put(R.id.text, 1);
        // The app's own id; its index 2 must stay in step with the bindings[2]
        // cast below.
        viewIdMap.put(unnamed.R.id.secondary_text, 2);
        viewIdMap.put(R.id.action_text, 3);
    }

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.button = (TextView) bindings[3];
        this.value = (TextView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read to recognise the root; setRootTag then stores this
        // binding on the view instead.
        this.root.setTag(null);
        this.primaryText = (TextView) bindings[1];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    @NonNull
    public static ActionItemBinding bind(@NonNull android.view.View superRoot,
                                         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the check, and the exception message appends the actual
        // tag, printed as null when absent.
        if (!NativeBridge.lookup(8731).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(8732)+ superRoot.getTag());
        }
        return new ActionItemBinding(bindingComponent, superRoot);
    }
}
