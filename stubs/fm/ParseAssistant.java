// Stand-in for fm.ParseAssistant of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class ParseAssistant
{
    public static boolean tryParseIntegerValue(String s, IntegerHolder result)
    {
        try
        {
            result.setValue(Integer.parseInt(s.trim()));
            return true;
        }
        catch (RuntimeException e)
        {
            result.setValue(0);
            return false;
        }
    }

    public static long parseLongValue(String s) { return Long.parseLong(s.trim()); }
}
