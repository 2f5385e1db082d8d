// Stand-in for fm.icelink.STUNNonceAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Encoding;

public class STUNNonceAttribute extends STUNAttribute
{
    private String _value;

    public STUNNonceAttribute(String value) { _value = value; }

    public static STUNNonceAttribute fromValueBytes(byte[] valueBytes) { return new STUNNonceAttribute(Encoding.getUTF8().getString(valueBytes)); }

    public String getValue() { return _value; }

    @Override
    byte[] getValueBytes() { return Encoding.getUTF8().getBytes(_value); }

    @Override
    public String toString() { return "NONCE: " + _value; }
}
