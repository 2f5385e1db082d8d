/*
 * Formats diagnostic messages into one line each and passes them to the task runner's sampler. The
 * instance stores itself as the static singleton in onStart, so getInstance returns null until one
 * has started. Arguments go through toLogString, which keeps small numbers and booleans as they
 * are. It reduces larger numbers to a digit-count range, exceptions to their class name, and
 * anything else to a fixed string.
 */
package unnamed;

import java.util.Map;

import app.strings.NativeBridge;

public class DebugLogger extends StartableComponent {
    private static DebugLogger instance;

    public DebugLogger(AppComponents appComponents) {
        super(appComponents);
    }

    /**
     * Large numbers are coarsened to the range sharing their digit count: 12345 has five digits,
     * so it becomes prefix+10000+separator+prefix+99999, while 42 stays 42 because its absolute
     * value is under 100. Integer is widened to Long first so both share this path; null stays
     * null.
     */
    private static String toLogString(Object obj) {
        Object value;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Integer) {
            value = Long.valueOf((long) ((Integer) obj).intValue());
        } else {
            value = obj;
        }
        if (value instanceof Long) {
            if (Math.abs(((Long) value).longValue()) < 100) {
                return String.valueOf(value);
            }
            String prefix = NativeBridge.getString(15974);
            String separator = NativeBridge.getString(15973);
            String text = String.valueOf(value);
            // A leading minus picks the other prefix, and digits come from the absolute value, so
            // -12345 also yields the 10000 and 99999 bounds.
            if (text.charAt(0) == '-') {
                prefix = NativeBridge.getString(15972);
            }
            String digits = String.valueOf(Math.abs(((Long) value).longValue()));
            return prefix + Math.round(Math.pow(10.0d, digits.length() - 1)) + separator + prefix + Math.round(Math.pow(10.0d, digits.length()) - 1.0d);
        } else if (value instanceof Boolean) {
            return String.valueOf(value);
        } else {
            if (value instanceof Throwable) {
                return value.getClass().getCanonicalName();
            }
            return NativeBridge.getString(15975);
        }
    }

    public static DebugLogger getInstance() {
        return instance;
    }

    @Override
    protected final void onStart() {
        synchronized (DebugLogger.class) {
            instance = this;
        }
    }

    public final synchronized void logImpl(int level, String message, Object p2, Object p3, Object p4) {
        String str;
        Preconditions.checkNotNull((Object) message);
        int i = 0;
        // Level is clamped to 0..8 before indexing the level-character string, e.g. -3 gives index
        // 0 and 12 gives 8, so that string needs at least nine characters.
        int max = Math.max(level, 0);
        if (max < 9) {
            i = max;
        } else {
            i = 8;
        }
        char c = !getSettings().isMainProcess() ? 'c' : 'C';
        char charAt = NativeBridge.getString(15976).charAt(i);
        String version = String.valueOf(BuildInfo.VERSION);
        String format = formatMessage(message, toLogString(p2), toLogString(p3), toLogString(p4));
        str = new StringBuilder(
                version.length() + 4 + String.valueOf(format).length()).append(NativeBridge.getString(15977)).append(charAt).append(c).append(version).append(NativeBridge.getString(15978)).append(format).toString();
        if (str.length() > 1024) {
            str = str.substring(0, 1024);
        }
        // With no task runner yet, the finished line is simply discarded.
        AnalyticsPrefs internalAnalytics = getComponents().peekTaskRunner();
        if (internalAnalytics != null) {
            internalAnalytics.getSampler().addSample(str);
        }
    }

    public final void logDroppedHit(AnalyticsHit hitData, String hitType) {
        String str;
        if (hitData != null) {
            str = hitData.toString();
        } else {
            str = NativeBridge.getString(15980);
        }
        String prefix = NativeBridge.getString(15979);
        String suffix = String.valueOf(hitType);
        // String.valueOf turns a null hitType into the text null; an empty one leaves the prefix
        // alone.
        warn(suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix), str);
    }

    public final void logParams(Map<String, String> params, String str) {
        String text;
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            // Entries join as key=value pairs separated by commas, in the map's own iteration
            // order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
            text = sb.toString();
        } else {
            text = NativeBridge.getString(15982);
        }
        String prefix = NativeBridge.getString(15981);
        String suffix = String.valueOf(str);
        warn(suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix), text);
    }
}
