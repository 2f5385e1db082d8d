// Stand-in for fm.icelink.SDPSsrcAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** a=ssrc (RFC 5576): a source and one of its attributes, such as its cname. */
public class SDPSsrcAttribute extends SDPAttribute
{
    private final long _synchronizationSource;
    private final String _name;
    private final String _value;

    public SDPSsrcAttribute(long synchronizationSource, String name, String value)
    {
        super("ssrc");
        _synchronizationSource = synchronizationSource;
        _name = name;
        _value = value;
    }

    static SDPSsrcAttribute fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+", 2);
        String name = null, v = null;
        if (t.length > 1)
        {
            int colon = t[1].indexOf(':');
            name = colon < 0 ? t[1] : t[1].substring(0, colon);
            v = colon < 0 ? null : t[1].substring(colon + 1);
        }
        return new SDPSsrcAttribute(Long.parseLong(t[0]), name, v);
    }

    public long getSynchronizationSource() { return _synchronizationSource; }

    /** The source attribute's name (for example cname), not "ssrc". */
    @Override
    public String getAttributeName() { return _name; }

    /** The source attribute's value. */
    @Override
    public String getAttributeValue() { return _value; }

    @Override
    public String toString() { return "a=ssrc:" + _synchronizationSource + (_name == null ? "" : " " + _name + (_value == null ? "" : ":" + _value)); }
}
