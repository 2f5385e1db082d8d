/*
 * Launches the PIN screen in one of three standing-order modes. Each call passes the mode plus
 * either the order id (delete) or the whole parcelable order (create, update). Create and update
 * start the screen for a result with request code 10, while delete starts it without expecting a
 * result.
 */
package unnamed;

import android.os.Bundle;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

import app.strings.NativeBridge;

/**
 * Navigate from Standing Order Detailed views
 */
class PayPinNavigator extends ConfirmDialogHelper {

    void openDeleteConfirmation(SelravioActivity selravioActivity, SepaStandingOrderParcelable standingOrder) {
        Bundle extras = new Bundle();
        extras.putSerializable(NativeBridge.lookupString(719), MyCardFragment.Mode.DELETE_STANDING_ORDER);
        // Delete needs only the id, so the order itself is not put in the bundle.
        extras.putString(NativeBridge.lookupString(720), standingOrder.getId());
        selravioActivity.startScreen(PayPinActivity.class, extras);
    }

    void openCreatePin(SelravioActivity selravioActivity, SepaStandingOrderParcelable standingOrder) {
        Bundle extras = new Bundle();
        extras.putSerializable(NativeBridge.lookupString(721), MyCardFragment.Mode.CREATE_STANDING_ORDER);
        extras.putParcelable(NativeBridge.lookupString(722), standingOrder);
        selravioActivity.startScreenForResult(PayPinActivity.class, extras, 10);
    }

    void openUpdatePin(SelravioActivity selravioActivity, SepaStandingOrderParcelable updatedOrder) {
        Bundle extras = new Bundle();
        extras.putSerializable(NativeBridge.lookupString(723), MyCardFragment.Mode.UPDATE_STANDING_ORDER);
        // The updated order must already carry the original id, which
        // StandingOrderDetailsViewModel.editField copies in before navigating here.
        extras.putParcelable(NativeBridge.lookupString(724), updatedOrder);
        selravioActivity.startScreenForResult(PayPinActivity.class, extras, 10);
    }

}
