/*
 * Data binding for a statistic row that exposes a value text and a label text under a
 * RelativeLayout root. The static table places the value at slot 1 and the label at slot 2, with
 * one id qualified by the package unnamed and the other taken from the imported
 * android.support.design class; the constructor then casts those slots after mapBindings. bind
 * accepts only a root that carries the expected layout tag.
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

/**
 * Binding for a two-text row under a RelativeLayout root; it has no variables, so rebinding only
 * resets the flags.
 */
@SuppressWarnings("unchecked")
public class StatisticalItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    public final TextView value;
    private final RelativeLayout root;
    public final TextView label;
    /**
     * Starts with every bit set until invalidateAll resets it to 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // No includes, so the mapped slots hold only plain views.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The app's own id at index 1 feeds value; keep the index and the bindings[1]
        // cast matched.
        viewIdMap.put(unnamed.R.id.secondary_text, 1);
        // Slot 2 becomes label; this id is read from the imported android.support.design class,
        // unlike the one above.
        viewIdMap.put(R.id.text, 2);
    }

    public StatisticalItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0);
        // Size 3 covers the root at 0 plus the two mapped indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.value = (TextView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // Clearing the layout tag lets setRootTag mark the root with this binding instead.
        this.root.setTag(null);
        this.label = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is defined here; a nonzero value means a rebind is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though the layout binds none.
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
        // The flag is taken and zeroed under the lock, so an invalidateAll after this point leaves
        // a new pending bit.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static StatisticalItemBinding bind(@NonNull android.view.View superRoot,
                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails fast with the actual tag when the view was not inflated from the expected layout.
        if (!NativeBridge.lookup(10876).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(10877)+ superRoot.getTag());
        }
        return new StatisticalItemBinding(bindingComponent, superRoot);
    }
}
