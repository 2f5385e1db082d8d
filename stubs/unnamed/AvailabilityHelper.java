package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Stand-in for the Play services availability helper (flattened into unnamed): hands on to the
 * served GoogleApiAvailability where the names match; the "updating" dialog is a plain progress
 * dialog, and the dismiss action runs when a package is installed or replaced.
 */
public class AvailabilityHelper {
    private static final AvailabilityHelper INSTANCE = new AvailabilityHelper();

    public static AvailabilityHelper getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    public boolean isUserResolvable(int errorCode) {
        return GoogleApiAvailability.getInstance().isUserResolvableError(errorCode);
    }

    /**
     * The fragment is ignored; the dialog goes straight onto the activity.
     */
    public boolean showErrorDialogFragment(Activity activity, LifecycleFragment fragment, int errorCode, int requestCode,
            DialogInterface.OnCancelListener listener) {
        return GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, errorCode, requestCode, listener);
    }

    public static Dialog createErrorDialog(Activity activity, DialogInterface.OnCancelListener listener) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setOnCancelListener(listener);
        dialog.show();
        return dialog;
    }

    public void registerDismissAction(Context context, final Action action) {
        // Any package's install fires this, not only Play services'.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                receiverContext.unregisterReceiver(this);
                action.run();
            }
        }, filter);
    }
}
