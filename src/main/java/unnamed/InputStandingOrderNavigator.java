/*
 * Opens the standing-order input screen for a result with request code 0. The screen is either
 * blank or pre-filled from an existing SEPA transfer, which the inherited toPostTransfer converts.
 */
package unnamed;

import android.os.Bundle;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.InputStandingOrderDetailsActivity;

import app.strings.NativeBridge;

/**
 * Navigation on create standing order screens
 */
class InputStandingOrderNavigator extends SepaTransferMapper {

    public void openNew(SelravioActivity activity) {
        openWithDetails(activity, null);
    }

    public void openWithDetails(SelravioActivity activity, SepaCreditTransferDetails seed) {
        // Extras stay null without a seed, so openNew launches the screen with no arguments.
        Bundle extras = null;
        if (seed != null) {
            extras = new Bundle();
            extras.putSerializable(NativeBridge.lookupString(584), toPostTransfer(seed));
        }
        activity.startScreenForResult(InputStandingOrderDetailsActivity.class, extras, 0);
    }
}
