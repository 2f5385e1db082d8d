/*
 * Binds a LinearLayout root that includes two child layouts and exposes their bindings as fields.
 * Both children are registered as contained, so invalidateAll, hasPendingBindings and
 * executeBindings fan out to them, the second child first. Observed changes are routed by local
 * field id: 0 goes to the first include's handler, which sets flag 1, and 1 goes to the second
 * include's handler, which sets flag 2. A full invalidation sets flag 4. No view values are bound
 * here beyond the children's own bindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.strings.NativeBridge;

public class IncludedPairBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        // Three slots, with both includes declared under the root at slot 0. The first tag string
        // goes to slot 1 with the first layout resource, and the second tag string goes to slot 2
        // with the second resource.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{NativeBridge.getString(5666), NativeBridge.getString(5667)},
                new int[]{1, 2},
                new int[]{R.layout.header_card_select,
                        R.layout.available_card_conditions});
        // Null because every slot other than the root comes from an include, not from a view id.
        viewIdToIndex = null;
    }

    public final ScrollColumnsBinding firstInclude;
    public final HeaderCardSelectBinding secondInclude;
    private final LinearLayout rootLayout;
    private long pendingFlags = -1L;

    public IncludedPairBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, numbered 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        // Slot order matters: slot 2 becomes firstInclude and slot 1 becomes secondInclude.
        this.firstInclude = (ScrollColumnsBinding) bindings[2];
        // Each child gets this binding as its container, so the child's rebind requests are routed
        // through the parent.
        setContainedBinding(this.firstInclude);
        this.secondInclude = (HeaderCardSelectBinding) bindings[1];
        setContainedBinding(this.secondInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow both child assignments, because invalidateAll calls into each child.
        invalidateAll();
    }

    public static IncludedPairBinding bind(View view, DataBindingComponent component) {
        // Rejects any view not tagged with the expected layout tag, including a null tag, and
        // reports the tag it found.
        if (!NativeBridge.getString(5668).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5669) + view.getTag());
        }
        return new IncludedPairBinding(component, view);
    }

    /**
     * The parameter named localFieldId actually carries onFieldChange's fieldId; id 0 ORs in flag
     * 1 and returns true to request a rebind.
     */
    private boolean onFirstIncludeChanged(final ScrollColumnsBinding includeBinding, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    pendingFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as the first handler, but sets flag 2, so the two children's changes stay
     * distinguishable in pendingFlags.
     */
    private boolean onSecondIncludeChanged(final HeaderCardSelectBinding includeBinding, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    pendingFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4 before the children are invalidated, dropping flags 1 and
            // 2 and the initial -1.
            pendingFlags = 4;
        }
        secondInclude.invalidateAll();
        firstInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own flags are zero; the first one that
        // reports pending work short-circuits the rest.
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to firstInclude's handler and 1 to secondInclude's; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onFirstIncludeChanged((ScrollColumnsBinding) object, fieldId);
            case 1:
                return onSecondIncludeChanged((HeaderCardSelectBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so that flags set afterwards schedule a new pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // The children run in the same order invalidateAll uses, second then first, within this
        // pass.
        executeBindingsOn(secondInclude);
        executeBindingsOn(firstInclude);
    }

}
