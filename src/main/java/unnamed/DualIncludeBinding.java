/*
 * Wraps an inflated layout with two included sub-layouts, plus a title, a separator view and a
 * button found by id. A label binding sits under the root, and an edit-text-pair binding sits
 * under a nested layout. bind checks the root tag before constructing. pendingFlags uses one bit
 * per include and a third for full invalidation, and executeBindings clears them and runs the
 * label binding and then the edit-text-pair binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class DualIncludeBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(7);
    private static final SparseIntArray viewIdMap;
    public final LabelBinding labelInclude;
    public final Button actionButton;
    public final TextView titleText;
    public final View separatorView;
    public final RelativeLayout bottomLayout;
    /**
     * Bit 1 marks a label include change, bit 2 an edit-text-pair change and bit 4 a full
     * invalidation; -1 starts with all bits set.
     */
    private long pendingFlags = -1;
    public final EditTextPairBinding editTextPairInclude;
    public final RelativeLayout topLayout;

    public DualIncludeBinding(DataBindingComponent bindingComponent, View view) {
        // Two observed local fields: id 0 is the label include and id 1 the edit-text-pair
        // include.
        super(bindingComponent, view, 2);

        // Slot 0 is the root, 1 the tagged bottom layout, 2 and 3 the includes, and 4 to 6 the
        // views from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap);
        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.labelInclude = (LabelBinding) bindings[2];
        setContainedBinding(this.labelInclude);
        this.actionButton = (Button) bindings[6];
        this.titleText = (TextView) bindings[4];
        this.separatorView = (View) bindings[5];
        this.bottomLayout = (RelativeLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.editTextPairInclude = (EditTextPairBinding) bindings[3];
        setContainedBinding(this.editTextPairInclude);
        setRootTag(view);
        invalidateAll();
    }

    public static DualIncludeBinding bind(View view, DataBindingComponent component) {
        if (NativeBridge.getString(5109).equals(view.getTag())) {
            return new DualIncludeBinding(component, view);
        }
        throw new RuntimeException(NativeBridge.getString(5110) + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        executeBindingsOn(this.labelInclude);
        executeBindingsOn(this.editTextPairInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each include in turn; the first one with work ends the
        // search.
        if (this.labelInclude.hasPendingBindings()) {
            return true;
        }
        return this.editTextPairInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }
        this.labelInclude.invalidateAll();
        this.editTextPairInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onButtonBarChanged((LabelBinding) object, fieldId);
            case 1:
                return onNoticeChanged((EditTextPairBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onButtonBarChanged(LabelBinding labelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
            return true;
        }
    }

    private boolean onNoticeChanged(EditTextPairBinding editTextPairBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    static {
        // The first argument of setIncludes is the parent slot: the label include sits inside the
        // root and lands in slot 2.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.getString(5107)}, new int[]{2}, new int[]{R.layout.label_binding});
        // The edit-text-pair include sits inside slot 1, the bottom layout, and lands in slot 3.
        includedLayouts.setIncludes(1, new String[]{NativeBridge.getString(5108)}, new int[]{3}, new int[]{R.layout.edit_text_pair});
        viewIdMap = new SparseIntArray();
        // Slot 4, from this id, becomes titleText; slot 0 is what the constructor stores as
        // topLayout.
        viewIdMap.put(R.id.top_layout, 4);
        viewIdMap.put(R.id.caption_text, 5);
        viewIdMap.put(R.id.action_button, 6);
    }
}
