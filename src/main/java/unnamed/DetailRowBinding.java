/*
 * Binds a detail row with a container, an item layout and three text views, each exposed as a
 * typed field. The constructor fills a six-slot array by id, clears the root tag and registers the
 * binding on the root. The static bind method refuses views whose tag does not match. Nothing is
 * data-bound, so executeBindings only resets the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class DetailRowBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // container comes from the design support library R imported above, while the other ids
        // use unnamed.R. The text slots run in reverse order: third_text goes to slot 3 and
        // first_text to slot 5.
        viewIdsMap.put(R.id.container, 1);
        viewIdsMap.put(unnamed.R.id.item_layout, 2);
        viewIdsMap.put(unnamed.R.id.third_text, 3);
        viewIdsMap.put(unnamed.R.id.second_text, 4);
        viewIdsMap.put(unnamed.R.id.first_text, 5);
    }

    public final LinearLayout containerLayout;
    public final TextView firstText;
    public final RelativeLayout itemLayout;
    private final RelativeLayout rootLayout;
    public final TextView secondText;
    public final TextView thirdText;
    private long dirtyFlags = -1;

    public DetailRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root at 0 and the five mapped ids at 1 to 5. Any id that is not found
        // leaves a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdsMap);
        this.containerLayout = (LinearLayout) bindings[1];
        this.itemLayout = (RelativeLayout) bindings[2];
        this.firstText = (TextView) bindings[5];
        this.secondText = (TextView) bindings[4];
        this.thirdText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After the root's tag is cleared, bind on this same view fails its check.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        
        // There are no variables: any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock ends the pending state that invalidateAll started.
            this.dirtyFlags = 0;
        }
    }

    public static DetailRowBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag differs from the string that NativeBridge returns for this key.
        if (!NativeBridge.lookupString(9232).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(9233) + view.getTag());
        }
        return new DetailRowBinding(bindingComponent, view);
    }
}
