/*
 * Binds a voucher detail screen: a RelativeLayout root with an included toolbar_container layout,
 * a scroll view, a custom voucher view, text views, images and a back button, resolved once in the
 * constructor. The included binding is the one observed field. Its fieldId 0 changes set bit 0 of
 * mDirtyFlags, and invalidateAll sets 2 and invalidates the included binding. executeBindings
 * clears the flags under the lock before running the included binding. hasPendingBindings checks
 * this binding and then the included one.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherAmazonView;

import app.strings.NativeBridge;

public class VoucherDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton backButton;
    public final RelativeLayout bottomLayout;
    public final TextView codeText;
    public final RelativeLayout contentLayout;
    public final TextView detailText;
    public final TextView footerText;
    public final RelativeLayout headerLayout;
    public final ToolbarContainerBinding includedBinding;
    public final TextView noteText;
    public final ImageView heroImage;
    public final TextView balanceText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final VoucherAmazonView voucherView;
    private final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 hosts one include in slot 1, inflated from toolbar_container. R is this package's
        // R, since none is imported.
        sIncludes.setIncludes(0, new String[] {NativeBridge.getString(2153)}, new int[] {1}, new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // Keys are mostly raw id values and are not in ascending order; SparseIntArray.put keeps
        // its keys sorted whatever the insertion order. The id mapped to 4 gives voucherView, and
        // content_layout_5 at 15 gives bottomLayout, not contentLayout, which comes from slot 7.
        sViewsWithIds.put(2131755209, 2);
        sViewsWithIds.put(2131755210, 3);
        sViewsWithIds.put(2131755197, 4);
        sViewsWithIds.put(2131755211, 5);
        sViewsWithIds.put(2131755212, 6);
        sViewsWithIds.put(2131755213, 7);
        sViewsWithIds.put(2131755214, 8);
        sViewsWithIds.put(2131755215, 9);
        sViewsWithIds.put(2131755216, 10);
        sViewsWithIds.put(2131755217, 11);
        sViewsWithIds.put(2131755218, 12);
        sViewsWithIds.put(2131755219, 13);
        sViewsWithIds.put(2131755220, 14);
        sViewsWithIds.put(R.id.content_layout_5, 15);
        sViewsWithIds.put(2131755221, 16);
        sViewsWithIds.put(2131755222, 17);
    }

    public VoucherDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eighteen slots: the root at 0, the included binding at 1 and mapped views at 2 to 17.
        // Each cast must match the layout's view type for that id.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.backButton = (ImageButton) bindings[6];
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(includedBinding);
        this.bottomLayout = (RelativeLayout) bindings[15];
        this.codeText = (TextView) bindings[5];
        this.contentLayout = (RelativeLayout) bindings[7];
        this.detailText = (TextView) bindings[9];
        this.footerText = (TextView) bindings[8];
        this.headerLayout = (RelativeLayout) bindings[11];
        this.heroImage = (ImageView) bindings[16];
        this.balanceText = (TextView) bindings[3];
        this.noteText = (TextView) bindings[12];
        this.amountText = (TextView) bindings[10];
        this.statusText = (TextView) bindings[13];
        this.subtitleText = (TextView) bindings[14];
        this.titleText = (TextView) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        // Slot 4 holds the custom voucher view, so that id's element must be of that type.
        this.voucherView = (VoucherAmazonView) bindings[4];
        setRootTag(root);
        // Needs includedBinding assigned, since it calls invalidateAll on it.
        invalidateAll();
    }

    public static VoucherDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(2154).equals(view.getTag()))
            return new VoucherDetailBinding(bindingComponent, view);

        throw new RuntimeException(NativeBridge.getString(2155) + view.getTag());
    }

    private boolean onIncludedChanged(ToolbarContainerBinding includedBinding, int localFieldId) {
        // The value checked is onFieldChange's fieldId. Flags of 2 become 3 when it is 0; any
        // other value returns false and leaves them unchanged.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1;
        }
        return true;
    }

    protected void executeBindings() {
        long currentDirtyFlags = 0;
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces any pending bits with 2, invalidates the included binding and then asks for a
     * rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Takes any id and returns true, storing nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
