/*
 * Opens the SEPA scheduled-transfer input screen, either blank or prefilled from a past transfer's
 * details converted to a PostTransfer.
 */
package unnamed;

import android.os.Bundle;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.InputSepaScheduledTransferDetailsActivity;

import app.strings.NativeBridge;

class SepaInputNavigator extends SepaTransferMapper {

    public void openInput(SelravioActivity activity) {
        openInputWithDetails(activity, null);
    }

    public void openInputWithDetails(SelravioActivity activity, SepaCreditTransferDetails details) {
        Bundle extras = null;
        // With null details no bundle is created, and the screen starts with no extras.
        if (details != null) {
            extras = new Bundle();
            extras.putSerializable(NativeBridge.lookupString(18152), toPostTransfer(details));
        }
        // Waits for a result under request code 0.
        activity.startScreenForResult(InputSepaScheduledTransferDetailsActivity.class, extras, 0);
    }
}
