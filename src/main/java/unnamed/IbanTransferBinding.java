/*
 * Binds a RelativeLayout root with an included toolbar container plus a ScrollView, several
 * layouts, a MultiAccountBar, an EditTextIBAN, an EditTextValidated, an ImageView and a Button.
 * The constructor gathers all eleven slots via mapBindings, registers the toolbar's child binding,
 * tags the root and queues the first pass with invalidateAll. The toolbar is the only observed
 * field: its change sets bit 1 in dirtyFlags and invalidateAll sets bit 2. executeBindings clears
 * both bits and forwards to the toolbar binding.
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

import com.talvenia.customviews.bars.MultiAccountBar;
import com.talvenia.selravio.views.customviews.edittext.EditTextIBAN;
import com.talvenia.selravio.views.customviews.edittext.EditTextValidated;

import app.strings.NativeBridge;

public class IbanTransferBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MultiAccountBar accountBar;
    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final EditTextIBAN ibanField;
    public final ImageView logoView;
    public final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final ToolbarContainerBinding toolbarBinding;
    public final EditTextValidated validatedField;
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(11);
        // Slot 1 receives the toolbar_container child binding, and the looked-up string pairs with
        // that layout.
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5241)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        (sViewsWithIds = new SparseIntArray()).put(R.id.iban_transfer_scroll, 2);
        IbanTransferBinding.sViewsWithIds.put(R.id.account_bar, 3);
        IbanTransferBinding.sViewsWithIds.put(R.id.iban_transfer_footer, 4);
        IbanTransferBinding.sViewsWithIds.put(R.id.iban_transfer_content, 5);
        IbanTransferBinding.sViewsWithIds.put(R.id.iban_transfer_header, 6);
        IbanTransferBinding.sViewsWithIds.put(R.id.footerLayout, 7);
        IbanTransferBinding.sViewsWithIds.put(R.id.logoImageView, 8);
        IbanTransferBinding.sViewsWithIds.put(R.id.confirmButton, 9);
        IbanTransferBinding.sViewsWithIds.put(R.id.ibanView, 10);
    }

    public IbanTransferBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observed local field, id 0, which is the case onFieldChange forwards to
        // onToolbarChanged.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, IbanTransferBinding.sIncludes, IbanTransferBinding.sViewsWithIds);
        this.accountBar = (MultiAccountBar) mapBindings[3];
        this.confirmButton = (Button) mapBindings[10];
        this.contentLayout = (LinearLayout) mapBindings[5];
        this.footerLayout = (RelativeLayout) mapBindings[4];
        this.headerLayout = (RelativeLayout) mapBindings[6];
        this.ibanField = (EditTextIBAN) mapBindings[8];
        this.logoView = (ImageView) mapBindings[9];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) mapBindings[2];
        this.toolbarBinding = (ToolbarContainerBinding) mapBindings[1];
        // Marks the toolbar binding as contained, so its own rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.validatedField = (EditTextValidated) mapBindings[7];
        this.setRootTag(root);
        // This is the last step because invalidateAll reaches into toolbarBinding, which is null
        // until it is assigned above.
        this.invalidateAll();
    }

    public static IbanTransferBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The view's tag must equal the string NativeBridge returns for this id; otherwise no
        // binding is built and the exception reports the tag found.
        if (!NativeBridge.getString(5242).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5243) + view.getTag());
        }
        return new IbanTransferBinding(dataBindingComponent, view);
    }

    private boolean onToolbarChanged(final ToolbarContainerBinding toolbarContainerBinding, final int n) {
        boolean b = false;
        // Only fieldId 0 marks bit 1 and returns true, which lets the library schedule a rebind.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset inside the same lock that onToolbarChanged takes, so a
            // bit set after this point is kept for the next pass.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // When no bits of its own are pending, the answer depends on whether the toolbar still has
        // work.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, and setting it also replaces the -1 from the
            // constructor.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onToolbarChanged((ToolbarContainerBinding) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
