/*
 * Wraps a card's ATM details and answers fee questions, returning zero counts or a looked-up
 * default text unless there is a free period with a fixed fee.
 */
package unnamed;

import com.talvenia.selravio.data.entities.card.AtmDetails;

import app.strings.NativeBridge;

public class AtmDetailsWrapper {

    private final AtmDetails atmDetails;

    public AtmDetailsWrapper(AtmDetails atmDetails) {
        this.atmDetails = atmDetails;
    }

    public boolean hasFixedFee() {
        return hasAnyFreePeriod() && atmDetails.hasFeeFixed();
    }

    public boolean hasAnyFreePeriod() {
        return atmDetails.hasFreePeriod();
    }

    public int remainingFreeWithdrawals() {
        // Prefers the stored unused count; if that is null it derives free minus used, e.g. 5 free
        // and 2 used gives 3.
        return hasFixedFee() ? atmDetails.getFreePeriod().getUnusedFreeAtmWithdrawals() != null ? atmDetails.getFreePeriod().getUnusedFreeAtmWithdrawals() : atmDetails.getFreePeriod().getFreeOccurrences() - atmDetails.getFreePeriod().getOccurrences() : 0;
    }

    public int monthlyFreeWithdrawals() {
        return hasFixedFee() ? atmDetails.getFreePeriod().getCardTemplateMonthlyFreeOccurrences() : 0;
    }

    public double feeFixedAmount() {
        // Divides by 100, so 250 becomes 2.5.
        return atmDetails.getFeeFixed() / 100d;
    }

    public String getFeeText() {
        String feeText = NativeBridge.lookupString(12092);
        if (hasFixedFee()) {
            feeText = atmDetails.getFeeFixedNormalized();
        }
        return feeText;
    }
}
