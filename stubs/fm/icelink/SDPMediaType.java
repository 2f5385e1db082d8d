// Stand-in for fm.icelink.SDPMediaType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPMediaType
{
    public static String getAudio() { return "audio"; }
    public static String getVideo() { return "video"; }
    public static String getText() { return "text"; }
    public static String getApplication() { return "application"; }
    public static String getMessage() { return "message"; }
}
