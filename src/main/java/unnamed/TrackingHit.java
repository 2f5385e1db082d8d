package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Hit that delivers built parameters for one tracking ID
 */
public final class TrackingHit extends AnalyticsComponent implements Hit {

    /**
     * Application components for referencing other components
     */
    private final AppComponents context;

    /**
     * The client ID
     */
    private final String clientId;

    /**
     * URI of the tracking hit
     */
    private final Uri uri;

    /**
     * Decimal formatter for formatting numbers
     */
    private static DecimalFormat decimalFormat;

    /**
     * Public constructor fixes the two extra flags; neither flag is stored.
     */
    public TrackingHit(AppComponents appComponents, String clientId) {
        this(appComponents, clientId, true, false);
    }

    private TrackingHit(AppComponents appComponents, String clientId, boolean allowNonDebug, boolean extraFlag) {
        super(appComponents);

        // ensure that tracking ID is not null or empty
        Preconditions.checkNotEmpty(clientId);

        // set application components
        this.context = appComponents;

        // set client ID
        this.clientId = clientId;

        // build URI for tracking hit
        this.uri = buildUri(this.clientId);
    }

    /**
     *
     * Build URI
     *
     * @param trackingId used as the path
     * @return URI from tracking ID
     */
    static Uri buildUri(String trackingId) {

        // ensure tracking ID is not null nor empty
        Preconditions.checkNotEmpty(trackingId);

        // create URI builder
        Uri.Builder uriBuilder = new Uri.Builder();

        // set scheme, authority and path
        uriBuilder.scheme(NativeBridge.lookup(935));
        uriBuilder.authority(NativeBridge.lookup(936));
        uriBuilder.path(trackingId);

        // build the uri
        return uriBuilder.build();
    }

    /**
     *
     * Format a double with the shared formatter
     */
    private static String formatDouble(double value) {

        // if decimal format is uninitialized
        if (decimalFormat == null) {
            // The formatter is created lazily and shared without locking, and DecimalFormat is not
            // thread-safe, so concurrent sends share one instance.
            decimalFormat = new DecimalFormat(NativeBridge.lookup(937));
        }

        // format value
        return decimalFormat.format(value);
    }

    /**
     * Put a non-zero double value into a map
     */
    private static void putParam(Map<String, String> map, String name, double value) {

        // Zero is treated as unset and left out, so a real value of 0.0 is never sent.
        if (value != 0.0d) {
            map.put(name, formatDouble(value));
        }
    }

    /**
     * Format the width and height to a string and store them in a map
     * when both are positive
     */
    private static void putDimensions(Map<String, String> params, String name, int width, int height) {

        // Both sides must be positive; for example 0 by 600 is left out entirely.
        if (width > 0 && height > 0) {
            // Capacity 23 fits two int values of up to 11 characters each plus a one-character
            // separator.
            params.put(name, new StringBuilder(23).append(width).append(NativeBridge.lookup(938)).append(height).toString());
        }

    }

    /**
     * Put string in map if it is not empty
     */
    private static void putParam(Map<String, String> map, String name, String value) {
        // Both null and empty strings are left out.
        if (!TextUtils.isEmpty(value)) {
            map.put(name, value);
        }
    }

    /**
     * Put a true boolean value into a map
     */
    private static void putParam(Map<String, String> map, String name, boolean value) {

        // False is left out; only true writes the fixed marker value.
        if (value) {
            map.put(name, NativeBridge.lookup(939));
        }
    }

