/*
 * Starts the screens reached from transaction details: P2P and nickname recipients, a SEPA
 * receiver and help, each with its data in Intent extras under looked-up keys.
 * openTransactionDetails writes a details PDF sized from the display and registers this object as
 * the save listener, and onFileSaved then opens the file. The activity kept from that call is
 * shared state, so openTransactionDetails must run before onFileSaved. showDetailsDialog marks the
 * activity to stay visible and shows a two-button dialog whose message comes from the customer's
 * account type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.bonus.help.HelpActivity;
import com.talvenia.selravio.views.sendmoney.p2p.P2P02RecipientActivity;
import com.talvenia.selravio.views.sendmoney.p2p.nick_name.P2P02RecipientNickNameActivity;
import com.talvenia.selravio.views.sendmoney.sepa.SepaTransferReceiverActivity;

import java.io.Serializable;

import app.strings.NativeBridge;

public class TransactionNavigator implements FileSavedListener {

    /**
     * Set only by openTransactionDetails, and read in onFileSaved to build the file URI and open
     * the PDF.
     */
    private Activity activity;

    /**
     * Raises values below 600 to 600: 480 becomes 600, while 1920 stays 1920.
     */
    private int clampToMinWidth(int candidate) {
        return Math.max(candidate, 600);
    }

    /**
     * Shared by the P2P and nickname routes, which differ only in target activity; the transfer is
     * put as a Serializable extra.
     */
    private Intent createTransferIntent(Context from, ContactsModel recipient, PostInternalTransfer transfer, Class activityToLaunch) {
        Intent intent = new Intent(from, activityToLaunch);
        intent.putExtra(NativeBridge.lookupString(96), (Serializable) transfer);
        intent.putExtra(NativeBridge.lookupString(97), recipient);
        return intent;
    }

    private void showErrorDialog(final SelravioActivity selravioActivity) {
        // Cancelling only dismisses the dialog.
        final CustomAlertDialog dialog = new CustomAlertDialog(selravioActivity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        CustomerController customerController = new CustomerController();
        // The message text depends on the customer's account type, as given by CustomerController.
        int messageResourceId = customerController.getAccountTypeLabelRes();
        dialog.setMessageResId(messageResourceId);

        dialog.setFirstButton(R.string.selravio_dialog_cancel_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setSecondButton(R.string.social_reset_dialog_continue_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue hands off to the activity's default customer error before closing the
                // dialog.
                selravioActivity.showDefaultCustomerError();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void openTransactionDetails(Activity activity, TransactionDetailsModel model) {
        this.activity = activity;
        DisplayHelper.Dimensions dimensions = DisplayHelper.getInstance(activity).createDimensions();

        // The height, raised to at least 600, is passed before the width; this navigator receives
        // the save callback.
        TransactionPdfWriter writer = new TransactionPdfWriter(
                activity,
                StorageUtils.createTimestampFileName(),
                clampToMinWidth(dimensions.getHeight()),
                dimensions.getWidth(),
                this
        );
        writer.generate(model);
    }

    public void openP2PRecipient(Context context, ContactsModel recipient, PostInternalTransfer transfer) {
        context.startActivity(createTransferIntent(context, recipient, transfer, P2P02RecipientActivity.class));
    }

    public void openNickNameRecipient(Context context, ContactsModel recipient, PostInternalTransfer transfer) {
        context.startActivity(createTransferIntent(context, recipient, transfer, P2P02RecipientNickNameActivity.class));
    }

    public void openSepaTransferReceiver(Context context, PostSepaCreditTransfer sctModel) {
        Intent intentSepaReceiver = new Intent(context, SepaTransferReceiverActivity.class);
        Bundle bundle = new Bundle();
        // The SEPA model travels in a Bundle under a looked-up key, unlike the transfer routes,
        // which put extras on the Intent directly.
        bundle.putSerializable(NativeBridge.lookupString(98), sctModel);

        intentSepaReceiver.putExtras(bundle);
        context.startActivity(intentSepaReceiver);
    }

    public void openHelp(Context context, String title, String subtitle) {
        Intent intent = new Intent(context, HelpActivity.class);
        // Marks the origin as transaction details; title and subtitle go under their own keys.
        intent.putExtra(NativeBridge.lookupString(99), HelpActivity.From.TX_DETAILS);
        intent.putExtra(NativeBridge.lookupString(100), title);
        intent.putExtra(NativeBridge.lookupString(101), subtitle);
        context.startActivity(intent);
    }

    public void showDetailsDialog(SelravioActivity selravioActivity) {
        selravioActivity.setKeepActivityVisibleAfterDeny(true);
        showErrorDialog(selravioActivity);
    }

    @Override
    public void onFileSaved(String fileName) {
        // Uses the activity stored by the last openTransactionDetails call.
        Uri uri = new FileUriProvider(activity).getFileUri(fileName);
        PdfHelper.openPdf(activity, uri);
    }
}
