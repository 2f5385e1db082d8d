/*
 * Builds a one-time snapshot of device, display, locale, package and identifier values as string
 * fields, all filled in by the constructor so callers only read fields. The constructor first
 * reads resources, display metrics, configuration and a root check, then fills each field through
 * its own private helper. The root check is shared: the device id and the advertising id are both
 * null on a device that ActivityUtil reports as rooted. Several values are strings fetched from
 * NativeBridge.lookupString by index, and three screen fields are derived from the same
 * screenLayout bitfield.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.Map;

import app.strings.NativeBridge;

class DeviceInfo {
    String packageName;
    /**
     * Hash of the raw device id made by ActivityUtil.hash; null when the device is rooted or
     * ActivityUtil.getDeviceId returned null.
     */
    String deviceIdHashA;
    /**
     * Secondary hash of the same device id after a regex rewrite; null under the same conditions
     * as deviceIdHashA.
     */
    String deviceIdHashB;
    /**
     * Null on a rooted device, otherwise whatever ActivityUtil.getAdvertisingId returns.
     */
    String advertisingId;
    String screenLong;
    String versionName;
    String providerId;
    /**
     * Coarse two-way screen size grouping, unlike screenSizeName, which keeps all four size
     * classes apart.
     */
    String screenSize;
    /**
     * One of three looked-up density labels, or null when the density is reported as 0.
     */
    String densityBucket;
    String language;
    String sdkVersion;

    //Device specific info
    String model;
    String screenWidth;
    String screenHeight;
    String osVersion;
    String platform;
    String screenSizeName;

    String country;
    String appIdentifier;
    String manufacturer;

    String buildDisplay;
    String supportedAbi;
    Map<String, String> extras;

    /**
     * @param app Android context
     * @param appIdentifier app identifier, may be null
     */
    DeviceInfo(Context app, String appIdentifier) {
        Resources res = app.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();
        Locale locale = config.locale;
        int screenLayout = config.screenLayout;
        // Computed once so the device id and the advertising id see the same root result; any
        // non-null value from detectRoot counts as rooted.
        boolean isRooted = ActivityUtil.detectRoot(app) != null;
        String deviceId = getDeviceId(app, isRooted);

        this.packageName = getPackageName(app);
        this.versionName = getVersionName(app);
        this.screenSize = getScreenSize(screenLayout);
        this.model = getModel();
        this.manufacturer = getManufacturer();
        this.platform = getPlatform();
        this.osVersion = getOsVersion();
        this.sdkVersion = getSdkVersion();
        this.language = getLanguage(locale);
        this.country = getCountry(locale);
        this.screenSizeName = getScreenSizeName(screenLayout);
        this.screenLong = getScreenLong(screenLayout);
        this.densityBucket = getDensityBucket(metrics);
        this.screenWidth = getScreenWidth(metrics);
        this.screenHeight = getScreenHeight(metrics);
        this.appIdentifier = getAppIdentifier(appIdentifier);
        this.advertisingId = getAdvertisingId(app, isRooted);
        this.providerId = getProviderId(app);
        this.extras = ActivityUtil.getExtras(app);
        // Both hashes derive from the single deviceId read above, so they are either both null or
        // both computed.
        this.deviceIdHashA = hashDeviceIdA(deviceId);
        this.deviceIdHashB = hashDeviceIdB(deviceId);
        this.buildDisplay = getBuildDisplay();
        this.supportedAbi = getSupportedAbi();
    }

    private String getPackageName(Context app) {
        return app.getPackageName();
    }

    private String getVersionName(Context app) {
        String versionName = null;
        try {
            // Flags 0 request only basic package info; if the package cannot be found, the
            // exception is swallowed and null is returned.
            versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionName;
    }

    private String getModel() {
        return Build.MODEL;
    }

    private String getAdvertisingId(Context app, boolean isRooted) {
        return isRooted ? null : ActivityUtil.getAdvertisingId(app);
    }

    private String getScreenWidth(DisplayMetrics metrics) {
        return String.valueOf(metrics.widthPixels);
    }

    private String getScreenSize(int screenLayout) {
        // Only the size bits of screenLayout are kept; small and normal share one string, large
        // and xlarge share another, and an undefined size such as 0 falls through to null.
        switch (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
            case Configuration.SCREENLAYOUT_SIZE_NORMAL: {
                return NativeBridge.lookupString(497);
            }
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE: {
                return NativeBridge.lookupString(498);
            }
        }
        return null;
    }

    private String getAppIdentifier(String androidPackageName) {
        // A null identifier yields a fixed looked-up string; otherwise the identifier and another
        // looked-up string are formatted into a looked-up pattern with Locale.US, so formatting
        // does not follow the device locale.
        if (androidPackageName == null)
            return NativeBridge.lookupString(504);

        return String.format(Locale.US, NativeBridge.lookupString(505), androidPackageName, NativeBridge.lookupString(506));
    }

    private String getProviderId(Context app) {
        String providerId = null;
        try {
            ContentResolver contentResolver = app.getContentResolver();
            Uri uri = Uri.parse(NativeBridge.lookupString(514));
            NativeBridge.lookupString(515);
            // Queries a content provider whose URI comes from a lookup string; a null cursor, an
            // empty cursor or any exception thrown while querying or reading all result in null.
            Cursor c = contentResolver.query(uri,
                    new String[]{ NativeBridge.lookupString(516) }, null, null, null);
            if (c == null) {
                return null;
            }
            if (!c.moveToFirst()) {
                // The cursor is closed on the empty path as well as on the success path before
                // returning.
                c.close();
                return null;
            }

            providerId = c.getString(c.getColumnIndex(NativeBridge.lookupString(517)));
            c.close();
            return providerId;
        } catch (Exception ex) {
            return null;
        }
    }

    private String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private String getScreenLong(int screenLayout) {
        // Only the long-screen bits are examined; yes and no map to two strings, and an undefined
        // value returns null.
        switch (screenLayout & Configuration.SCREENLAYOUT_LONG_MASK) {
            case Configuration.SCREENLAYOUT_LONG_YES:
                return NativeBridge.lookupString(512);
            case Configuration.SCREENLAYOUT_LONG_NO:
                return NativeBridge.lookupString(513);
        }

        return null;
    }

    private String getSdkVersion() {
        // A looked-up prefix joined with the numeric API level, for example the prefix followed by
        // 33.
        return NativeBridge.lookupString(520) + Build.VERSION.SDK_INT;
    }

    private String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private String getScreenHeight(DisplayMetrics metrics) {
        return String.valueOf(metrics.heightPixels);
    }

    private String getScreenSizeName(int screenLayout) {
        // Unlike getScreenSize, each of the four size classes has its own string; an undefined
        // size returns null.
        switch (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL: {
                return NativeBridge.lookupString(507);
            }
            case Configuration.SCREENLAYOUT_SIZE_NORMAL: {
                return NativeBridge.lookupString(508);
            }
            case Configuration.SCREENLAYOUT_SIZE_LARGE: {
                return NativeBridge.lookupString(509);
            }
            case Configuration.SCREENLAYOUT_SIZE_XLARGE: {
                return NativeBridge.lookupString(510);
            }
        }

        return null;
    }

    private String getLanguage(Locale locale) {
        return locale.getLanguage();
    }

    private String getCountry(Locale locale) {
        return locale.getCountry();
    }

    private String getPlatform() {
        return NativeBridge.lookupString(511);
    }

    private String hashDeviceIdA(String deviceId) {
        return deviceId == null ? null : ActivityUtil.hash(deviceId);
    }

    private String getDeviceId(Context app, boolean isRooted) {
        String deviceId = null;
        if (!isRooted){
            // A missing permission only produces a debug log; the device id is still requested
            // from ActivityUtil in either case.
            if (!ActivityUtil.hasPermission(app, NativeBridge.lookupString(499))){
                SdkFactory.getLogger().debug(NativeBridge.lookupString(500));
            }

            deviceId = ActivityUtil.getDeviceId(app);
        }
        return deviceId;
    }

    private String hashDeviceIdB(String deviceId) {
        // The id is first rewritten with replaceAll, whose regex and replacement are lookup
        // strings, and then passed to the secondary hash.
        return deviceId == null ? null : ActivityUtil.secondaryHash(deviceId.replaceAll(NativeBridge.lookupString(518), NativeBridge.lookupString(519)));
    }

    private String getDensityBucket(DisplayMetrics metrics) {
        int dpi = metrics.densityDpi;
        // A reported density of 0 gives null rather than a bucket.
        if (dpi == 0) {
            return null;
        }
        // Worked values: 120 dpi gives 501, 240 dpi gives 502, and 160 dpi, like anything from 140
        // to 200 inclusive, gives 503.
        if (dpi < 140) {
            return NativeBridge.lookupString(501);
        } else if (dpi > 200) {
            return NativeBridge.lookupString(502);
        } else {
            return NativeBridge.lookupString(503);
        }
    }

    private String getBuildDisplay() {
        return Build.DISPLAY;
    }

    private String getSupportedAbi() {
        // Uses the first entry of the supported ABI list, which comes first in preference order,
        // and falls back to getCpuAbi when that list is null or empty.
        String[] abis = ActivityUtil.getSupportedAbis();
        if (abis != null && abis.length != 0) {
            return abis[0];
        }

        return ActivityUtil.getCpuAbi();
    }
}
