/*
 * Binds a tile layout whose RelativeLayout root holds an inner layout, an AutofitTextView and five
 * image views, none of them fed by binding expressions. The constructor pulls the eight views out
 * by slot through mapBindings, tags the root and calls invalidateAll, which sets the single dirty
 * bit and asks for a rebind. executeBindings only clears that bit. With no observed fields or
 * variables, every change callback reports nothing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import me.grantland.widget.AutofitTextView;

import app.strings.NativeBridge;

public class BankTileBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView iconView1;
    public final ImageView iconView2;
    public final ImageView iconView3;
    public final ImageView iconView4;
    public final ImageView iconView5;
    public final RelativeLayout innerLayout;
    private final RelativeLayout rootLayout;
    public final AutofitTextView titleText;
    private long dirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.topIconView1, 1);
        BankTileBinding.sViewsWithIds.put(R.id.titleText, 2);
        BankTileBinding.sViewsWithIds.put(R.id.iconView1, 3);
        BankTileBinding.sViewsWithIds.put(R.id.iconView2, 4);
        BankTileBinding.sViewsWithIds.put(R.id.iconView3, 5);
        BankTileBinding.sViewsWithIds.put(R.id.iconView4, 6);
        BankTileBinding.sViewsWithIds.put(R.id.iconView5, 7);
    }

    public BankTileBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, BankTileBinding.sIncludes, BankTileBinding.sViewsWithIds);
        this.iconView1 = (ImageView) mapBindings[5];
        this.iconView2 = (ImageView) mapBindings[3];
        this.iconView3 = (ImageView) mapBindings[7];
        this.iconView4 = (ImageView) mapBindings[1];
        this.iconView5 = (ImageView) mapBindings[6];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        // Clears the root's plain tag; setRootTag below records this binding on the root instead.
        this.rootLayout.setTag(null);
        this.innerLayout = (RelativeLayout) mapBindings[4];
        this.titleText = (AutofitTextView) mapBindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static BankTileBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.getString(5501).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5502) + view.getTag());
        }
        return new BankTileBinding(dataBindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and hasPendingBindings stays true until
            // executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
