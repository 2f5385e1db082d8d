/*
 * Shows a confirmation dialog built from string resource ids. The cancel button takes the first
 * slot and the okay button takes the second.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.talvenia.selravio.views.SelravioActivity;

public abstract class ConfirmDialogHelper {

    public void showConfirmDialog(final SelravioActivity activity, int title, int message, View.OnClickListener onConfirm) {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        dialog.setTitleResId(title);
        dialog.setMessageResId(message);

        // The confirm listener is attached as given, so dismissing the dialog after confirming is
        // left to the caller.
        dialog.setSecondButton(R.string.okay, onConfirm);
        dialog.setFirstButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
