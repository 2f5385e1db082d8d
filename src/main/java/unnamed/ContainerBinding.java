/*
 * Binds a layout with no included layouts: a RelativeLayout root and five views found by id,
 * namely two buttons, two text views and an inner RelativeLayout. With nothing observed and
 * nothing included, the flags track only invalidateAll. It sets 1 and schedules a rebind,
 * executeBindings resets the flags to 0, and hasPendingBindings just tests them.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ContainerBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings there are no includes to inflate or bind.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button firstButton;
    public final RelativeLayout contentLayout;
    public final Button secondButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The container id comes from the imported design-library R, and the other keys are raw id
        // values. Each maps to a slot used in the constructor; for example, the id mapped to 4
        // becomes firstButton.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(2131755257, 2);
        sViewsWithIds.put(2131755258, 3);
        sViewsWithIds.put(2131755259, 4);
        sViewsWithIds.put(2131755260, 5);
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the mapped views at 1 through 5. The root is public here,
        // unlike in the sibling bindings.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (Button) bindings[4];
        this.titleText = (TextView) bindings[3];
        this.subtitleText = (TextView) bindings[2];
        this.contentLayout = (RelativeLayout) bindings[1];
        this.secondButton = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(2361).equals(view.getTag()))
            return new ContainerBinding(bindingComponent, view);

        throw new RuntimeException(NativeBridge.getString(2362) + view.getTag());
    }

    /**
     * With no included binding, clearing the flags under the lock is all this does.
     */
    protected void executeBindings() {
        long currentDirtyFlags = 0;
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The empty switch means every field change is reported as unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
