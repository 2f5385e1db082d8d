/*
 * Builds an AlertDialog around a layout inflated from a resource id and creates the dialog lazily
 * on first show. The builder and content view are prepared in the constructor. createDialog turns
 * the builder into a dialog whose negative button is tinted with the accent color once it is
 * shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import strings.StringTable;

public class ViewDialogHelper {
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Context context;
    private View contentView;

    public ViewDialogHelper(Context context, int layoutResId) {
        this.context = context;
        this.builder = new AlertDialog.Builder(this.context);

        inflateContent(layoutResId);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Only the builder receives the new view, so calling this after the dialog exists does not
     * change that dialog.
     */
    public void inflateContent(int layoutResId) {
        contentView = ((LayoutInflater) context.getSystemService(StringTable.get(14408))).inflate(layoutResId, null);
        builder.setView(contentView);
    }

    /**
     * A dialog set here is shown by showDialog in place of one built from the content view.
     */
    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The button is looked up in onShow because an AlertDialog's buttons exist only once it has
     * been created and shown.
     */
    public void createDialog() {
        dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            }
        });
    }

    /**
     * Does nothing when no dialog has been created or set.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog == null) {
            createDialog();
        }

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        dialog.show();
    }
}
