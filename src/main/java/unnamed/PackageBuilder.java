/*
 * Assembles request packages of four kinds (attribution, session, click, event) from device info,
 * configuration, a snapshot of activity state and a creation time. Each builder collects values
 * into a string map through the static put helpers, which drop null, empty or negative values,
 * then wraps the map in an ActivityPackage with a kind, path and suffix. Session and event
 * packages start from the full buildParams set, and attribution and click packages start from the
 * smaller buildDeviceParams set. Click inputs such as deeplink, referrer and attribution are
 * package-private fields that the caller must assign before buildClickPackage.
 */
package unnamed;

import android.text.TextUtils;

import com.adjust.sdk.ActivityKind;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.ActivityState;
import com.adjust.sdk.AdjustAttribution;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import strings.StringTable;

class PackageBuilder {
    /**
     * Shared logger, used only by checkKeys.
     */
    private static Logger logger = SdkFactory.getLogger();

    /**
     * Read only by addAttributionParams for click packages; null adds no attribution keys.
     */
    AdjustAttribution attribution;

    /**
     * Click-only inputs set directly by the caller and read by buildClickPackage; unset strings
     * are skipped by putString.
     */
    String deeplink;
    String label;
    String referrer;
    /**
     * Milliseconds handed to putDate; the default 0 is not negative, so it is still formatted and
     * sent.
     */
    long clickTime;
    String source;
    Map<String, String> extras;
    
    private DeviceInfo deviceInfo;
    private ActivityStateSnapshot stateSnapshot;
    private AttributionConfig config;
    private long createdAt;

    public PackageBuilder(AttributionConfig config, DeviceInfo deviceInfo, ActivityState activityState, long createdAt) {
        this.config = config;
        this.deviceInfo = deviceInfo;
        // Copies the state's fields at construction; a null state leaves the -1 and null defaults.
        this.stateSnapshot = new ActivityStateSnapshot(activityState);
        this.createdAt = createdAt;
    }

    private ActivityPackage createPackage(ActivityKind activityKind) {
        ActivityPackage activityPackage = new ActivityPackage(activityKind);
        // Every package is tagged with deviceInfo.appIdentifier as its client SDK value.
        activityPackage.setClientSdk(deviceInfo.appIdentifier);
        return activityPackage;
    }

    private String formatEventName(EventData event) {
        String formattedEventName;

        // Without revenue the format takes only the token; with revenue it takes revenue, currency
        // and token in that order. Locale.US keeps number formatting independent of the device
        // locale.
        if (event.revenue == null) {
            formattedEventName = String.format(
                    Locale.US,
                    StringTable.get(587),
                    event.eventToken);
        } else {
            formattedEventName = String.format(
                    Locale.US,
                    StringTable.get(588),
                    event.revenue, event.currency, event.eventToken);
        }

        return formattedEventName;
    }

    private void addConfigParams(Map<String, String> parameters) {
        // Device ids go in first, device fields next and custom extras last, so an extras entry
        // whose key matches an earlier parameter replaces it.
        addDeviceIds(parameters);

        putString(parameters, StringTable.get(589), deviceInfo.providerId);
        putString(parameters, StringTable.get(590), deviceInfo.packageName);
        putString(parameters, StringTable.get(591), deviceInfo.versionName);
        putString(parameters, StringTable.get(592), deviceInfo.screenSize);
        putString(parameters, StringTable.get(593), deviceInfo.model);
        putString(parameters, StringTable.get(594), deviceInfo.manufacturer);
        putString(parameters, StringTable.get(595), deviceInfo.platform);
        putString(parameters, StringTable.get(596), deviceInfo.osVersion);
        putString(parameters, StringTable.get(597), deviceInfo.sdkVersion);
        putString(parameters, StringTable.get(598), deviceInfo.language);
        putString(parameters, StringTable.get(599), deviceInfo.country);
        putString(parameters, StringTable.get(600), deviceInfo.screenSizeName);
        putString(parameters, StringTable.get(601), deviceInfo.screenLong);
        putString(parameters, StringTable.get(602), deviceInfo.densityBucket);
        putString(parameters, StringTable.get(603), deviceInfo.screenWidth);
        putString(parameters, StringTable.get(604), deviceInfo.screenHeight);
        putString(parameters, StringTable.get(605), deviceInfo.buildDisplay);
        putString(parameters, StringTable.get(606), deviceInfo.supportedAbi);

        addCustomParams(parameters);
    }

    public static void putLong(Map<String, String> parameters, String key, long value) {
        // Negative values, including the snapshot's -1 defaults, are omitted; zero is kept, so 0
        // becomes "0".
        if (value >= 0) {
            String valueString = Long.toString(value);
            putString(parameters, key, valueString);
        }
    }

    public static void putBoolean(Map<String, String> parameters, String key, Boolean value) {
        if (value != null) {
            // A Boolean is sent as "1" or "0" through putLong; a null adds nothing.
            long number = value ? 1 : 0;
            putLong(parameters, key, number);
        }
    }

