// Stand-in for fm.IntegerExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class IntegerExtensions
{
    public static String toString(Integer value) { return String.valueOf(value); }
}
