/*
 * Answers package and environment questions for the instance-id code. It reads this app's version
 * code and name, the version code of a fixed package, an app id taken from the Firebase options,
 * and a short digest of a public key. It also decides which transport a request uses: 0 means
 * none, 1 means service start and 2 means broadcast. The version values and the transport are
 * loaded lazily on first use and cached under the instance lock. A value that failed to load is
 * retried on the next call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.util.Log;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import static app.strings.NativeBridge.lookupString;

public final class PackageInfoProvider
{
    private final Context context;
    private String versionCode;
    private String versionName;
    /**
     * 0 doubles as "not yet decided" and "permission denied", so a denied permission is checked
     * again on every call.
     */
    private int transportMode = 0;
    /**
     * 0 means not loaded; it stays 0, and is looked up again, while the package cannot be found.
     */
    private int cachedGmsVersionCode;

    public PackageInfoProvider(final Context context) {
        this.context = context;
    }

    /**
     * Returns null instead of throwing when the package is not installed, so every caller must
     * handle null.
     */
    private final PackageInfo getPackageInfo(final String s) {
        PackageInfo packageInfo;
        try {
            packageInfo = this.context.getPackageManager().getPackageInfo(s, 0);
        }
        catch (PackageManager.NameNotFoundException ex) {
            final String string = String.valueOf(ex);
            Log.w(lookupString(4811), new StringBuilder(23 + String.valueOf(string).length()).append(lookupString(4812)).append(string).toString());
            packageInfo = null;
        }
        return packageInfo;
    }

    /**
     * Prefers the sender id. Otherwise it takes the application id: unchanged when it lacks the
     * prefix, or else the second delimiter-separated part. It returns null when there is no second
     * part or that part is empty.
     */
    public static String getAppId(final AppHandle firebaseApp) {
        String s;
        if ((s = firebaseApp.getOptions().getSenderId()) == null) {
            final String appId = firebaseApp.getOptions().getApplicationId();
            if (!appId.startsWith(lookupString(4813))) {
                s = appId;
            }
            else {
                // The argument to split is a regular expression, not a plain separator.
                final String[] split = appId.split(lookupString(4814));
                if (split.length < 2) {
                    s = null;
                }
                else {
                    final String s2 = split[1];
                    if (s2.isEmpty()) {
                        s = null;
                    }
                    else {
                        s = s2;
                    }
                }
            }
        }
        return s;
    }

    /**
     * Hashes the encoded public key and returns an 11-character id, or null when the digest
     * algorithm is unavailable.
     */
    public static String getPublicKeyDigest(final KeyPair keyPair) {
        final byte[] encoded = keyPair.getPublic().getEncoded();
        try {
            final byte[] digest = MessageDigest.getInstance(lookupString(4815)).digest(encoded);
            // Keeps the low 4 bits and adds 112 (0x70), so the first byte lands in 0x70..0x7F; for
            // example, 0xA3 becomes 0x03 + 0x70 = 0x73.
            digest[0] = (byte) ((digest[0] & 0xF) + 112);
            // Encodes only the first 8 bytes with flags 11 (URL_SAFE | NO_WRAP | NO_PADDING); 64
            // bits give 11 Base64 characters and no padding.
            return Base64.encodeToString(digest, 0, 8, 11);
        }
        catch (NoSuchAlgorithmException ex) {
            Log.w(lookupString(4816), lookupString(4817));
            return null;
        }
    }

    /**
     * Loads both values at once; if the package lookup fails, both stay null and each getter
     * retries.
     */
    private final synchronized void loadVersionInfo() {
        final PackageInfo packageInfo = this.getPackageInfo(this.context.getPackageName());
        if (packageInfo != null) {
            this.versionCode = Integer.toString(packageInfo.versionCode);
            this.versionName = packageInfo.versionName;
        }
    }

    public final synchronized int getTransportType() {
        if (this.transportMode != 0) {
            return this.transportMode;
        }
        final PackageManager packageManager = this.context.getPackageManager();
        // Without this permission no transport is usable, and 0 is returned.
        if (packageManager.checkPermission(lookupString(4818), lookupString(4819)) == PackageManager.PERMISSION_DENIED) {
            Log.e(lookupString(4820), lookupString(4821));
            return this.transportMode = 0;
        }
        // When SdkLevel.isRecent() is false, a resolvable service is preferred and yields 1.
        if (!SdkLevel.isRecent()) {
            final Intent intent = new Intent(lookupString(4822));
            intent.setPackage(lookupString(4823));
            final List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                return this.transportMode = 1;
            }
        }
        // A matching broadcast receiver yields 2.
        final Intent intent2 = new Intent(lookupString(4824));
        intent2.setPackage(lookupString(4825));
        final List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent2, 0);
        if (queryBroadcastReceivers != null && queryBroadcastReceivers.size() > 0) {
            return this.transportMode = 2;
        }
        Log.w(lookupString(4826), lookupString(4827));
        // When nothing resolves, it falls back to 2 or 1 by SDK level after logging a warning.
        if (SdkLevel.isRecent()) {
            return this.transportMode = 2;
        }
        return this.transportMode = 1;
    }

    public final synchronized String getVersionCode() {
        if (this.versionCode == null) {
            this.loadVersionInfo();
        }
        return this.versionCode;
    }

    public final synchronized String getVersionName() {
        if (this.versionName == null) {
            this.loadVersionInfo();
        }
        return this.versionName;
    }

    public final synchronized int getGmsVersionCode() {
        // Looks the package up only until a non-zero version code has been cached.
        if (this.cachedGmsVersionCode == 0) {
            final PackageInfo packageInfo = getPackageInfo(lookupString(4828));
            if (packageInfo != null) {
                this.cachedGmsVersionCode = packageInfo.versionCode;
            }
        }
        return this.cachedGmsVersionCode;
    }
}
