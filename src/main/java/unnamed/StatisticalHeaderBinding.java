/*
 * Data binding for a header row that maps four child views and its LinearLayout root into fields
 * and binds nothing else. The static table fixes each view's slot, the constructor casts those
 * slots, clears the root tag and invalidates, and bind checks the tag before construction. The
 * single dirty flag only records whether a rebind is still pending.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

/**
 * Binding for a row with two icons and two containers under a LinearLayout root; no variables or
 * observed fields exist.
 */
@SuppressWarnings("unchecked")
public class StatisticalHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Field types must match the views at their slots; a layout with another view type at a mapped
     * id fails its cast in the constructor.
     */
    public final ImageView thirdIcon;
    public final ImageView secondIcon;
    private final LinearLayout root;
    public final RelativeLayout firstContainer;
    public final LinearLayout fourthContainer;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // No included layouts, so mapBindings creates no child bindings.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Indices 1 to 4 set where each view lands in the bindings array; the casts in the
        // constructor rely on this order.
        viewIdMap.put(R.id.first_container, 1);
        viewIdMap.put(R.id.second_icon, 2);
        viewIdMap.put(R.id.third_icon, 3);
        viewIdMap.put(R.id.fourth_container, 4);
    }

    public StatisticalHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the root, 1 to 4 come from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.thirdIcon = (ImageView) bindings[3];
        this.secondIcon = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag so the layout tag checked in bind() is
        // replaced by this binding.
        this.root.setTag(null);
        this.firstContainer = (RelativeLayout) bindings[1];
        this.fourthContainer = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single invalidate bit; executeBindings clears it without updating any
            // view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings holds while it clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every id, though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so every field change reports false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The field is copied and zeroed in one locked step, so an invalidateAll that comes later
        // leaves a new pending bit.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static StatisticalHeaderBinding bind(@NonNull android.view.View superRoot,
                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag matches the expected layout tag is accepted; otherwise the
        // exception message ends with the tag found.
        if (!NativeBridge.lookup(8735).equals(superRoot.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(8736)+ superRoot.getTag());
        }
        return new StatisticalHeaderBinding(bindingComponent, superRoot);
    }
}
