// Stand-in for fm.LogLevel of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public enum LogLevel
{
    Debug, Info, Warn, Error, Fatal, None;

    /** The level's number as it crosses to a host (the order above, from 0). */
    public Object getAssignedValue() { return Integer.valueOf(ordinal()); }
}