    /**
     * Flattens all parameter groups into one string map; later groups overwrite earlier keys that
     * collide.
     */
    private static Map<String, String> buildParams(HitParameters hitParameters) {

        // a map of strings
        Map<String, String> map = new HashMap<>();

        // get custom values or null
        CustomDimensionValues customDimensionValues = hitParameters.get(CustomDimensionValues.class);
        if (customDimensionValues != null) {

            // loop through and add custom values
            for (Map.Entry<String, Object> entry : customDimensionValues.getValues().entrySet()) {

                // set value as given value of entry
                Object value = entry.getValue();

                String valueStr;

                // Null, empty strings, zero doubles and false are all dropped, the same rules as
                // putParam.
                if (value == null) {
                    // value is null
                    valueStr = null;
                } else if (value instanceof String) {

                    // value is a string
                    valueStr = (String) value;

                    if (TextUtils.isEmpty(valueStr)) {
                        valueStr = null;
                    }
                } else if (value instanceof Double) {
                    // value is a double
                    Double doubleValue = (Double) value;

                    if (doubleValue.doubleValue() != 0.0) {
                        valueStr = formatDouble(doubleValue.doubleValue());
                    } else {
                        valueStr = null;
                    }
                } else if (value instanceof Boolean) {

                    // if not equal to false
                    if (value != Boolean.FALSE) {
                        valueStr = NativeBridge.lookup(940);
                    } else {
                        valueStr = null;
                    }
                } else {
                    // any other type: use its string form
                    valueStr = String.valueOf(value);
                }

                // if value str is present
                if (valueStr != null) {
                    // put value in parameters map
                    map.put(entry.getKey(), valueStr);
                }
            }
        }

        // get Event parameters or null
        EventParams eventParams = hitParameters.get(EventParams.class);

        if (eventParams != null) {

            // handle event parameters
            putParam(map, NativeBridge.lookup(941), eventParams.getHitType());
            putParam(map, NativeBridge.lookup(942), eventParams.getClientId());
            putParam(map, NativeBridge.lookup(943), eventParams.getUserId());
            putParam(map, NativeBridge.lookup(944), eventParams.getSessionControl());
            putParam(map, NativeBridge.lookup(945), eventParams.getSampleRate());
            putParam(map, NativeBridge.lookup(946), eventParams.getNonInteraction());
            putParam(map, NativeBridge.lookup(947), eventParams.getAdvertisingId());
            putParam(map, NativeBridge.lookup(948), eventParams.getAdTracking());
        }

        // get App parameters or null
        AppParams appParams = hitParameters.get(AppParams.class);
        if (appParams != null) {

            // handle app parameters
            putParam(map, NativeBridge.lookup(949), appParams.getName());
            putParam(map, NativeBridge.lookup(950), appParams.getVersion());
            putParam(map, NativeBridge.lookup(951), appParams.getId());
        }

        // get Device parameters or null
        DeviceParams deviceParams = hitParameters.get(DeviceParams.class);
        if (deviceParams != null) {

            // handle device parameters
            putParam(map, NativeBridge.lookup(952), deviceParams.getManufacturer());
            putParam(map, NativeBridge.lookup(953), deviceParams.getModel());
            putParam(map, NativeBridge.lookup(954), deviceParams.getOsVersion());
            putParam(map, NativeBridge.lookup(955), deviceParams.getLocale());
        }

        // get View parameters or null
        ViewParams viewParams = hitParameters.get(ViewParams.class);
        if (viewParams != null) {

            // handle view parameters
            putParam(map, NativeBridge.lookup(956), viewParams.getName());
            putParam(map, NativeBridge.lookup(957), viewParams.getSource());
            putParam(map, NativeBridge.lookup(958), viewParams.getMedium());
            putParam(map, NativeBridge.lookup(959), viewParams.getKeyword());
            putParam(map, NativeBridge.lookup(960), viewParams.getContent());
            putParam(map, NativeBridge.lookup(961), viewParams.getId());
            putParam(map, NativeBridge.lookup(962), viewParams.getNetworkId());
            putParam(map, NativeBridge.lookup(963), viewParams.getClickId());
            putParam(map, NativeBridge.lookup(964), viewParams.getDisplayClickId());
            putParam(map, NativeBridge.lookup(965), viewParams.getAdClickId());
        }

        // get Timing parameters or null
        TimingParams timingParams = hitParameters.get(TimingParams.class);
        if (timingParams != null) {

            // handle timing parameters
            putParam(map, NativeBridge.lookup(966), timingParams.category);
            putParam(map, NativeBridge.lookup(967), timingParams.variable);
        }

        // get Exception parameters or null
        ExceptionParams exceptionParams = hitParameters.get(ExceptionParams.class);
        if (exceptionParams != null) {

            // handle exception parameters
            putParam(map, NativeBridge.lookup(968), exceptionParams.description);
            putParam(map, NativeBridge.lookup(969), exceptionParams.threadName);
            putParam(map, NativeBridge.lookup(970), exceptionParams.fatal);
        }

        // get Promotion parameters or null
        PromotionParams promotionParams = hitParameters.get(PromotionParams.class);
        if (promotionParams != null) {

            // handle promotion parameters
            putParam(map, NativeBridge.lookup(971), promotionParams.id);
            putParam(map, NativeBridge.lookup(972), promotionParams.name);
            putParam(map, NativeBridge.lookup(973), promotionParams.creative);
            putParam(map, NativeBridge.lookup(974), promotionParams.position);
        }

        // get Custom Dimensions or null
        CustomDimensions customDimensions = hitParameters.get(CustomDimensions.class);
        if (customDimensions != null) {

            // loop through custom dimensions and put in map
            for (Map.Entry<Integer, String> entry : customDimensions.getDimensions().entrySet()) {

                // get the key for the index
                String key = ParamKeys.dimensionKey(entry.getKey().intValue());

                // if key is not empty
                if (!TextUtils.isEmpty(key)) {

                    // set parameter
                    map.put(key, entry.getValue());
                }
            }
        }


        CustomMetrics customMetrics = hitParameters.get(CustomMetrics.class);
        if (customMetrics != null) {
            // loop through custom metrics and put in map
            for (Map.Entry<Integer, Double> entry : customMetrics.getMetrics().entrySet()) {

                // get the key for the index
                String key = ParamKeys.metricKey(entry.getKey().intValue());

                // if key is not empty
                if (!TextUtils.isEmpty(key)) {

                    // set parameter
                    map.put(key, formatDouble(entry.getValue().doubleValue()));
                }
            }
        }

        // get experiment parameters or null
        ExperimentParams experimentParams = hitParameters.get(ExperimentParams.class);
        if (experimentParams != null) {

            // get prefixed parameters of experiment parameters
            PrefixedParams prefixedParams = experimentParams.getPrefixedParams();

            // if prefixed params exist
            if (prefixedParams != null) {

                // handle prefixed parameters
                // loop through map and grab value
                for (Map.Entry<String, String> entry : prefixedParams.getEntries().entrySet()) {

                    // if value has a prefix
                    if (entry.getKey().startsWith(NativeBridge.lookup(975))) {

                        // put and remove the prefix in map
                        map.put(entry.getKey().substring(1), entry.getValue());
                    } else {

                        // put value without prefix in map
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            // Set and group indexes start at 1, so the first set uses the prefix for index 1.
            int paramIndex = 1;

            for (ParamSet params : experimentParams.getParamSets()) {

                // add the set's values under the prefix for its index
                String prefix = ParamKeys.setPrefix(paramIndex);
                map.putAll(params.withPrefix(prefix));
                paramIndex++;
            }

            int setIndex = 1;

            // handle entries
            for (ParamGroup set : experimentParams.getParamGroups()) {

                // add the group's values under the prefix for its index
                String prefix = ParamKeys.groupPrefix(setIndex);
                map.putAll(set.withPrefix(prefix));

                setIndex++;
            }

            int reocurring = 1;


            // named lists of groups
            for (Map.Entry<String, List<ParamGroup>> entry : experimentParams.getGroupLists().entrySet()) {

                // groups of this list
                List<ParamGroup> recurrentSets = entry.getValue();

                String exPrefix = ParamKeys.groupListPrefix(reocurring);

                int setIndex2 = 1;

                for (ParamGroup set : recurrentSets) {

                    // list prefix followed by the prefix for the group's index
                    String prefix = String.valueOf(exPrefix) + String.valueOf(ParamKeys.groupItemPrefix(setIndex2));
                    map.putAll(set.withPrefix(prefix));

                    setIndex2++;
                }

                // add the list's name if it has one
                if (!TextUtils.isEmpty(entry.getKey())) {

                    // append suffix to list prefix
                    String prefix = String.valueOf(exPrefix) + String.valueOf(NativeBridge.lookup(976));

                    // add to map
                    map.put(prefix, entry.getKey());
                }

                reocurring++;
            }
        }

        // get content parameters or null
        ContentParams contentParams = hitParameters.get(ContentParams.class);
        if (contentParams != null) {

            // handle content parameters
            putParam(map, NativeBridge.lookup(977), contentParams.getLanguage());
            putParam(map, NativeBridge.lookup(978), contentParams.colorDepth);
            putDimensions(map, NativeBridge.lookup(979), contentParams.screenWidth, contentParams.screenHeight);
            putDimensions(map, NativeBridge.lookup(980), contentParams.viewportWidth, contentParams.viewportHeight);
        }

        // get Cache config or null
        CacheConfig cacheConfig = hitParameters.get(CacheConfig.class);
        if (cacheConfig != null) {

            // handle cache config
            putParam(map, NativeBridge.lookup(981), cacheConfig.getName());
            putParam(map, NativeBridge.lookup(982), cacheConfig.getVersion());
            putParam(map, NativeBridge.lookup(983), cacheConfig.getInstallerId());
            putParam(map, NativeBridge.lookup(984), cacheConfig.getId());
        }


        // return the filled map
        return map;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }


    /**
     * Must run off the main thread, with submitted parameters, or the precondition checks throw.
     */
    @Override
    public final void send(HitParameters hitParameters) {

        // ensure that hit parameters argument is not null
        Preconditions.checkNotNull(hitParameters);

        // the hit parameters must have been submitted
        Preconditions.checkArgumentWithMessage(hitParameters.isSubmitted(),
                NativeBridge.lookup(985));

        // ensure that we are in the background thread
        Preconditions.checkNotOnMainThread(NativeBridge.lookup(986));

        // work on a copy of the hit parameters
        HitParameters hitParams = hitParameters.copy();

        // get event parameters of hit parameters
        EventParams eventParams = hitParams.getOrCreate(EventParams.class);

        // log warning if the hit type is empty
        if (TextUtils.isEmpty(eventParams.getHitType())) {
            // Hits without a type or client ID are logged with their parameters and dropped.
            getLogger().logParams(buildParams(hitParams), NativeBridge.lookup(987));
            return;
        }

        // log warning if the client ID is empty
        if (TextUtils.isEmpty(eventParams.getClientId())) {
            getLogger().logParams(buildParams(hitParams), NativeBridge.lookup(988));
            return;
        }

        // unless sending is disabled
        if (!this.context.getInitializer().isOptOut()) {

            // get sample rate of the hit
            double eventValue = eventParams.getSampleRate();

            // if the hit is dropped by sampling
            if (ConfigUtil.shouldDrop(eventValue, eventParams.getClientId())) {

                // log the sample rate
                debug(NativeBridge.lookup(989), Double.valueOf(eventValue));
            } else {

                // get parameters
                Map<String, String> params = buildParams(hitParams);

                // add fixed parameters
                params.put(NativeBridge.lookup(990), NativeBridge.lookup(991));
                params.put(NativeBridge.lookup(992), BuildInfo.VERSION_TAG);
                // The tracking ID is written last so it overrides any same-named key in the built
                // map.
                params.put(NativeBridge.lookup(993), this.clientId);

                // in dry-run mode only log the parameters
                if (this.context.getInitializer().isFinished()) {

                    StringBuilder builder = new StringBuilder();

                    // loop through and add parameters to builder
                    for (Map.Entry<String, String> entry : params.entrySet()) {

                        // separate parameters
                        if (builder.length() != 0) {
                            builder.append(NativeBridge.lookup(994));
                        }

                        // build parameter
                        builder.append(entry.getKey());
                        builder.append(NativeBridge.lookup(995));
                        builder.append(entry.getValue());
                    }

                    // build builder to string
                    String str = builder.toString();

                    // log info
                    info(NativeBridge.lookup(996), str);

                } else {

                    // extra values stored with the event
                    HashMap<String, String> temp = new HashMap<>();
                    ConfigUtil.putParam(temp, NativeBridge.lookup(997), eventParams.getUserId());

                    // add cache config values
                    CacheConfig cacheConfig = hitParameters.get(CacheConfig.class);

                    // serialize if cache config is present
                    if (cacheConfig != null) {
                        ConfigUtil.putParam(temp, NativeBridge.lookup(998), cacheConfig.getName());
                        ConfigUtil.putParam(temp, NativeBridge.lookup(999), cacheConfig.getVersion());
                        ConfigUtil.putParam(temp, NativeBridge.lookup(1000), cacheConfig.getId());
                        ConfigUtil.putParam(temp, NativeBridge.lookup(1001), cacheConfig.getInstallerId());
                    }

                    // The event is stored before dispatch so its row ID can go into the sent
                    // parameters.
                    Event event = new Event(0L, eventParams.getClientId(), this.clientId, !TextUtils.isEmpty(eventParams.getAdvertisingId()), 0L, temp);

                    // store the event
                    long rowId = getEventDispatcher().addEvent(event);

                    // add the returned id
                    params.put(NativeBridge.lookup(1002), String.valueOf(rowId));

                    // build the hit
                    AnalyticsHit analyticsHit = new AnalyticsHit(getLogger(), params, hitParameters.getHitTime(), true);

                    // dispatch hit
                    getEventDispatcher().sendHit(analyticsHit);

                }

            }
        }
    }
}
