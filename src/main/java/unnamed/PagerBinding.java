/*
 * Binds a RelativeLayout root that holds an ImageView and a NonSwipeableViewPager, with no
 * includes, variables or observed fields. The constructor maps three slots, tags the root and
 * calls invalidateAll. invalidateAll sets the lone dirty bit and requests a rebind, and
 * executeBindings clears that bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvenia.customviews.viewpager.NonSwipeableViewPager;

import app.strings.NativeBridge;

public class PagerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public final NonSwipeableViewPager viewPager;
    private long dirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.viewPagerNav, 1);
        PagerBinding.sViewsWithIds.put(R.id.viewPager, 2);
    }

    public PagerBinding(final DataBindingComponent bindingComponent, final View root) {
        // Zero observed local fields, so no change callback can mark this binding dirty.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, PagerBinding.sIncludes, PagerBinding.sViewsWithIds);
        this.rootLayout = (RelativeLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) mapBindings[1];
        this.viewPager = (NonSwipeableViewPager) mapBindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static PagerBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.getString(5496).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5497) + view.getTag());
        }
        return new PagerBinding(dataBindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Clearing the bit is the whole pass, because no view here takes a bound value.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, because
            // invalidateAll leaves bit 1 set.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, every change report is ignored.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
