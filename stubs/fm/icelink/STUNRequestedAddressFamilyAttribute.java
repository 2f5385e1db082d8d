// Stand-in for fm.icelink.STUNRequestedAddressFamilyAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNRequestedAddressFamilyAttribute extends STUNAttribute
{
    private byte _family;

    public STUNRequestedAddressFamilyAttribute(byte family) { _family = family; }

    public static STUNRequestedAddressFamilyAttribute fromValueBytes(byte[] valueBytes) { return new STUNRequestedAddressFamilyAttribute(valueBytes[0]); }

    public byte getFamily() { return _family; }

    @Override
    byte[] getValueBytes() { return new byte[] { _family, 0, 0, 0 }; }
}
