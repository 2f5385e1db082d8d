package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvenia.customviews.keyboard.SecurityKeyboardView;

import de.valvidex.sdk.R;

import app.strings.NativeBridge;

public class KeyboardScreenBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 must equal the slot count passed to mapBindings; the include sits inside the root
        // (slot 0) and fills slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{NativeBridge.text(3433)}, new int[]{1}, new int[]{unnamed.R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // The content id comes from the library's R class, the keyboard's from the app's.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(unnamed.R.id.keyboard, 3);
    }

    public final SecurityKeyboardView keyboardView;
    private final RelativeLayout rootLayout;
    public final ToolbarContainerBinding headerBinding;
    public final RelativeLayout contentLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * pass.
     */
    private long mDirtyFlags = -1L;

    public KeyboardScreenBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the header binding, which onFieldChange sees as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerBinding = (ToolbarContainerBinding) bindings[1];
        // Makes this binding the header's parent, so the header's rebind requests are routed here.
        setContainedBinding(this.headerBinding);
        this.contentLayout = (RelativeLayout) bindings[2];
        this.keyboardView = (SecurityKeyboardView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once its slot is read; setRootTag then attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls headerBinding.invalidateAll, which needs that
        // field set.
        invalidateAll();
    }

    public static KeyboardScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!NativeBridge.text(3434).equals(view.getTag())) {
            // A null tag also fails the equals test, so any view not inflated from this layout
            // fails here.
            throw new RuntimeException(NativeBridge.text(3435) + view.getTag());
        }
        return new KeyboardScreenBinding(bindingComponent, view);
    }

    private boolean onHeaderBindingChanged(ToolbarContainerBinding HeaderBinding, int fieldId) {
        // Only field id 0 sets bit 1 and returns true so the base class schedules a rebind; any
        // other id returns false.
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
            // Snapshot-and-clear under the lock: a change arriving mid-pass sets new bits and
            // causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushes the header's pending bindings within this pass.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so this lock is not held while the child takes its
        // own.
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
