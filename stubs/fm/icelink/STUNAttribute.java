// Stand-in for fm.icelink.STUNAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;

/**
 * A STUN attribute (RFC 5389, section 15): each subclass encodes its value in getValueBytes and
 * decodes it in its static fromValueBytes; this class maps the classes to their type numbers.
 */
public abstract class STUNAttribute
{
    static final int MAGIC_COOKIE = 0x2112A442;

    static final Object[][] TYPES = {
        { 0x0001, STUNMappedAddressAttribute.class },
        { 0x0006, STUNUsernameAttribute.class },
        { 0x0008, STUNMessageIntegrityAttribute.class },
        { 0x0009, STUNErrorCodeAttribute.class },
        { 0x000A, STUNUnknownAttributesAttribute.class },
        { 0x000C, STUNChannelNumberAttribute.class },
        { 0x000D, STUNLifetimeAttribute.class },
        { 0x0012, STUNXorPeerAddressAttribute.class },
        { 0x0013, STUNDataAttribute.class },
        { 0x0014, STUNRealmAttribute.class },
        { 0x0015, STUNNonceAttribute.class },
        { 0x0016, STUNXorRelayedAddressAttribute.class },
        { 0x0017, STUNRequestedAddressFamilyAttribute.class },
        { 0x0018, STUNEvenPortAttribute.class },
        { 0x0019, STUNRequestedTransportAttribute.class },
        { 0x001A, STUNDontFragmentAttribute.class },
        { 0x0020, STUNXorMappedAddressAttribute.class },
        { 0x0022, STUNReservationTokenAttribute.class },
        { 0x0024, STUNPriorityAttribute.class },
        { 0x0025, STUNUseCandidateAttribute.class },
        { 0x002A, STUNConnectionIdAttribute.class },
        { 0x8023, STUNAlternateServerAttribute.class },
        { 0x8028, STUNFingerprintAttribute.class },
        { 0x8029, STUNIceControlledAttribute.class },
        { 0x802A, STUNIceControllingAttribute.class },
    };

    abstract byte[] getValueBytes();

    public int getTypeValue()
    {
        for (Object[] t : TYPES) if (t[1] == getClass()) return (Integer)t[0];
        return -1;
    }

    /** Decodes one attribute; null for a type this stack does not know. */
    static STUNAttribute parse(int type, byte[] value, byte[] transactionId) throws Exception
    {
        switch (type)
        {
            case 0x0001: return STUNMappedAddressAttribute.fromValueBytes(value);
            case 0x0006: return STUNUsernameAttribute.fromValueBytes(value);
            case 0x0008: return STUNMessageIntegrityAttribute.fromValueBytes(value);
            case 0x0009: return STUNErrorCodeAttribute.fromValueBytes(value);
            case 0x000A: return STUNUnknownAttributesAttribute.fromValueBytes(value);
            case 0x000C: return STUNChannelNumberAttribute.fromValueBytes(value);
            case 0x000D: return STUNLifetimeAttribute.fromValueBytes(value);
            case 0x0012: return STUNXorPeerAddressAttribute.fromValueBytes(value, transactionId);
            case 0x0013: return STUNDataAttribute.fromValueBytes(value);
            case 0x0014: return STUNRealmAttribute.fromValueBytes(value);
            case 0x0015: return STUNNonceAttribute.fromValueBytes(value);
            case 0x0016: return STUNXorRelayedAddressAttribute.fromValueBytes(value, transactionId);
            case 0x0017: return STUNRequestedAddressFamilyAttribute.fromValueBytes(value);
            case 0x0018: return STUNEvenPortAttribute.fromValueBytes(value);
            case 0x0019: return STUNRequestedTransportAttribute.fromValueBytes(value);
            case 0x001A: return STUNDontFragmentAttribute.fromValueBytes(value);
            case 0x0020: return STUNXorMappedAddressAttribute.fromValueBytes(value, transactionId);
            case 0x0022: return STUNReservationTokenAttribute.fromValueBytes(value);
            case 0x0024: return STUNPriorityAttribute.fromValueBytes(value);
            case 0x0025: return STUNUseCandidateAttribute.fromValueBytes(value);
            case 0x002A: return STUNConnectionIdAttribute.fromValueBytes(value);
            case 0x8023: return STUNAlternateServerAttribute.fromValueBytes(value);
            case 0x8028: return STUNFingerprintAttribute.fromValueBytes(value);
            case 0x8029: return STUNIceControlledAttribute.fromValueBytes(value);
            case 0x802A: return STUNIceControllingAttribute.fromValueBytes(value);
            default: return null;
        }
    }

