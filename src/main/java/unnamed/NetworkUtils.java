/*
 * Answers connectivity questions from the active network and sorts the telephony network type into
 * labels from the native string table.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.strings.NativeBridge;

public class NetworkUtils {
    public static boolean isConnected(Context context) {
        boolean mobileConnected = isMobileConnected(context);
        // Only wifi or mobile count; an active network of any other type reports not connected.
        return isWifiConnected(context) || mobileConnected;
    }

    public static boolean isWifiConnected(Context context) {
        final NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // When nothing is active the NetworkInfo is null, which gives false here and in
        // isMobileConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        final NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static String getNetworkTypeName(final Context context) {
        // The integer from getNetworkType falls into one of three groups, each returning its own
        // table entry. For example, 13 returns entry 13265, while 20 and 0 fall through to the
        // default entry 13262.
        switch (((TelephonyManager) context.getSystemService(NativeBridge.getString(13261))).getNetworkType()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
                return NativeBridge.getString(13263);
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return NativeBridge.getString(13264);
            case 13:
                return NativeBridge.getString(13265);
            default:
                return NativeBridge.getString(13262);
        }
    }


    private static NetworkInfo getActiveNetworkInfo(final Context context) {
        return ((ConnectivityManager) context.getSystemService(NativeBridge.getString(13266))).getActiveNetworkInfo();
    }
}
