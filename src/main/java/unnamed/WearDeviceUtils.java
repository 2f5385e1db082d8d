/*
 * Answers device-type questions from system features and version checks, caching each answer in a
 * static Boolean. After an answer is stored, later calls reuse it and ignore their Context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

import app.strings.NativeBridge;

public final class WearDeviceUtils {
    private static Boolean cachedHasListedFeature;
    private static Boolean cachedIsWatch;
    private static Boolean cachedHasCnFeature;

    @TargetApi(20)
    public static boolean isWatch(Context context) {
        if (cachedIsWatch == null) {
            cachedIsWatch = SdkVersions.isAtLeastKitKatWatch()
                    && context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        }
        return cachedIsWatch;
    }

    @TargetApi(26)
    public static boolean shouldUseWatchMode(Context context) {
        // True only for a watch that either fails isAtLeastOreo, or has the cn.google feature and
        // fails isAtLeastOreoMr1. For example, a watch that passes isAtLeastOreo and lacks that
        // feature gives false.
        return isWatch(context)
                && (!SdkVersions.isAtLeastOreo()
                || (isCnFeatureDevice(context) && !SdkVersions.isAtLeastOreoMr1()));
    }

    @TargetApi(21)
    public static boolean isCnFeatureDevice(Context context) {
        if (cachedHasCnFeature == null) {
            cachedHasCnFeature = SdkVersions.isAtLeastLollipop()
                    && context.getPackageManager().hasSystemFeature("cn.google");
        }
        return cachedHasCnFeature;
    }

    // True if the device has either of two system features
    public static boolean hasListedFeature(Context context) {
        if (cachedHasListedFeature == null) {
            cachedHasListedFeature = context.getPackageManager().hasSystemFeature(NativeBridge.getString(4434))
                    || context.getPackageManager().hasSystemFeature(NativeBridge.getString(4435));
        }
        return cachedHasListedFeature;
    }
}
