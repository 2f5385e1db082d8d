/*
 * Holds the error dialog and the PIN-screen launches used by the scheduled-transfer screens. Each
 * of the three launch methods puts a mode and the standing order into a bundle and opens
 * PayPinActivity. Create and update wait for a result under request code 10. Delete opens the
 * screen without waiting for a result and also passes the order's id.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

import app.strings.NativeBridge;

class ScheduledTransferDialogs extends ConfirmDialogHelper {

    protected void showErrorDialog(SelravioActivity activity, int errorResId) {
        // Cancelling the dialog dismisses it, and the OK button does the same.
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setTitleResId(R.string.general_error);
        // errorResId can be any string resource, for example an authorization's stringResource.
        dialog.setMessageResId(errorResId);
        dialog.setSecondButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void launchCreatePin(SelravioActivity activity, SepaStandingOrderParcelable parcelable) {
        Bundle extras = new Bundle();
        // The keys are looked up by number, so the PIN screen must read them with the same
        // lookups.
        extras.putSerializable(NativeBridge.lookupString(18106), MyCardFragment.Mode.CREATE_SCHEDULED_TRANSFER);
        extras.putParcelable(NativeBridge.lookupString(18107), parcelable);
        activity.startScreenForResult(PayPinActivity.class, extras, 10);
    }

    void launchDeletePin(SelravioActivity activity, SepaStandingOrderParcelable parcelable){
        Bundle extras = new Bundle();
        extras.putSerializable(NativeBridge.lookupString(18108), MyCardFragment.Mode.DELETE_SCHEDULED_TRANSFER);
        extras.putParcelable(NativeBridge.lookupString(18109), parcelable);
        // The id is sent on its own as well as inside the parcelable.
        extras.putString(NativeBridge.lookupString(18110), parcelable.getId());
        activity.startScreen(PayPinActivity.class, extras);
    }

    void launchUpdatePin(SelravioActivity activity, SepaStandingOrderParcelable parcelable){
        Bundle extras = new Bundle();
        extras.putSerializable(NativeBridge.lookupString(18111), MyCardFragment.Mode.UPDATE_SCHEDULED_TRANSFER);
        extras.putParcelable(NativeBridge.lookupString(18112), parcelable);
        // Uses the same request code 10 as the create flow.
        activity.startScreenForResult(PayPinActivity.class, extras, 10);
    }
}
