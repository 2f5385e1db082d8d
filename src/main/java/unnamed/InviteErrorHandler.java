/*
 * Turns invitation errors into a dismissible alert dialog. handleInviteError lets through only
 * three reasons: an existing invitation, an existing customer and an exceeded invitation amount.
 * Those reach showErrorDialog, which picks the title and message by reason and adds an OK button
 * that dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.views.SelravioActivity;

public class InviteErrorHandler {

    public void showErrorDialog(Activity activity, SelravioException error) {
        // The cancel listener dismisses the dialog when it is cancelled.
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        applyErrorMessages(error, dialog);
        dialog.setSecondButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void handleInviteError(SelravioException error, SelravioActivity activity) {
        // Returns silently on a null error or reason; the switch in applyErrorMessages would throw
        // NullPointerException on a null reason.
        if (error == null || error.getReason() == null) {
            return;
        }
        if (error.getReason() == SelravioException.REASON_OF_ERROR.INVITATION_EXISTING ||
                error.getReason() == SelravioException.REASON_OF_ERROR.CUSTOMER_EXISTS ||
                error.getReason() == SelravioException.REASON_OF_ERROR.INVITATIONS_AMOUNT_EXCEEDED) {
            showErrorDialog(activity, error);
        }
    }

    private void applyErrorMessages(SelravioException excp, CustomAlertDialog dialog) {
        switch (excp.getReason()) {
            case INVITATION_EXISTING:
                dialog.setTitleResId(R.string.invitation_error_title);
                dialog.setMessageResId(R.string.invitation_error_message);
                break;
            case INVITATIONS_AMOUNT_EXCEEDED:
                dialog.setTitleResId(R.string.invitation_limit_title);
                dialog.setMessageResId(R.string.invitation_limit_message);
                break;
            case CUSTOMER_EXISTS:
                dialog.setTitleResId(R.string.invitation_customer_error_title);
                dialog.setMessageResId(R.string.invitation_customer_error_message);
                break;
            // Reached only when showErrorDialog is called directly with some other reason. It uses
            // the same texts as INVITATION_EXISTING.
            default:
                dialog.setTitleResId(R.string.invitation_error_title);
                dialog.setMessageResId(R.string.invitation_error_message);
                break;
        }
    }
}
