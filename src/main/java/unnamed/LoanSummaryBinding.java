/*
 * Shows a shorter loan summary from a ParcelableLoan: the formatted loan amount, fee, normalized
 * total, redemption date and duration. setLoan stores the loan, sets bit 2 and requests a rebind,
 * and executeBindings reads the stored loan and writes the text views only when bit 2 or the
 * full-invalidation bit 4 is set. The constructor fills the fields once from mapBindings, using
 * slots 0 to 5 for tagged views, slot 6 for the included toolbar binding and slots 7 to 9 for
 * views found by id. Toolbar changes set bit 1 through onFieldChange, and every pass ends with the
 * include's own bindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;

import java.util.Date;

import app.strings.NativeBridge;

public class LoanSummaryBinding extends ViewDataBinding {
    /**
     * Holds 10 slots, matching the count given to mapBindings.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    private ParcelableLoan loan;
    /**
     * Bit 1 marks a toolbar include change, bit 2 a new loan and bit 4 a full invalidation; the
     * initial -1 sets all bits.
     */
    private long dirtyFlags = -1;
    public final ToolbarContainerBinding includedBinding;
    public final ImageView iconImage;
    public final TextView loanAmountText;
    public final TextView sectionLabel;
    public final TextView dateText;
    public final TextView feeText;
    public final TextView totalText;
    private final RelativeLayout rootLayout;
    private final TextView durationText;
    public final TextView titleText;

    static {
        // The toolbar include lives inside the root in slot 0, and its binding is placed in slot
        // 6.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(4003)}, new int[]{6}, new int[]{R.layout.toolbar_container});
        // The section label, icon and title are located by id into slots 7 to 9, which the
        // constructor casts in the same order.
        sparseViewIds.put(R.id.loan_detail__section_label, 7);
        sparseViewIds.put(R.id.loan_detail__icon_image, 8);
        sparseViewIds.put(R.id.loan_detail__title_text, 9);
    }

    public LoanSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one local observable field, the toolbar include handled as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sparseViewIds);
        this.includedBinding = (ToolbarContainerBinding) bindings[6];
        setContainedBinding(this.includedBinding);
        this.iconImage = (ImageView) bindings[8];
        this.loanAmountText = (TextView) bindings[1];
        // Each tagged slot from 0 to 5 has its binding marker cleared after lookup.
        this.loanAmountText.setTag(null);
        this.sectionLabel = (TextView) bindings[7];
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.feeText = (TextView) bindings[2];
        this.feeText.setTag(null);
        this.totalText = (TextView) bindings[3];
        this.totalText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (TextView) bindings[4];
        this.durationText.setTag(null);
        this.titleText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static LoanSummaryBinding inflate(View inflated, DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.lookup(4004).equals(inflated.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(4005) + inflated.getTag());
        }
        return new LoanSummaryBinding(dataBindingComponent, inflated);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding has no bits of its own.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to 4 rather than OR-ing discards partial bits, since a full pass covers
            // them.
            this.dirtyFlags = 4;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 9 selects the loan; every other id returns false.
        if (9 == variableId) {
            setLoan((ParcelableLoan) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onIncludedChanged(ToolbarContainerBinding binding, int fieldId) {
        // Only the catch-all property id 0 from the toolbar marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public ParcelableLoan getLoan() {
        return this.loan;
    }

    public void setLoan(ParcelableLoan loan) {
        // The loan is not observed, so edits inside the loan object need another setLoan call to
        // reach the views.
        this.loan = loan;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen under the lock so concurrent setLoan calls are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double feeAmountNormalized = 0.0;
        double loanAmountNormalized = 0.0;
        Date redemptionAt = null;
        ParcelableLoan loan = this.loan;
        int duration = 0;
        double totalAmountNormalized = 0.0;
        String feeAmountString = null;
        String loanAmountString = null;
        String redemptionAtString = null;
        String totalAmountString = null;
        // Mask 6 means bit 2 or bit 4; for example, a new loan after a full pass leaves dirtyFlags
        // 2, and 2 & 6 = 2 refreshes every text view.
        if ((dirtyFlags & 6) != 0) {
            // A null loan keeps zero amounts, zero duration and a null date, which are still
            // formatted and written.
            if (loan != null) {
                feeAmountNormalized = loan.getFeeAmountNormalized();
                loanAmountNormalized = loan.getLoanAmountNormalized();
                redemptionAt = loan.getRedemptionAt();
                duration = loan.getDuration();
                totalAmountNormalized = loan.getTotalAmountNormalized();
            }
            feeAmountString = LocaleFormatter.formatEuro(feeAmountNormalized);
            loanAmountString = LocaleFormatter.formatEuro(loanAmountNormalized);
            redemptionAtString = DateFormatter.formatDate(redemptionAt);
            // totalText here shows the normalized total.
            totalAmountString = LocaleFormatter.formatEuro(totalAmountNormalized);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.loanAmountText, loanAmountString);
            TextViewBindingAdapter.setText(this.dateText, redemptionAtString);
            TextViewBindingAdapter.setText(this.feeText, feeAmountString);
            TextViewBindingAdapter.setText(this.totalText, totalAmountString);
            ParcelableLoan.writeCustomText(this.durationText, duration);
        }
        // The include runs on every pass, independent of the loan bits.
        executeBindingsOn(this.includedBinding);
    }
}
