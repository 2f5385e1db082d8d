/*
 * Binds a RelativeLayout root built from two included layouts, a toolbar container and a footer,
 * and holds their child bindings so all three refresh together. The constructor collects the root
 * and both child bindings through mapBindings, registers the children as contained bindings, tags
 * the root and queues the first pass with invalidateAll. A change that a child reports reaches
 * onFieldChange and sets one bit in dirtyFlags. executeBindings clears the bits under the object
 * lock and hands the work to both children.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class AccountSummaryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FooterBinding footerBinding;
    private final RelativeLayout rootLayout;
    public final ToolbarContainerBinding toolbarBinding;
    /**
     * Pending bits, guarded by this object's lock: 1 after a footer change, 2 after a toolbar
     * change, 4 from invalidateAll.
     */
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(3);
        // Slots 1 and 2 of the mapBindings result take the toolbar_container and footer child
        // bindings, and slot 0 is the root, so three slots in all.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5380), NativeBridge.getString(5381)}, new int[]{1, 2}, new int[]{R.layout.toolbar_container, R.layout.footer});
        sViewsWithIds = null;
    }

    public AccountSummaryBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, AccountSummaryBinding.sIncludes, AccountSummaryBinding.sViewsWithIds);
        this.toolbarBinding = (ToolbarContainerBinding) mapBindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (RelativeLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.footerBinding = (FooterBinding) mapBindings[2];
        this.setContainedBinding(this.footerBinding);
        this.setRootTag(root);
        // This must come after both child fields are assigned, because invalidateAll calls into
        // each child.
        this.invalidateAll();
    }

    public static AccountSummaryBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.getString(5382).equals(view.getTag())) {
            // Any tag other than the expected string stops binding here, and the message carries
            // the tag that was found.
            throw new RuntimeException(NativeBridge.getString(5383) + view.getTag());
        }
        return new AccountSummaryBinding(dataBindingComponent, view);
    }

    private boolean onFooterChanged(final FooterBinding footerBinding, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    private boolean onToolbarChanged(final ToolbarContainerBinding toolbarContainerBinding, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                b = true;
            }
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings() || this.footerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags, so the constructor's -1 becomes exactly 4 instead of
            // keeping every bit.
            this.dirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onFooterChanged((FooterBinding) object, fieldId);
            case 1:
                return this.onToolbarChanged((ToolbarContainerBinding) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
