/*
 * Gives typed access to the views of a details screen that has one included header, and keeps the
 * header's rebinding in step with its own. mapBindings fills a 16-slot array from the static
 * include and id tables, and the constructor reads every public field out of those slots. A dirty
 * mask guarded by this object's lock records header changes (bit 1) and full invalidations (bit
 * 2). executeBindings consumes that mask and forwards the pass to the header binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.strings.NativeBridge;

public class DetailsBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button cancelButton;
    public final Button confirmButton;
    public final LinearLayout bottomPanel;
    public final ToolbarContainerBinding header;
    public final Button helpButton;
    public final ImageView iconImage;
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout topPanel;
    public final TextView valueText1;

    static {
        // 16 slots: 0 is the root, 1 is the header include, and 2 to 15 are the views listed
        // below.
        sIncludes = new IncludedLayouts(16);
        // The include nested in the root (slot 0) is placed at slot 1 and uses the toolbar
        // container layout.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5190)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        // The constructor's casts depend on these exact indexes: for example, 2 becomes
        // scrollView, 5 confirmButton, 13 helpButton and 15 titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755871, 2);
        sViewsWithIds.put(2131755872, 3);
        sViewsWithIds.put(2131755873, 4);
        sViewsWithIds.put(2131755874, 5);
        sViewsWithIds.put(2131755875, 6);
        sViewsWithIds.put(2131755876, 7);
        sViewsWithIds.put(2131755877, 8);
        sViewsWithIds.put(2131755878, 9);
        sViewsWithIds.put(2131755879, 10);
        sViewsWithIds.put(2131755880, 11);
        sViewsWithIds.put(2131755881, 12);
        // R.id.action_button_3 maps to slot 13, which becomes helpButton.
        sViewsWithIds.put(R.id.action_button_3, 13);
        sViewsWithIds.put(2131755883, 14);
        sViewsWithIds.put(2131755884, 15);
    }

    public DetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the header, at index 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end narrows the mask to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[5];
        this.cancelButton = (Button) bindings[6];
        this.helpButton = (Button) bindings[13];
        this.iconImage = (ImageView) bindings[3];
        this.bottomPanel = (LinearLayout) bindings[7];
        this.labelText1 = (TextView) bindings[10];
        this.labelText2 = (TextView) bindings[11];
        this.labelText3 = (TextView) bindings[12];
        this.labelText4 = (TextView) bindings[14];
        this.scrollView = (ScrollView) bindings[2];
        this.titleText = (TextView) bindings[15];
        this.subtitleText = (TextView) bindings[8];
        this.topPanel = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, before setRootTag attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.valueText1 = (TextView) bindings[9];
        this.header = (ToolbarContainerBinding) bindings[1];
        // Makes the header a child binding, so its pending state counts here.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    public static DetailsBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from the expected string, or is null, is rejected with a
        // RuntimeException that names the tag.
        if (NativeBridge.getString(5191).equals(view.getTag())) {
            return new DetailsBinding2(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.getString(5192) + view.getTag());
    }

    /**
     * Only a whole-object change (fieldId 0) on the header marks bit 1 and returns true; other ids
     * are reported as unhandled.
     */
    private boolean onHeaderChanged(ToolbarContainerBinding HeaderChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and resets it atomically, so bits set after this point
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first; if none are set, the header's pending state decides the
        // result.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.header.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit. Assigning it replaces any earlier header bit, and
            // the header is invalidated directly so that nothing is skipped.
            this.mDirtyFlags = 2;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