    public static void putDouble(Map<String, String> parameters, String key, Double value) {
        if (value != null) {
            // Locale.US keeps the decimal separator the same on every device.
            String valueString = String.format(Locale.US, StringTable.get(607), value);
            putString(parameters, key, valueString);
        }
    }

    public static void putString(Map<String, String> parameters, String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so neither is ever stored; every other
        // put helper ends up here.
        if (!TextUtils.isEmpty(value)) {
            parameters.put(key, value);
        }
    }

    public static void putJson(Map<String, String> parameters, String key, Map<String, String> value) {
        // Null or empty maps are skipped; otherwise the whole map becomes one JSON object string,
        // e.g. a map of a to 1 becomes {"a":"1"}.
        if (value != null && value.size() != 0) {
            String dataString = new JSONObject(value).toString();
            putString(parameters, key, dataString);
        }
    }

    private Map<String, String> buildParams() {
        Map<String, String> parameters = new HashMap<String, String>();

        // A later step overwrites any key an earlier step already set, and checkKeys sees the map
        // only as built here, before callers add their own keys.
        addConfigParams(parameters);
        addDeviceInfo(parameters);
        addSubsessionParams(parameters);
        addCreatedAt(parameters);
        checkKeys(parameters);

        return parameters;
    }

    private void addDeviceIds(Map<String, String> parameters) {
        putString(parameters, StringTable.get(608), deviceInfo.deviceIdHashA);
        putString(parameters, StringTable.get(609), deviceInfo.deviceIdHashB);
        putString(parameters, StringTable.get(610), deviceInfo.advertisingId);
    }

    public static void putDate(Map<String, String> parameters, String key, long value) {
        if (value >= 0) {
            String formattedDate = ActivityUtil.timestampFormat.format(value);
            putString(parameters, key, formattedDate);
        }
    }

    /**
     * Smaller set for attribution and click packages: device ids, config values and creation time,
     * without device details, custom extras or session counts.
     */
    private Map<String,String> buildDeviceParams() {
        Map<String, String> parameters = new HashMap<String, String>();

        addDeviceIds(parameters);
        addDeviceInfo(parameters);
        addCreatedAt(parameters);
        checkKeys(parameters);

        return parameters;
    }

    private void addDeviceInfo(Map<String, String> parameters) {
        // All values in this method come from config or from lookups on config.context.
        putString(parameters, StringTable.get(611), config.appToken);
        putString(parameters, StringTable.get(612), config.environment);
        putBoolean(parameters, StringTable.get(613), config.sendInBackground);
        putBoolean(parameters, StringTable.get(614), config.hasAnyModule());

        String installerName = ActivityUtil.getInstaller(config.context);
        putString(parameters, StringTable.get(615), installerName);
        // Looked up again each time a map is built; a null result adds nothing.
        Boolean isEnabled = ActivityUtil.isEnabled(config.context);
        putBoolean(parameters, StringTable.get(616), isEnabled);
        putBoolean(parameters, StringTable.get(617), config.eventBufferingEnabled);
    }

    public static void putSeconds(Map<String, String> parameters, String key, long value) {
        if (value >= 0) {
            // Converts milliseconds to seconds rounding half up: 1499 gives 1 and 1500 gives 2;
            // negative input is dropped before rounding.
            long rounded = (value + 500) / 1000;
            putLong(parameters, key, rounded);
        }
    }

    private void addSubsessionParams(Map<String, String> parameters) {
        putString(parameters, StringTable.get(618), stateSnapshot.uuid);

        // add the information that was read from the state
        putLong(parameters, StringTable.get(619), stateSnapshot.sessionCount);
        putLong(parameters, StringTable.get(620), stateSnapshot.subsessionCount);
        putSeconds(parameters, StringTable.get(621), stateSnapshot.sessionLength);
        putSeconds(parameters, StringTable.get(622), stateSnapshot.timeSpent);
    }

    private void addCreatedAt(Map<String, String> parameters) {
        putDate(parameters, StringTable.get(623), createdAt);
        // This flag is present in every map built here and is always "1".
        putBoolean(parameters, StringTable.get(624), true);
    }

    private void addAttributionParams(Map<String, String> parameters) {
        // Individual empty attribution fields are still skipped by putString.
        if (attribution != null) {
            putString(parameters, StringTable.get(625), attribution.trackerName);
            putString(parameters, StringTable.get(626), attribution.campaign);
            putString(parameters, StringTable.get(627), attribution.adgroup);
            putString(parameters, StringTable.get(628), attribution.creative);
        }
    }

    private void checkKeys(Map<String,String> parameters) {
        // logs an error when none of the four keys is present
        if (!parameters.containsKey(StringTable.get(629)) &&
            !parameters.containsKey(StringTable.get(630)) &&
            !parameters.containsKey(StringTable.get(631)) &&
            !parameters.containsKey(StringTable.get(632)))
        {
            // The map is returned either way; the missing keys produce only a log entry, not an
            // exception.
            logger.error(StringTable.get(633));
        }
    }

