/*
 * Fills a loan detail screen from a ParcelableLoan. setLoan stores the loan, sets bit 2 and
 * requests a rebind; executeBindings later formats the loan's amounts, redemption date and
 * duration into the text views. Views are resolved once in the constructor through mapBindings:
 * slots 0 to 6 hold tagged views, slot 7 the included toolbar binding, and slots 8 to 14 views
 * found by id. The dirty bits are shared state guarded by the instance lock. The toolbar include
 * reports changes through onFieldChange, and every bind pass ends by running the include's own
 * pending bindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;

import java.util.Date;

import app.strings.NativeBridge;

public class LoanDetailBinding extends ViewDataBinding {
    /**
     * Holds 15 slots, the same count passed to mapBindings in the constructor.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(15);
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    private ParcelableLoan loan;
    /**
     * Bit 1 marks a toolbar include change, bit 2 a new loan and bit 4 a full invalidation; -1
     * leaves every bit set until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;
    public final ToolbarContainerBinding includedBinding;
    public final CardView cardView;
    public final LinearLayout detailsContainer;
    public final TextView loanAmountText;
    public final TextView titleText;
    public final TextView interestText;
    public final TextView dateText;
    public final TextView feeText;
    public final TextView totalAmountText;
    public final LinearLayout actionsContainer;
    public final TextView totalText;
    public final Button actionButton;
    private final RelativeLayout rootLayout;
    private final TextView durationText;
    public final TextView extraText;

    static {
        // The toolbar include sits inside the root view in slot 0, and its binding is stored in
        // slot 7.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(4006)}, new int[]{7}, new int[]{R.layout.toolbar_container});
        // Slots 8 to 14 are filled by view id, and each one must agree with the type cast applied
        // to that slot in the constructor.
        sparseViewIds.put(R.id.loan_detail__card_view, 8);
        sparseViewIds.put(R.id.loan_detail__details_container, 9);
        sparseViewIds.put(R.id.loan_details__interest_message, 10);
        sparseViewIds.put(R.id.loan_details__request_date_title, 11);
        sparseViewIds.put(R.id.loan_detail__want_apply_title, 12);
        sparseViewIds.put(R.id.loan_detail__action_button, 13);
        // This entry fills slot 14, which the constructor casts to titleText.
        sparseViewIds.put(R.id.title_text_24, 14);
    }

    public LoanDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable field, the toolbar include, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sparseViewIds);
        this.includedBinding = (ToolbarContainerBinding) bindings[7];
        setContainedBinding(this.includedBinding);
        this.cardView = (CardView) bindings[8];
        this.detailsContainer = (LinearLayout) bindings[9];
        this.loanAmountText = (TextView) bindings[1];
        // Tagged views in slots 0 to 6 have their binding marker cleared once they are resolved.
        this.loanAmountText.setTag(null);
        this.titleText = (TextView) bindings[14];
        this.interestText = (TextView) bindings[12];
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.feeText = (TextView) bindings[2];
        this.feeText.setTag(null);
        this.totalAmountText = (TextView) bindings[3];
        this.totalAmountText.setTag(null);
        this.actionsContainer = (LinearLayout) bindings[10];
        this.totalText = (TextView) bindings[4];
        this.totalText.setTag(null);
        this.actionButton = (Button) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (TextView) bindings[5];
        this.durationText.setTag(null);
        this.extraText = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static LoanDetailBinding inflate(View inflated, DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.lookup(4007).equals(inflated.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(4008) + inflated.getTag());
        }
        return new LoanDetailBinding(dataBindingComponent, inflated);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no dirty bits of its own, so the toolbar include
        // decides the answer.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation collapses any partial bits into bit 4, which the bind mask 6 in
            // executeBindings includes.
            this.dirtyFlags = 4;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 9 is the loan; any other id is left untouched and returns false to show it
        // was not accepted.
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
                // Routes change events from the toolbar include; no other local field is
                // registered.
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onIncludedChanged(ToolbarContainerBinding binding, int fieldId) {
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
        // The loan is not registered with updateRegistration, so only a new setLoan call, not a
        // change inside the loan object, triggers a rebind; notifyPropertyChanged(9) informs
        // observers of this binding before the rebind is requested.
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
            // Copying and zeroing under the lock keeps a setLoan that arrives during the pass for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double feeAmountNormalized = 0.0;
        double loanAmountNormalized = 0.0;
        int totalAmount = 0;
        Date redemptionAt = null;
        // A local copy keeps the whole pass on one loan even if setLoan replaces the field
        // meanwhile.
        ParcelableLoan loan = this.loan;
        int duration = 0;
        double totalAmountNormalized = 0.0;
        String feeAmountString = null;
        String loanAmountString = null;
        String totalAmountString = null;
        String redemptionAtString = null;
        String totalAmountNormalizedString = null;
        // Mask 6 covers bit 2 (new loan) and bit 4 (full invalidation); for example, dirtyFlags 1
        // from a toolbar change gives 1 & 6 = 0, so the text views are skipped and only the
        // include runs.
        if ((dirtyFlags & 6) != 0) {
            // With a null loan the defaults stay in place, so each amount is formatted from 0.0,
            // the duration is 0 and the date formatter receives null.
            if (loan != null) {
                feeAmountNormalized = loan.getFeeAmountNormalized();
                loanAmountNormalized = loan.getLoanAmountNormalized();
                totalAmount = loan.getTotalAmount();
                redemptionAt = loan.getRedemptionAt();
                duration = loan.getDuration();
                totalAmountNormalized = loan.getTotalAmountNormalized();
            }
            feeAmountString = LocaleFormatter.formatEuro(feeAmountNormalized);
            loanAmountString = LocaleFormatter.formatEuro(loanAmountNormalized);
            // The total amount text is formatted from the integer total widened to double, while
            // totalText below uses the normalized total.
            totalAmountString = LocaleFormatter.formatEuro((double) totalAmount);
            redemptionAtString = DateFormatter.formatDate(redemptionAt);
            totalAmountNormalizedString = LocaleFormatter.formatEuro(totalAmountNormalized);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.loanAmountText, loanAmountString);
            TextViewBindingAdapter.setText(this.dateText, redemptionAtString);
            TextViewBindingAdapter.setText(this.feeText, feeAmountString);
            TextViewBindingAdapter.setText(this.totalAmountText, totalAmountString);
            TextViewBindingAdapter.setText(this.totalText, totalAmountNormalizedString);
            // The duration is written through the static ParcelableLoan.writeCustomText helper
            // instead of the text adapter.
            ParcelableLoan.writeCustomText(this.durationText, duration);
        }
        // Runs on every pass whatever this binding's own bits are, so toolbar changes are applied
        // even when the loan views are skipped.
        executeBindingsOn(this.includedBinding);
    }
}
