/*
 * Gives typed access to the root and eleven descendant views of a page row layout that declares no
 * binding variables. The static table assigns each id a slot number. The constructor has
 * mapBindings fill a twelve-slot array and copies each slot into the field of matching type, and
 * bind verifies the root's tag before constructing. The dirty flag starts at -1, invalidateAll
 * sets it to 1 and executeBindings clears it, while hasPendingBindings reports whether it is
 * nonzero.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.transition.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class PageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    public final TextView badgeView;
    public final TextView captionView;
    public final FrameLayout frameContainer;
    public final ImageView iconView;
    public final TextView labelView;

    public final RelativeLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, under the lock shared with invalidateAll and
            // hasPendingBindings, because there are no variables or observed fields to apply.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public PageItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot 0 is the root, and slot n holds the view whose id was put with value n below. So
        // titleView reads slot 10, the view with R.id.header_layout, and headerLayout reads slot
        // 9, R.id.header_layout_5. A slot number must change here and in the table together, or a
        // cast will fail.
        final Object[] bindings = mapBindings(bindingComponent, view, 12, includes, sViewsWithIds);
        this.headerLayout = (RelativeLayout) bindings[9];
        this.titleView = (TextView) bindings[10];
        this.frameContainer = (FrameLayout) bindings[1];
        this.subtitleView = (TextView) bindings[11];
        this.valueView = (TextView) bindings[4];
        this.labelView = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag records this binding on the
        // view.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[8];
        this.footerLayout = (RelativeLayout) bindings[5];
        this.contentLayout = (RelativeLayout) bindings[2];
        this.captionView = (TextView) bindings[7];
        this.badgeView = (TextView) bindings[6];

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static PageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!NativeBridge.getString(11889).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11890) + view.getTag());
        }
        return new PageItemBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(unnamed.R.id.frame_container, 1);
        sViewsWithIds.put(unnamed.R.id.content_layout_7, 2);
        sViewsWithIds.put(unnamed.R.id.label_view_2, 3);
        sViewsWithIds.put(unnamed.R.id.value_view_2, 4);
        sViewsWithIds.put(unnamed.R.id.footer_layout_2, 5);
        sViewsWithIds.put(unnamed.R.id.badge_view_2, 6);
        sViewsWithIds.put(unnamed.R.id.caption_view, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(unnamed.R.id.header_layout_5, 9);
        sViewsWithIds.put(unnamed.R.id.header_layout, 10);
        sViewsWithIds.put(unnamed.R.id.subtitle_view_2, 11);
    }
}