    /** XORs a port (network order) with the top 16 bits of the magic cookie. */
    static void xorPort(byte[] portBytes, byte[] transactionId)
    {
        portBytes[0] ^= (byte)(MAGIC_COOKIE >>> 24);
        portBytes[1] ^= (byte)(MAGIC_COOKIE >>> 16);
    }

    /** XORs an address with the magic cookie, and an IPv6 address also with the transaction ID. */
    static void xorIPAddress(byte[] addressBytes, byte[] transactionId)
    {
        byte[] mask = new byte[16];
        mask[0] = (byte)(MAGIC_COOKIE >>> 24); mask[1] = (byte)(MAGIC_COOKIE >>> 16); mask[2] = (byte)(MAGIC_COOKIE >>> 8); mask[3] = (byte)MAGIC_COOKIE;
        if (transactionId != null) System.arraycopy(transactionId, 0, mask, 4, Math.min(12, transactionId.length));
        for (int i = 0; i < addressBytes.length && i < 16; i++) addressBytes[i] ^= mask[i];
    }

    static String getBlankIPv4Address() { return "0.0.0.0"; }
    static String getBlankIPv6Address() { return "::"; }
    static byte[] getBlankIPv4AddressBytes() { return new byte[4]; }
    static byte[] getBlankIPv6AddressBytes() { return new byte[16]; }

    /** Encodes MAPPED-ADDRESS style values: zero, family, port, address; xor with a transaction ID. */
    static byte[] encodeAddress(String ipAddress, int port, byte[] transactionId, boolean xor)
    {
        byte[] address;
        try { address = LocalNetwork.getAddressBytes(ipAddress); }
        catch (Exception e) { address = getBlankIPv4AddressBytes(); }
        byte[] portBytes = BitAssistant.getShortBytesFromIntegerNetwork(port);
        if (xor) { xorPort(portBytes, transactionId); xorIPAddress(address, transactionId); }
        byte[] value = new byte[4 + address.length];
        value[1] = address.length == 4 ? STUNAddressFamily.getIPv4() : STUNAddressFamily.getIPv6();
        value[2] = portBytes[0];
        value[3] = portBytes[1];
        System.arraycopy(address, 0, value, 4, address.length);
        return value;
    }

    /** Decodes what encodeAddress writes: { ip, port }, or null for an unknown family. */
    static Object[] decodeAddress(byte[] value, byte[] transactionId, boolean xor)
    {
        int length = value[1] == STUNAddressFamily.getIPv4() ? 4 : value[1] == STUNAddressFamily.getIPv6() ? 16 : 0;
        if (length == 0 || value.length < 4 + length) return null;
        byte[] portBytes = BitAssistant.subArray(value, 2, 2);
        byte[] address = BitAssistant.subArray(value, 4, length);
        if (xor) { xorPort(portBytes, transactionId); xorIPAddress(address, transactionId); }
        String ip;
        try { ip = TransportAddress.sanitizeIPAddress(LocalNetwork.getAddress(address)); }
        catch (Exception e) { ip = length == 4 ? getBlankIPv4Address() : getBlankIPv6Address(); }
        return new Object[] { ip, BitAssistant.toIntegerFromShortNetwork(portBytes, 0) };
    }
}
