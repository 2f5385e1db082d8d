/*
 * Opens a store page for appId. It first checks that a looked-up package is installed, letting
 * NameNotFoundException escape if it is not. It then formats appId into a looked-up URI pattern
 * and restricts the intent to a looked-up package.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Locale;

import app.strings.NativeBridge;

public class PlayStoreLauncher {

    public static void openInPlayStore(Context context, String appId) throws PackageManager.NameNotFoundException, ActivityNotFoundException {
        IntentNavigator.isPackageInstalled(context, NativeBridge.lookupString(13770));
        Uri linkUri = Uri.parse(String.format(Locale.getDefault(), NativeBridge.lookupString(13771), appId));
        Intent intent = new Intent(NativeBridge.lookupString(13772), linkUri);
        intent.setPackage(NativeBridge.lookupString(13773));
        context.startActivity(intent);
    }
}
