/*
 * Binds a title row layout with an icon, a label, a subtitle text and a LinearLayout, taken by
 * mapBindings from a five-slot array with the RelativeLayout root in slot 0. A dirty flag set by
 * invalidateAll and cleared by executeBindings is its only state. With no variables declared, a
 * binding pass writes nothing to the views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class RewardTitleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131756466, 1);
        // R here is the design support library's R class imported above, so R.id.title resolves
        // through it and icon through the transition library's R, not the app's own. The other two
        // entries are raw numeric ids.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131755551, 3);
        sViewsWithIds.put(android.support.transition.R.id.icon, 4);
    }
    // views
    public final TextView label;
    public final ImageView icon;
    private final RelativeLayout rootLayout;
    /**
     * The view at R.id.title, slot 2.
     */
    public final TextView subtitleText;
    public final LinearLayout contentLayout;
    // runtime
    private long mDirtyFlags = -1;

    public RewardTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four id entries; each cast below must match the view class at
        // that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.label = (TextView) bindings[3];
        this.icon = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.contentLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static RewardTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        if (!NativeBridge.lookup(9720).equals(tag)) {
            // A missing or different tag throws with the found tag appended.
            throw new RuntimeException(NativeBridge.lookup(9721) + tag);
        }
        return new RewardTitleBinding(component, view);
    }
}