    private void addCustomParams(Map<String, String> parameters) {
        if (deviceInfo.extras != null) {
            for (Map.Entry<String, String> entry : deviceInfo.extras.entrySet()) {
                // Extras with null or empty values are dropped like any other string.
                putString(parameters, entry.getKey(), entry.getValue());
            }
        }
    }

    public ActivityPackage buildAttributionPackage() {
        // Attribution packages carry only the device-level set, with no keys added afterwards.
        Map<String, String> parameters = buildDeviceParams();

        ActivityPackage attributionPackage = createPackage(ActivityKind.ATTRIBUTION);
        attributionPackage.setPath(StringTable.get(634));
        attributionPackage.setSuffix(StringTable.get(635));
        attributionPackage.setParameters(parameters);
        return attributionPackage;
    }

    public ActivityPackage buildSessionPackage(StringMapHolder globalParameters, boolean isInDelay) {
        Map<String, String> parameters = buildParams();
        // Added after checkKeys has run, so these keys play no part in its check.
        putSeconds(parameters, StringTable.get(636), stateSnapshot.lastInterval);
        putString(parameters, StringTable.get(637), config.userAgent);

        // globalParameters is read only outside delay, so it may be null when isInDelay is true.
        if (!isInDelay) {
            putJson(parameters, StringTable.get(638), globalParameters.headers);
            putJson(parameters, StringTable.get(639), globalParameters.params);
        }

        ActivityPackage sessionPackage = createPackage(ActivityKind.SESSION);
        sessionPackage.setPath(StringTable.get(640));
        sessionPackage.setSuffix(StringTable.get(641));
        sessionPackage.setParameters(parameters);
        return sessionPackage;
    }

    public ActivityPackage buildClickPackage(String clickSource) {
        Map<String, String> parameters = buildDeviceParams();

        // clickSource comes from the argument, while source and the other click values come from
        // fields the caller set.
        putString(parameters, StringTable.get(642), clickSource);
        putDate(parameters,  StringTable.get(643), clickTime);
        putString(parameters, StringTable.get(644), source);
        putJson(parameters, StringTable.get(645), extras);
        putString(parameters, StringTable.get(646), deeplink);
        putString(parameters, StringTable.get(647), label);
        putString(parameters, StringTable.get(648), referrer);
        addAttributionParams(parameters);

        ActivityPackage clickPackage = createPackage(ActivityKind.CLICK);
        clickPackage.setPath(StringTable.get(649));
        clickPackage.setSuffix(StringTable.get(650));
        clickPackage.setParameters(parameters);
        return clickPackage;
    }

    public ActivityPackage buildEventPackage(EventData event, StringMapHolder globalParameters, boolean isInDelay) {
        Map<String, String> parameters = buildParams();
        // With no activity state the -1 eventCount is dropped, as putDouble drops a null revenue.
        putLong(parameters, StringTable.get(651), stateSnapshot.eventCount);
        putString(parameters, StringTable.get(652), event.eventToken);
        putDouble(parameters, StringTable.get(653), event.revenue);
        putString(parameters, StringTable.get(654), event.currency);

        if (!isInDelay) {
            // Global and per-event maps are passed to ActivityUtil.mergeParams with a label
            // string, and the result is stored only when non-empty.
            String jsonCallbackParameters = ActivityUtil.mergeParams(
                globalParameters.headers,
                event.callbackParams,
                StringTable.get(656));
            putString(parameters, StringTable.get(655), jsonCallbackParameters);

            String jsonPartnerParameters = ActivityUtil.mergeParams(
                globalParameters.params,
                event.partnerParams,
                StringTable.get(658));
            putString(parameters, StringTable.get(657), jsonPartnerParameters);
        }

        ActivityPackage eventPackage = createPackage(ActivityKind.EVENT);
        eventPackage.setPath(StringTable.get(659));
        // The suffix depends on the event, unlike the fixed suffixes of the other package kinds.
        eventPackage.setSuffix(formatEventName(event));
        eventPackage.setParameters(parameters);

        // In delay the per-event maps never enter the parameter map; they are attached to the
        // package as they are, and the global parameters are not used.
        if (isInDelay) {
            eventPackage.setCallbackParameters(event.callbackParams);
            eventPackage.setPartnerParameters(event.partnerParams);
        }

        return eventPackage;
    }

    /**
     * Holds the activity state values the builders need; each defaults to -1 or null, which the
     * put helpers skip, so a null state leaves these keys out.
     */
    class ActivityStateSnapshot {
        long lastInterval = -1L;
        int eventCount = -1;
        String uuid = null;
        int sessionCount = -1;
        int subsessionCount = -1;
        long sessionLength = -1L;
        long timeSpent = -1L;

        ActivityStateSnapshot(ActivityState activityState) {
            if (activityState == null) {
                return;
            }

            lastInterval = activityState.lastInterval;
            eventCount = activityState.eventCount;
            uuid = activityState.uuid;
            sessionCount = activityState.sessionCount;
            subsessionCount = activityState.subsessionCount;
            sessionLength = activityState.sessionLength;
            timeSpent = activityState.timeSpent;
        }
    }
}
