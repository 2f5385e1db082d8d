/*
 * Gives engine parts one shared AppComponents holder plus a family of level-named logging methods.
 * Every logging method funnels into logImpl with up to three parameters. logImpl writes to the
 * Android system log under the tag read from RemoteConfig.serverUrl and, once a DebugLogger
 * exists, also forwards warnings and above to it. The protected getters hand subclasses the
 * holder's shared services.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.strings.NativeBridge;

/**
 * Base engine class with access global objects in the engine object.
 */

public class AnalyticsComponent {

    /**
     * Non-null after construction, since the constructor checks it; every getter below
     * dereferences it without a further check.
     */
    private final AppComponents components;

    /**
     * Only subclasses can construct it; a null holder fails the precondition before anything is
     * stored.
     */
    protected AnalyticsComponent(AppComponents components) {
        Preconditions.checkNotNull(components);
        this.components = components;
    }

    /**
     * Null, Boolean and Throwable values get fixed renderings; Booleans are matched by identity
     * with Boolean.TRUE.
     */
    private static String toLogString(Object value) {
        return value == null ? NativeBridge.lookup(13525) : value instanceof String ? (String) value : (value instanceof Boolean ? value == Boolean.TRUE ? NativeBridge.lookup(13526) : NativeBridge.lookup(13527) : (value instanceof Throwable ? ((Throwable) value).toString() : value.toString()));
    }

    /**
     * With a logger present, warnings and errors are also forwarded to it; system log output
     * always depends on Log.isLoggable for the tag.
     */
    private final void logImpl(int type, String tag, Object param1, Object param2, Object param3) {
        // The logger may still be null while AppComponents is being built, so peekLogger is used
        // instead of getLogger.
        DebugLogger peekLogger = components == null ? null : components.peekLogger();
        if (peekLogger != null) {
            // With a logger present, the system-log text is built by DebugLogger.formatMessage
            // rather than by this class's own formatMessage.
            final String logTag = RemoteConfig.serverUrl.get();
            if (Log.isLoggable(logTag, type)) {//tag is loggable for int type.
                Log.println(type, logTag, DebugLogger.formatMessage(tag, param1, param2, param3));
            }

            // Log.WARN is 5, so WARN, ERROR and ASSERT qualify; the logger receives the raw tag
            // and parameters, not the formatted text.
            if (type >= Log.WARN) {//warnings and errors also go to the logger
                peekLogger.logImpl(type, tag, param1, param2, param3);
            }
        } else {
            // Without a logger only the system log is written, so warnings raised before the
            // logger exists are never delivered to it later.
            String logTag = RemoteConfig.serverUrl.get();
            if (Log.isLoggable(logTag, type)) {
                Log.println(type, logTag, formatMessage(tag, param1, param2, param3));
            }
        }

    }

    /**
     * Empty parts are skipped, and the separator changes once the first part has been appended.
     */
    protected static String formatMessage(String message, Object param1, Object param2, Object param3) {
        if (message == null) {
            // A null message is replaced before the empty check, so it is treated like any other
            // text.
            message = NativeBridge.lookup(13528);
        }
        String formattedParam1 = toLogString(param1);
        String formattedParam2 = toLogString(param2);
        String formattedParam3 = toLogString(param3);
        StringBuilder builder = new StringBuilder();
        // Each separator depends on what was appended last. For example, message "", param1 "a",
        // param2 "" and param3 "c" give lookup(13529) + "a" + lookup(13531) + "c", because the
        // empty message and the empty param2 leave the separator unchanged.
        String separator = NativeBridge.lookup(13529);
        if (!TextUtils.isEmpty(message)) {
            builder.append(message);
            separator = NativeBridge.lookup(13530);
        }
        if (!TextUtils.isEmpty(formattedParam1)) {
            builder.append(separator).append(formattedParam1);
            separator = NativeBridge.lookup(13531);
        }
        if (!TextUtils.isEmpty(formattedParam2)) {
            builder.append(separator).append(formattedParam2);
            separator = NativeBridge.lookup(13532);
        }
        if (!TextUtils.isEmpty(formattedParam3)) {
            builder.append(separator).append(formattedParam3);
        }

        return builder.toString();
    }

