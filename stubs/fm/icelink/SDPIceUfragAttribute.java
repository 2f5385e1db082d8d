// Stand-in for fm.icelink.SDPIceUfragAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.LockedRandomizer;

public class SDPIceUfragAttribute extends SDPAttribute
{
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private final String _ufrag;

    public SDPIceUfragAttribute(String ufrag) { super("ice-ufrag"); _ufrag = ufrag; }

    public String getUfrag() { return _ufrag; }

    @Override
    public String getAttributeValue() { return _ufrag; }

    static String random(int length)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(LockedRandomizer.next(CHARS.length())));
        return sb.toString();
    }

    /** Eight ICE characters (RFC 5245 asks for at least four). */
    public static String generateUfrag() { return random(8); }
}
