// Stand-in for fm.LogProvider of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public abstract class LogProvider
{
    private LogLevel _level = LogLevel.Warn;

    public LogLevel getLevel() { return _level; }
    public void setLevel(LogLevel level) { _level = level; }

    public boolean isEnabled(LogLevel level) { return level.ordinal() >= _level.ordinal() && level != LogLevel.None; }

    protected abstract void log(LogLevel level, String message);
    protected abstract void log(LogLevel level, String message, Exception ex);
    public abstract void writeLine(String message);

    protected String getPrefix(LogLevel level, boolean includeTimestamp)
    {
        String name = level.name().toUpperCase();
        return includeTimestamp ? new java.util.Date() + " [" + name + "]" : "[" + name + "]";
    }

    void write(LogLevel level, String message, Exception ex)
    {
        if (!isEnabled(level)) return;
        if (ex == null) log(level, message); else log(level, message, ex);
    }
}
