/*
 * Wraps a RelativeLayout whose single TextView is found by id and exposed as text; nothing is
 * observed or written, so binding passes only reset the dirty flag.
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
public class TextOnlyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final RelativeLayout root;
    public final TextView text;
    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets it to 0x1 and the
     * first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // This id, taken from the imported android.support.design.R, lands in slot 1; slot 0 is
        // the root, which is why mapBindings is given size 2.
        viewIdMap.put(R.id.text, 1);
    }

    public TextOnlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.root = (RelativeLayout) bindings[0];
        // Clearing the root's tag has to follow mapBindings, which reads it; setRootTag then
        // records this binding there.
        this.root.setTag(null);
        this.text = (TextView) bindings[1];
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
    public static TextOnlyBinding bind(@NonNull android.view.View superRoot,
                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind rejects a root whose tag is null or differs from the NativeBridge.lookup(10900)
        // string, naming the found tag in the exception.
        if (!NativeBridge.lookup(10900).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(10901)+ superRoot.getTag());
        }
        return new TextOnlyBinding(bindingComponent, superRoot);
    }
}
