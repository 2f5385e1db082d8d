// Stand-in for fm.LongExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class LongExtensions
{
    public static String toString(Long value) { return String.valueOf(value); }
}
