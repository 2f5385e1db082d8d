package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import app.strings.NativeBridge;

/**
 * Provide the Strings related to the various Error Connection states,
 * gets the Strings from Google Play Services
 */
public final class ConnectionErrorStrings
{
    /**
     * Shared by every caller and guarded by its own monitor in getStringResource; only non-empty
     * strings are ever stored, so a miss is retried on the next call.
     */
    private static final SimpleArrayMap<String, String> sStringCache = new SimpleArrayMap<String, String>();

    /**
     * Returns the name of the calling App
     * 
     * @return the name of the calling App
     * @param context
     *            the calling App context
     */
    public static String getAppName(Context context)
    {
        String appName = context.getPackageName();

        try
        {
            // Falls back to the package name if the label lookup fails, and then to
            // ApplicationInfo.name only when that is non-empty.
            appName = PackageHelperHolder.getHelper(context).getApplicationLabel(appName).toString();
        }
        catch (PackageManager.NameNotFoundException | NullPointerException e)
        {
            // Failed to get calling App name from its package, set the name as
            // in its ApplicationInfo
            String packageName = context.getApplicationInfo().name;
            if (!TextUtils.isEmpty(packageName))
            {
                appName = packageName;
            }
        }

        // Never null as long as the context returns a package name.
        return appName;
    }

    /**
     * Returns the String describing the error code (can be null if no Strings
     * can be found or if the Strings is empty)
     * 
     * @return the String describing the error code (can be null if no Strings
     *         can be found or if the Strings is empty)
     * @param context
     *            the calling App context
     * @param errorCode
     *            the error code used to retrieve the String
     */
    public static String getErrorString(Context context, int errorCode)
    {
        String mErrorMsg = null;
        Resources res = context.getResources();

        // Codes 1 to 3 come from local resources; 5, 7, 17 and 20 are looked up by name in the
        // remote resources and can be null; every other code, including 4, 6 and 18, returns null.
        switch (errorCode)
        {
            case 1:
                mErrorMsg = res.getString(R.string.common_google_play_services_install_title);
                break;
            case 2:
                mErrorMsg = res.getString(R.string.common_google_play_services_update_title);
                break;
            case 3:
                mErrorMsg = res.getString(R.string.common_google_play_services_enable_title);
                break;
            case 4:
            case 6:
            case 18:
                break;
            case 5:
                Log.e(NativeBridge.lookupString(3404), NativeBridge.lookupString(3405));
                mErrorMsg = getStringResource(context, NativeBridge.lookupString(3406));
                break;
            case 7:
                Log.e(NativeBridge.lookupString(3397), NativeBridge.lookupString(3398));
                mErrorMsg = getStringResource(context, NativeBridge.lookupString(3399));
                break;
            case 8:
                Log.e(NativeBridge.lookupString(3400), NativeBridge.lookupString(3401));
                break;
            case 9:
                Log.e(NativeBridge.lookupString(3395), NativeBridge.lookupString(3396));
                break;
            case 10:
                Log.e(NativeBridge.lookupString(3402), NativeBridge.lookupString(3403));
                break;
            case 11:
                Log.e(NativeBridge.lookupString(3407), NativeBridge.lookupString(3408));
                break;
            case 16:
                Log.e(NativeBridge.lookupString(3409), NativeBridge.lookupString(3410));
                break;
            case 17:
                Log.e(NativeBridge.lookupString(3411), NativeBridge.lookupString(3412));
                mErrorMsg = getStringResource(context, NativeBridge.lookupString(3413));
                break;
            case 20:
                Log.e(NativeBridge.lookupString(3414), NativeBridge.lookupString(3415));
                mErrorMsg = getStringResource(context, NativeBridge.lookupString(3416));
                break;
            default:
                // Unknown codes are logged with the numeric code appended and still return null.
                Log.e(NativeBridge.lookupString(3393), NativeBridge.lookupString(3394) + errorCode);
                break;
        }

        return mErrorMsg;
    }

    /**
     * Returns a string to describe the Google Play Services error from its
     * resource
     * 
     * @param resId
     *            String, the key to the resource file to retrieve
     * @return a string to describe the Google Play Services error from its
     *         resource
     * @param context
     *            the calling App context
     */
    private static String getStringResource(Context context, String resId)
    {
        String resourceString = null;

        // The lookup, the remote fetch and the cache write happen under one lock, so two threads
        // never fetch the same key at the same time.
        synchronized (sStringCache)
        {
            resourceString = sStringCache.get(resId);

            // Check if the String already exists
            if (resourceString == null)
            {
                // When the remote resources are unavailable nothing is cached and null is
                // returned, so a later call tries again.
                Resources remoteResource = GooglePlayServicesUtilLight.getRemoteResource(context);

                if (remoteResource != null)
                {
                    int resIdentifier = remoteResource.getIdentifier(resId, NativeBridge.lookupString(3417), NativeBridge.lookupString(3418));

                    // getIdentifier returns 0 when no resource has this name.
                    if (resIdentifier == 0)
                    {
                        Log.w(NativeBridge.lookupString(3419), NativeBridge.lookupString(3420) + resId);
                    }
                    else
                    {
                        resourceString = remoteResource.getString(resIdentifier);

                        // Empty strings are turned into null and are not cached, so callers only
                        // need a null check.
                        if (TextUtils.isEmpty(resourceString))
                        {
                            Log.w(NativeBridge.lookupString(3421), NativeBridge.lookupString(3422) + resId);

                            // Set the resourceString to null since an empty
                            // String can't be used
                            resourceString = null;
                        }
                        else
                        {
                            // Cache the resource String
                            sStringCache.put(resId, resourceString);
                        }
                    }
                }
            }
        }
        return resourceString;
    }

