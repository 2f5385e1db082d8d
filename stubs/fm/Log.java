// Stand-in for fm.Log of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

/** The SDK's static log: it writes to the provider that the host sets (none by default). */
public class Log
{
    private static LogProvider _provider;

    public static LogProvider getProvider() { return _provider; }
    public static void setProvider(LogProvider provider) { _provider = provider; }

    private static boolean on(LogLevel level) { LogProvider p = _provider; return p != null && p.isEnabled(level); }
    private static void write(LogLevel level, String message, Exception ex) { LogProvider p = _provider; if (p != null) p.write(level, message, ex); }

    public static boolean getIsDebugEnabled() { return on(LogLevel.Debug); }
    public static boolean getIsInfoEnabled() { return on(LogLevel.Info); }
    public static boolean getIsWarnEnabled() { return on(LogLevel.Warn); }
    public static boolean getIsErrorEnabled() { return on(LogLevel.Error); }
    public static boolean getIsFatalEnabled() { return on(LogLevel.Fatal); }

    public static void debug(String message) { write(LogLevel.Debug, message, null); }
    public static void debug(String message, Exception ex) { write(LogLevel.Debug, message, ex); }
    public static void info(String message) { write(LogLevel.Info, message, null); }
    public static void info(String message, Exception ex) { write(LogLevel.Info, message, ex); }
    public static void warn(String message) { write(LogLevel.Warn, message, null); }
    public static void warn(String message, Exception ex) { write(LogLevel.Warn, message, ex); }
    public static void error(String message) { write(LogLevel.Error, message, null); }
    public static void error(String message, Exception ex) { write(LogLevel.Error, message, ex); }
    public static void fatal(String message) { write(LogLevel.Fatal, message, null); }
    public static void fatal(String message, Exception ex) { write(LogLevel.Fatal, message, ex); }

    public static void debugFormat(String format, Object[] args) { if (on(LogLevel.Debug)) debug(StringExtensions.format(format, args)); }
    public static void infoFormat(String format, Object[] args) { if (on(LogLevel.Info)) info(StringExtensions.format(format, args)); }
    public static void warnFormat(String format, Object[] args) { if (on(LogLevel.Warn)) warn(StringExtensions.format(format, args)); }
    public static void errorFormat(String format, Object[] args) { if (on(LogLevel.Error)) error(StringExtensions.format(format, args)); }

    public static void debugFormat(String format, String... args) { debugFormat(format, (Object[])args); }
    public static void infoFormat(String format, String... args) { infoFormat(format, (Object[])args); }
    public static void warnFormat(String format, String... args) { warnFormat(format, (Object[])args); }
    public static void errorFormat(String format, String... args) { errorFormat(format, (Object[])args); }
}
