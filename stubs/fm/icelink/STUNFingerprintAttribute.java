// Stand-in for fm.icelink.STUNFingerprintAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;

/** FINGERPRINT: CRC-32 of the message before it, XORed with 0x5354554e; set by the message when encoded. */
public class STUNFingerprintAttribute extends STUNAttribute
{
    private byte[] _value;

    public STUNFingerprintAttribute() { }

    public static STUNFingerprintAttribute fromValueBytes(byte[] valueBytes)
    {
        STUNFingerprintAttribute a = new STUNFingerprintAttribute();
        a._value = valueBytes;
        return a;
    }

    static byte[] compute(byte[] signed) { return BitAssistant.getIntegerBytesFromLongNetwork(STUNMessage.crc32(signed) ^ 0x5354554EL); }

    @Override
    byte[] getValueBytes() { return _value == null ? new byte[4] : _value; }
}
