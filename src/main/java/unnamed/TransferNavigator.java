/*
 * Opens the send-money screens from a SelravioActivity and finishes that activity after each
 * start, so it leaves the back stack. It also shows an error dialog whose OK button or
 * cancellation finishes the activity. The history and contact routes clear the shared transfer
 * state first; the standing-order and scheduled-transfer routes do not.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sendmoney.p2p.P2P01ContactsActivity;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.SepaScheduledTransferListActivity;
import com.talvenia.selravio.views.sendmoney.sepa.SepaTransferHistoryActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderListActivity;

import app.strings.NativeBridge;

public class TransferNavigator {

    /**
     * Starts the target with a plain explicit intent that carries no extras, then finishes the
     * calling activity.
     */
    private void navigateTo(final SelravioActivity activity, Class targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        activity.startActivity(intent);
        activity.finish();
    }

    public void openSepaTransferHistory(final SelravioActivity activity) {
        SendMoneyBaseActivity.clearTransferState();
        navigateTo(activity, SepaTransferHistoryActivity.class);
    }

    /**
     * message is a string resource id. Cancelling through backAction and tapping OK both dismiss
     * the dialog and finish the activity, so the user cannot stay on the failed screen.
     */
    public void showErrorDialog(final SelravioActivity activity, int message) {
        DialogInterface.OnCancelListener backAction = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                activity.finish();
            }
        };
        CustomAlertDialog dialog = new CustomAlertDialog(activity, true, backAction);
        dialog.setTitleResId(R.string.E04_msg_title_error);
        dialog.setMessageResId(message);
        dialog.setSecondButton(R.string.common_button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }

    public void openP2pContactsForPayment(final SelravioActivity activity) {
        SendMoneyBaseActivity.clearTransferState();
        Intent i = new Intent(activity, P2P01ContactsActivity.class);
        // Same as openP2pContacts except for this single extra, whose key and value are both
        // looked up, for the contacts screen to read.
        i.putExtra(NativeBridge.lookupString(15998), NativeBridge.lookupString(15999));
        activity.startActivity(i);
        activity.finish();
    }

    public void openP2pContacts(SelravioActivity activity) {
        SendMoneyBaseActivity.clearTransferState();
        navigateTo(activity, P2P01ContactsActivity.class);
    }

    public void openStandingOrders(SelravioActivity activity) {
        navigateTo(activity, StandingOrderListActivity.class);
    }

    public void openScheduledTransfers(SelravioActivity<ActivityModel> activity) {
        navigateTo(activity, SepaScheduledTransferListActivity.class);
    }
}
