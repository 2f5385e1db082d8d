package unnamed;

import android.os.Build;

/**
 * Stand-in for the platform-version helper of the Google Play services library that BatteryUtils
 * WearDeviceUtils and WorkSourceUtils call: each check compares Build.VERSION.SDK_INT with the named API level.
 */
public final class SdkVersions {

    private SdkVersions() {
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastLollipopMr1() {
        return Build.VERSION.SDK_INT >= 22;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastOreoMr1() {
        return Build.VERSION.SDK_INT >= 27;
    }
}