    private static String getFormattedString(Context context, String resId, String superviseeName)
    {
        Resources res = context.getResources();
        String localizedString = getStringResource(context, resId);
        // A missing remote string falls back to the local unknown-issue text, so the result passed
        // to format is never null.
        String s = null != localizedString ? localizedString : res.getString(R.string.common_google_play_services_unknown_issue);

        // Formatting uses the resources' locale, not the default locale, so the digits and
        // argument layout follow the app's configuration.
        return String.format(res.getConfiguration().locale, s, superviseeName);
    }

    public static String getNotificationChannelName(Context context)
    {
        return context.getResources().getString(R.string.common_google_play_services_notification_channel_name);
    }

    public static String getTickerText(Context context, int errorCode)
    {
        String tickerStr = null;

        // Code 6 first tries its own remote string; if that is null it falls through to the
        // general error title and then to the generic ticker text.
        if (errorCode == 6)
        {
            tickerStr = getStringResource(context, NativeBridge.lookupString(3423));
        }

        if (null == tickerStr)
        {
            tickerStr = getErrorString(context, errorCode);

            if (null == tickerStr)
            {
                tickerStr = context.getResources().getString(R.string.common_google_play_services_notification_ticker);
            }
        }
        return tickerStr;
    }

    /**
     * Returns the String describing the error code
     * 
     * @return the String describing the error code
     * @param context
     *            the calling App context (used to get resources)
     * @param errorCode
     *            the error code used to retrieve the String
     */
    public static String getErrorMessage(Context context, int errorCode)
    {
        Resources resources = context.getResources();
        String appName = getAppName(context);

        String errorMessage;

        switch (errorCode)
        {
            case 1:
                errorMessage = resources.getString(R.string.common_google_play_services_install_text, appName);
                break;
            case 2:
                // On a wearable device the update text is a different resource that takes no
                // app-name argument.
                errorMessage = WearDeviceUtils.isWatch(context) ? resources.getString(R.string.common_google_play_services_wear_update_text) : resources.getString(R.string.common_google_play_services_update_text, appName);
                break;
            case 3:
                errorMessage = resources.getString(R.string.common_google_play_services_enable_text, appName);
                break;
            case 5:
                errorMessage = getFormattedString(context, NativeBridge.lookupString(3425), appName);
                break;
            case 7:
                errorMessage = getFormattedString(context, NativeBridge.lookupString(3424), appName);
                break;
            case 9:
                errorMessage = resources.getString(R.string.common_google_play_services_unsupported_text, appName);
                break;
            case 16:
                errorMessage = getFormattedString(context, NativeBridge.lookupString(3426), appName);
                break;
            case 17:
                errorMessage = getFormattedString(context, NativeBridge.lookupString(3427), appName);
                break;
            case 18:
                errorMessage = resources.getString(R.string.common_google_play_services_updating_text, appName);
                break;
            case 20:
                errorMessage = getFormattedString(context, NativeBridge.lookupString(3428), appName);
                break;
            default:
                // Any code not listed, including 4, 6, 8 and 10, falls back to the unknown-issue
                // text.
                errorMessage = resources.getString(R.string.common_google_play_services_unknown_issue, appName);
                break;
        }
        return errorMessage;
    }

    public static String getDialogMessage(Context context, int errorCode)
    {
        // Code 6 uses its own remote string; every other code goes through getErrorMessage.
        return errorCode == 6 ? getFormattedString(context, NativeBridge.lookupString(3429), getAppName(context)) : getErrorMessage(context, errorCode);
    }

    public static String getDialogButtonText(Context context, int errorCode)
    {
        Resources resources = context.getResources();
        String cancelButtonText;
        switch (errorCode)
        {
            case 1:
                cancelButtonText = resources.getString(R.string.common_google_play_services_install_button);
                break;
            case 2:
                cancelButtonText = resources.getString(R.string.common_google_play_services_update_button);
                break;
            case 3:
                cancelButtonText = resources.getString(R.string.common_google_play_services_enable_button);
                break;
            // Only codes 1 to 3 offer an action button; all others show the platform OK label.
            default:
                cancelButtonText = resources.getString(android.R.string.ok);
                break;
        }
        return cancelButtonText;
    }
}
