package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class SwitchRowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 5 slots: root 0, include 1, content 2, switch 3, title 4; the same count goes to
        // mapBindings.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{NativeBridge.text(3217)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 4 are keyed by raw ids, slot 3 by a named R constant; the constructor reads
        // them as content, title and switch.
        sViewsWithIds.put(2131755622, 2);
        sViewsWithIds.put(R.id.value_text_2, 3);
        sViewsWithIds.put(2131755620, 4);
    }

    private final RelativeLayout rootLayout;
    public final ToolbarContainerBinding headerBinding;
    public final TextView titleText;
    public final SwitchCompat toggleSwitch;
    public final RelativeLayout contentLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the header binding, seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headerBinding = (ToolbarContainerBinding) bindings[1];
        // Makes this binding the header's parent, so the header's rebind requests are routed here.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once its slot is read; setRootTag then attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.toggleSwitch = (SwitchCompat) bindings[3];
        this.contentLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Last, since invalidateAll calls headerBinding.invalidateAll and needs that field set.
        invalidateAll();
    }

    public static SwitchRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!NativeBridge.text(3218).equals(view.getTag())) {
            // A null or foreign tag fails the equals test and ends here, with the tag appended.
            throw new RuntimeException(NativeBridge.text(3219) + view.getTag());
        }
        return new SwitchRowBinding(bindingComponent, view);
    }

    private boolean onHeaderBindingChanged(ToolbarContainerBinding HeaderBinding, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which triggers a rebind; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock keeps a change made during the pass for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried outside the lock, so this lock is never held while the child takes its own.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderBindingChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
