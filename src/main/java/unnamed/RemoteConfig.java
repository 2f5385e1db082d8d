/*
 * Holds tunable settings as static ConfigFlag constants, created once when the class first
 * initializes. Each create call takes a flag name from NativeBridge, a value and a flag default.
 * Since ConfigFlag.get returns only the value, the second argument is what callers read, and the
 * third only seeds the underlying Flag. Most entries pass the same value twice, but a few differ,
 * so changing a setting's effective value means editing the middle argument. Public fields are
 * read by other classes; the private ones are reachable only here.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzbt;

import app.strings.NativeBridge;

public final class RemoteConfig {
    private static ConfigFlag<Boolean> loggingEnabled;

    public static ConfigFlag<Boolean> uploadEnabled;
    public static ConfigFlag<String> serverUrl;
    private static ConfigFlag<Long> sessionTimeout;
    private static ConfigFlag<Float> sampleRate;
    public static ConfigFlag<Integer> batchSizeLimit;
    private static ConfigFlag<Integer> maxQueueSize;
    public static ConfigFlag<Integer> maxEventsPerBatch;
    public static ConfigFlag<Long> sessionIdleTime;
    public static ConfigFlag<Long> connectTimeout;
    private static ConfigFlag<Long> reportInterval;
    private static ConfigFlag<Long> cacheExpiry;
    public static ConfigFlag<Long> retentionPeriod;
    public static ConfigFlag<Long> dataRetention;
    public static ConfigFlag<Integer> maxEventsPerRequest;
    public static ConfigFlag<Integer> maxRequestsPerBatch;
    public static ConfigFlag<String> primaryEndpoint;
    public static ConfigFlag<String> secondaryEndpoint;
    public static ConfigFlag<String> fallbackEndpoint;
    public static ConfigFlag<String> backupEndpoint;
    public static ConfigFlag<Integer> versionThreshold;
    public static ConfigFlag<String> batchingMode;
    public static ConfigFlag<String> compressionMode;
    private static ConfigFlag<Integer> maxStoredEvents;
    public static ConfigFlag<Integer> maxPayloadSize;
    public static ConfigFlag<Integer> maxBufferSize;
    public static ConfigFlag<Integer> maxLogSize;
    public static ConfigFlag<String> userAgent;
    public static ConfigFlag<Integer> heartbeatInterval;
    private static ConfigFlag<Long> dailyUploadInterval;
    public static ConfigFlag<Integer> minUploadInterval;
    public static ConfigFlag<Integer> maxUploadInterval;
    public static ConfigFlag<Long> sessionMaxAge;
    private static ConfigFlag<String> hostOverride;
    private static ConfigFlag<Integer> retryCount;
    public static ConfigFlag<Boolean> dryRunEnabled;
    public static ConfigFlag<Long> firstRetryDelay;
    public static ConfigFlag<Long> referrerTimeout;
    private static ConfigFlag<Long> adIdTimeout;
    private static ConfigFlag<Long> adIdRetryInterval;
    public static ConfigFlag<Long> backgroundSessionTimeout;
    public static ConfigFlag<Long> dailyLimit;
    public static ConfigFlag<Long> serviceTimeout;
    public static ConfigFlag<Boolean> optOutEnabled;

    static {
        // All NativeBridge lookups run here during class initialization; if any of them throws,
        // initialization fails and later uses of RemoteConfig fail too.
        loggingEnabled = ConfigFlag.create(NativeBridge.getString(15610), false, false);
        // uploadEnabled is the only boolean here whose value and default are true.
        uploadEnabled = ConfigFlag.create(NativeBridge.getString(15611), true, true);
        // Value and flag default are different NativeBridge strings here; get returns the one
        // fetched with 15613.
        serverUrl = ConfigFlag.create(NativeBridge.getString(15612), NativeBridge.getString(15613), NativeBridge.getString(15614));
        // Without the L suffix, 60 would select the int overload and return ConfigFlag<Integer>,
        // which does not fit this field.
        sessionTimeout = ConfigFlag.create(NativeBridge.getString(15615), 60L, 60L);
        sampleRate = ConfigFlag.create(NativeBridge.getString(15616), 0.5f, 0.5f);
        // get returns 2000; the 20000 only becomes the Flag's default, ten times larger.
        batchSizeLimit = ConfigFlag.create(NativeBridge.getString(15617), 2000, 20000);
        maxQueueSize = ConfigFlag.create(NativeBridge.getString(15618), 2000, 2000);
        maxEventsPerBatch = ConfigFlag.create(NativeBridge.getString(15619), 100, 100);
        // Another split pair: get yields 1800000 while the Flag defaults to 120000, a fifteenth of
        // it.
        sessionIdleTime = ConfigFlag.create(NativeBridge.getString(15620), 1800000L, 120000L);
        connectTimeout = ConfigFlag.create(NativeBridge.getString(15621), 5000L, 5000L);
        reportInterval = ConfigFlag.create(NativeBridge.getString(15622), 120000L, 120000L);
        cacheExpiry = ConfigFlag.create(NativeBridge.getString(15623), 7200000L, 7200000L);
        // retentionPeriod shares 7200000 with the private cacheExpiry; they are independent flags
        // under different names.
        retentionPeriod = ConfigFlag.create(NativeBridge.getString(15624), 7200000L, 7200000L);
        dataRetention = ConfigFlag.create(NativeBridge.getString(15625), 32400000L, 32400000L);
        maxEventsPerRequest = ConfigFlag.create(NativeBridge.getString(15626), 20, 20);
        maxRequestsPerBatch = ConfigFlag.create(NativeBridge.getString(15627), 20, 20);
        // These four pass the same NativeBridge entry as value and default, so both always agree.
        primaryEndpoint = ConfigFlag.create(NativeBridge.getString(15628), NativeBridge.getString(15629), NativeBridge.getString(15629));
        secondaryEndpoint = ConfigFlag.create(NativeBridge.getString(15630), NativeBridge.getString(15631), NativeBridge.getString(15631));
        fallbackEndpoint = ConfigFlag.create(NativeBridge.getString(15632), NativeBridge.getString(15633), NativeBridge.getString(15633));
        backupEndpoint = ConfigFlag.create(NativeBridge.getString(15634), NativeBridge.getString(15635), NativeBridge.getString(15635));
        versionThreshold = ConfigFlag.create(NativeBridge.getString(15636), 2036, 2036);
        // Enum constant names are stored as plain strings, so renaming BATCH_BY_COUNT or GZIP
        // would change the configured value.
        batchingMode = ConfigFlag.create(NativeBridge.getString(15637), zzbn.BATCH_BY_COUNT.name(), zzbn.BATCH_BY_COUNT.name());
        compressionMode = ConfigFlag.create(NativeBridge.getString(15638), zzbt.GZIP.name(), zzbt.GZIP.name());
        maxStoredEvents = ConfigFlag.create(NativeBridge.getString(15639), 20, 20);
        // Three int entries share 8192 as both value and default; each is a separate flag, so
        // changing one leaves the others as they are.
        maxPayloadSize = ConfigFlag.create(NativeBridge.getString(15640), 8192, 8192);
        maxBufferSize = ConfigFlag.create(NativeBridge.getString(15641), 8192, 8192);
        maxLogSize = ConfigFlag.create(NativeBridge.getString(15642), 8192, 8192);
        userAgent = ConfigFlag.create(NativeBridge.getString(15643), NativeBridge.getString(15644), NativeBridge.getString(15644));
        heartbeatInterval = ConfigFlag.create(NativeBridge.getString(15645), 3600, 3600);
        dailyUploadInterval = ConfigFlag.create(NativeBridge.getString(15646), 86400000L, 86400000L);
        // These two ints differ by 1000, with 60000 under the min name and 61000 under the max
        // name.
        minUploadInterval = ConfigFlag.create(NativeBridge.getString(15647), 60000, 60000);
        maxUploadInterval = ConfigFlag.create(NativeBridge.getString(15648), 61000, 61000);
        sessionMaxAge = ConfigFlag.create(NativeBridge.getString(15649), 86400000L, 86400000L);
        hostOverride = ConfigFlag.create(NativeBridge.getString(15650), NativeBridge.getString(15651), NativeBridge.getString(15651));
        retryCount = ConfigFlag.create(NativeBridge.getString(15652), 0, 0);
        dryRunEnabled = ConfigFlag.create(NativeBridge.getString(15653), false, false);
        firstRetryDelay = ConfigFlag.create(NativeBridge.getString(15654), 10000L, 10000L);
        referrerTimeout = ConfigFlag.create(NativeBridge.getString(15655), 5000L, 5000L);
        adIdTimeout = ConfigFlag.create(NativeBridge.getString(15656), 5000L, 5000L);
        adIdRetryInterval = ConfigFlag.create(NativeBridge.getString(15657), 60000L, 60000L);
        // backgroundSessionTimeout reads 1800000, the same number sessionIdleTime's get returns,
        // while their flag defaults differ.
        backgroundSessionTimeout = ConfigFlag.create(NativeBridge.getString(15658), 1800000L, 1800000L);
        dailyLimit = ConfigFlag.create(NativeBridge.getString(15659), 86400000L, 86400000L);
        serviceTimeout = ConfigFlag.create(NativeBridge.getString(15660), 5000L, 5000L);
        // Like dryRunEnabled, this boolean is false in both positions, so get returns false.
        optOutEnabled = ConfigFlag.create(NativeBridge.getString(15661), false, false);
    }
}