    /**
     * Checks only the system-log tag, not whether a logger exists, so callers can test it before
     * building costly verbose arguments.
     */
    public static boolean isVerboseLoggable() {
        return Log.isLoggable(RemoteConfig.serverUrl.get(), Log.VERBOSE);
    }

    /**
     * The level methods pass null for unused parameters, and formatMessage renders those through
     * toLogString like any other value.
     */
    public final void verbose(String message, Object param1) {
        logImpl(Log.VERBOSE, message, param1, null, null);
    }

    public final void verbose(String message, Object param1, Object param2) {
        logImpl(Log.VERBOSE, message, param1, param2, null);
    }

    public final void verbose(String message, Object param1, Object param2, Object param3) {
        logImpl(Log.VERBOSE, message, param1, param2, param3);
    }

    public final void debug(String message, Object param1, Object param2, Object param3) {
        logImpl(Log.DEBUG, message, param1, param2, param3);
    }

    public final void verbose(String message) {
        logImpl(Log.VERBOSE, message, null, null, null);
    }

    public final void debug(String message, Object param1) {
        logImpl(Log.DEBUG, message, param1, null, null);
    }

    public final void debug(String message, Object param1, Object param2) {
        logImpl(Log.DEBUG, message, param1, param2, null);
    }

    public final void warn(String message, Object param1, Object param2, Object param3) {
        logImpl(Log.WARN, message, param1, param2, param3);
    }

    public final void debug(String message) {
        logImpl(Log.DEBUG, message, null, null, null);
    }

    public final void info(String message, Object param1) {
        logImpl(Log.INFO, message, param1, null, null);
    }

    public final void warn(String message, Object param1, Object param2) {
        logImpl(Log.WARN, message, param1, param2, null);
    }

    public final void info(String message, Object param1, Object param2) {
        logImpl(Log.INFO, message, param1, param2, null);
    }

    public final void info(String message) {
        logImpl(Log.INFO, message, null, null, null);
    }

    public final void warn(String message, Object param1) {
        logImpl(Log.WARN, message, param1, null, null);
    }

    public final void error(String message, Object param1, Object param2) {
        logImpl(Log.ERROR, message, param1, param2, null);
    }

    public final void warn(String message) {
        logImpl(Log.WARN, message, null, null, null);
    }

    public final void error(String message, Object param1) {
        logImpl(Log.ERROR, message, param1, null, null);
    }

    public final void error(String message) {
        logImpl(Log.ERROR, message, null, null, null);
    }

    /**
     * Log.ASSERT is the highest Android level, so critical messages are also forwarded to the
     * logger when one exists.
     */
    public final void critical(String message) {
        logImpl(Log.ASSERT, message, null, null, null);
    }

    /**
     * Gets the component's components.
     */
    public final AppComponents getComponents() {
        return components;
    }

    /**
     * Each getter delegates to the holder on every call and adds no caching or null check.
     */
    protected final TimeSource getClock() {
        return components.getClock();
    }

    protected final Context getContext() {
        return components.getAppContext();
    }

    /**
     * Goes through getLogger, whereas logImpl uses peekLogger so that it can run before the logger
     * exists.
     */
    protected final DebugLogger getLogger() {
        return components.getLogger();
    }

    protected final AppConfig getSettings() {
        return components.getSettings();
    }

    protected final Threads getUiDispatcher() {
        return components.getUiDispatcher();
    }

    protected final EventDispatcher getEventDispatcher() {
        return components.getEventDispatcher();
    }

    protected final AlarmScheduler getServiceManager() {
        return components.getServiceManager();
    }

    protected final Config getStorage() {
        return components.getStorage();
    }

    protected final AnalyticsPrefs getScheduler() {
        return components.getTaskRunner();
    }

    protected final InstallIdStore getClientIds() {
        return components.getClientIds();
    }
}
