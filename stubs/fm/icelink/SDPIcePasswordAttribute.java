// Stand-in for fm.icelink.SDPIcePasswordAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPIcePasswordAttribute extends SDPAttribute
{
    private final String _password;

    public SDPIcePasswordAttribute(String password) { super("ice-pwd"); _password = password; }

    public String getPassword() { return _password; }

    @Override
    public String getAttributeValue() { return _password; }

    /** 24 random ICE characters (RFC 5245 asks for at least 22). */
    public static String generatePassword(String ufrag) { return SDPIceUfragAttribute.random(24); }
}
