/*
 * Exposes a LinearLayout container and the header, autofit title, subtitle and detail views under
 * it, found by id, as public fields. No data is observed or written, so a bindings pass only
 * resets the dirty flag. bind checks the root's tag before constructing, and the constructor maps
 * the views, stores itself on the root and requests a first pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

import app.strings.NativeBridge;

@SuppressWarnings("unchecked")
public class AutofitRowBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    public final AutofitTextView autofitTitle;
    public final TextView subtitle;
    public final LinearLayout container;
    public final TextView detail;
    public final RelativeLayout header;
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 of the bindings array come from this map, with slot 0 reserved for the
        // root; adding an id means raising the size 5 passed to mapBindings.
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.autofit_title, 2);
        viewIdMap.put(R.id.subtitle, 3);
        viewIdMap.put(R.id.detail, 4);
    }

    public AutofitRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        // The casts rely on each id naming a view of exactly that type in the inflated tree; a
        // mismatch throws ClassCastException here.
        this.autofitTitle = (AutofitTextView) bindings[2];
        this.subtitle = (TextView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.detail = (TextView) bindings[4];
        this.header = (RelativeLayout) bindings[1];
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

    /**
     * Returns true for any id without storing the value.
     */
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
            // Swaps the flags to zero under the lock, so a bit set during the pass is kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static AutofitRowBinding bind(@NonNull android.view.View superRoot,
                                         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!NativeBridge.lookup(10931).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(10932)+ superRoot.getTag());
        }
        return new AutofitRowBinding(bindingComponent, superRoot);
    }
}
