/*
 * Provides static entry points for two card screens. showPayPin starts ShowPayPinActivity with the
 * pin in a Bundle extra. showCvcDialog shows a dialog whose cancel listener and first button only
 * dismiss it, and whose second button starts CvcValidationActivity for a result and then dismisses
 * the dialog. ConfirmCallback and CancelCallback each declare one callback method.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.inputcodes.CvcValidationActivity;
import com.talvenia.selravio.views.card.inputcodes.ShowPayPinActivity;

import app.strings.NativeBridge;

public class PayPinDialogs {

    public interface ConfirmCallback {
        public void onConfirm();
    }

    public interface CancelCallback {
        public void onCancel();
    }

    public static void showPayPin(final Activity activity, String pin) {
        final Intent intent = new Intent(activity, ShowPayPinActivity.class);
        Bundle b = new Bundle();
        // The pin is passed as a string extra under a looked-up key, and the receiving activity
        // has to read it with that same key.
        b.putString(NativeBridge.lookupString(13941), pin);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    public static void showCvcDialog(final SelravioActivity activity) {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        dialog.setTitleResId(R.string.cvc_dialog_title);
        dialog.setMessageResId(R.string.cvc_dialog_body);
        dialog.setFirstButton(R.string.cvc_dialog_button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setSecondButton(R.string.cvc_dialog_button_proceed, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation is launched from the dialog's own activity before the dialog is
                // dismissed.
                startCvcValidation(activity);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private static void startCvcValidation(Activity activity) {
        Intent intent = new Intent(activity, CvcValidationActivity.class);
        // Request code 1 is what the calling activity's onActivityResult sees for this result.
        activity.startActivityForResult(intent, 1);
    }

}
