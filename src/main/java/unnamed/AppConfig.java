/*
 * Exposes typed accessors over RemoteConfig flags, plus two checks cached per instance. Each
 * static getter returns one RemoteConfig value unchanged, under a name that differs from the flag
 * it reads. isMainProcess decides once whether the running process is the app's main process.
 * getIdSet turns a delimited flag into a set of integers, rebuilding it only when the flag string
 * changes.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.strings.NativeBridge;

public final class AppConfig {
    private final AppComponents context;
    /**
     * Null until the first isMainProcess call; volatile for the double-checked lock there.
     */
    private volatile Boolean processCheck;
    /**
     * The flag string that cachedIds was parsed from, compared on each getIdSet call.
     */
    private String cachedIdsKey;
    private Set<Integer> cachedIds;

    protected AppConfig(AppComponents context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    public static boolean isEnabled() {
        return RemoteConfig.uploadEnabled.get();
    }

    public static int getRetryCount() {
        return RemoteConfig.maxPayloadSize.get();
    }

    public static long getIntervalMillis() {
        return RemoteConfig.connectTimeout.get();
    }

    /**
     * AlarmScheduler treats this value as its scheduling delay, where zero or negative turns
     * scheduling off.
     */
    public static long getDelayMillis() {
        return RemoteConfig.retentionPeriod.get();
    }

    public static int getMaxCount() {
        return RemoteConfig.maxEventsPerRequest.get();
    }

    public static int getTimeoutMillis() {
        return RemoteConfig.maxRequestsPerBatch.get();
    }

    public static String getLabel() {
        return RemoteConfig.secondaryEndpoint.get();
    }

    public static String getName() {
        return RemoteConfig.primaryEndpoint.get();
    }

    public static String getTag() {
        return RemoteConfig.fallbackEndpoint.get();
    }

    public static long getWindowMillis() {
        return RemoteConfig.sessionMaxAge.get();
    }

    public final boolean isMainProcess() {
        if (this.processCheck == null) {
            synchronized (this) {
                if (this.processCheck == null) {
                    ApplicationInfo info = this.context.getAppContext().getApplicationInfo();
                    // Compares the running process name with the manifest's process name; a null
                    // ApplicationInfo leaves the result unset for the fallbacks below.
                    String currentProcessName = ProcessNameReader.getProcessName();
                    if (info != null) {
                        this.processCheck = info.processName != null
                                && info.processName.equals(currentProcessName);
                    }
                    // A mismatch or unknown result is still overridden to true when the process
                    // name equals one specific configured name.
                    if ((this.processCheck == null || !this.processCheck)
                            && NativeBridge.lookup(15407).equals(currentProcessName)) {
                        this.processCheck = Boolean.TRUE;
                    }
                    // Reached only when ApplicationInfo was null and the special name did not
                    // match; it defaults to true and logs an error.
                    if (this.processCheck == null) {
                        this.processCheck = Boolean.TRUE;
                        this.context.getLogger().error(NativeBridge.lookup(15408));
                    }
                }
            }
        }
        return this.processCheck;
    }

    public final Set<Integer> getIdSet() {
        String cacheKey = RemoteConfig.userAgent.get();
        // Reparses only when the flag string changed; otherwise the same Set instance is returned,
        // so every caller shares it.
        if (this.cachedIds == null || this.cachedIdsKey == null || !this.cachedIdsKey.equals(cacheKey)) {
            // An empty string splits to no pieces and gives an empty set; non-numeric pieces are
            // dropped, so pieces 1, x, 3 give {1, 3}.
            String[] idStrings = TextUtils.split(cacheKey, NativeBridge.lookup(15409));
            Set<Integer> idSet = new HashSet<>();
            for (String testIdString : idStrings) {
                try {
                    idSet.add(Integer.parseInt(testIdString));
                } catch (NumberFormatException ignored) {
                    // entries that are not numbers are skipped
                }
            }
            this.cachedIdsKey = cacheKey;
            this.cachedIds = idSet;
        }
        return this.cachedIds;
    }
}
