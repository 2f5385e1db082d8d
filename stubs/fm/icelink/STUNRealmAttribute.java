// Stand-in for fm.icelink.STUNRealmAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Encoding;

public class STUNRealmAttribute extends STUNAttribute
{
    private String _value;

    public STUNRealmAttribute(String value) { _value = value; }

    public static STUNRealmAttribute fromValueBytes(byte[] valueBytes) { return new STUNRealmAttribute(Encoding.getUTF8().getString(valueBytes)); }

    public String getValue() { return _value; }

    @Override
    byte[] getValueBytes() { return Encoding.getUTF8().getBytes(_value); }

    @Override
    public String toString() { return "REALM: " + _value; }
}
