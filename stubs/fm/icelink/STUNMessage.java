// Stand-in for fm.icelink.STUNMessage of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.IntegerHolder;
import fm.LockedRandomizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.zip.CRC32;

/**
 * A STUN message (RFC 5389, section 6; TURN methods of RFC 5766 and RFC 6062): a 20-byte header
 * (type, length, magic cookie, 12-byte transaction ID) and its attributes, each padded to 4
 * bytes. MESSAGE-INTEGRITY and FINGERPRINT are computed when the message is encoded.
 */
public abstract class STUNMessage
{
    private STUNMessageType _messageType;
    private byte[] _transactionId;
    private final LinkedHashMap<Class<?>, STUNAttribute> _attributes = new LinkedHashMap<Class<?>, STUNAttribute>();

    /** A message of a method that no class here stands for. */
    static class Unknown extends STUNMessage
    {
        final int _method;
        Unknown(int method, STUNMessageType type, byte[] transactionId) throws Exception { super(type, transactionId); _method = method; }
        @Override int getMethod() { return _method; }
    }

    public STUNMessage(STUNMessageType messageType, byte[] transactionId) throws Exception
    {
        if (transactionId == null)
        {
            transactionId = new byte[12];
            LockedRandomizer.nextBytes(transactionId);
        }
        if (transactionId.length != 12) throw new Exception("A STUN transaction ID is 12 bytes.");
        _messageType = messageType;
        _transactionId = transactionId;
    }

    public STUNMessageType getMessageType() { return _messageType; }
    public byte[] getTransactionId() { return _transactionId; }

    int getMethod()
    {
        if (this instanceof STUNBindingRequest || this instanceof STUNBindingResponse) return 0x001;
        if (this instanceof STUNAllocateRequest || this instanceof STUNAllocateResponse) return 0x003;
        if (this instanceof STUNRefreshRequest || this instanceof STUNRefreshResponse) return 0x004;
        if (this instanceof STUNSendIndication) return 0x006;
        if (this instanceof STUNDataMessage) return 0x007;
        if (this instanceof STUNCreatePermissionMessage) return 0x008;
        if (this instanceof STUNChannelBindMessage) return 0x009;
        if (this instanceof STUNConnectMessage) return 0x00A;
        if (this instanceof STUNConnectionBindMessage) return 0x00B;
        if (this instanceof STUNConnectionAttemptMessage) return 0x00C;
        return 0;
    }

    static STUNMessage create(int method, STUNMessageType type, byte[] transactionId) throws Exception
    {
        boolean request = type == STUNMessageType.Request;
        boolean response = type == STUNMessageType.SuccessResponse || type == STUNMessageType.ErrorResponse;
        boolean ok = type == STUNMessageType.SuccessResponse;
        switch (method)
        {
            case 0x001: if (request) return new STUNBindingRequest(transactionId); if (response) return new STUNBindingResponse(transactionId, ok); break;
            case 0x003: if (request) return new STUNAllocateRequest(transactionId); if (response) return new STUNAllocateResponse(transactionId, ok); break;
            case 0x004: if (request) return new STUNRefreshRequest(transactionId); if (response) return new STUNRefreshResponse(transactionId, ok); break;
            case 0x006: if (type == STUNMessageType.Indication) return new STUNSendIndication(transactionId); break;
            case 0x007: if (type == STUNMessageType.Indication) return new STUNDataIndication(transactionId); break;
            case 0x008: if (request) return new STUNCreatePermissionRequest(transactionId); if (response) return new STUNCreatePermissionResponse(transactionId, ok); break;
            case 0x009: if (request) return new STUNChannelBindRequest(transactionId); if (response) return new STUNChannelBindResponse(transactionId, ok); break;
            case 0x00A: if (request) return new STUNConnectRequest(transactionId); if (response) return new STUNConnectResponse(transactionId, ok); break;
            case 0x00B: if (request) return new STUNConnectionBindRequest(transactionId); if (response) return new STUNConnectionBindResponse(transactionId, ok); break;
        }
        return new Unknown(method, type, transactionId);
    }

    /** A message of the same method as messageClass, with the given type. */
    public static STUNMessage createSiblingMessage(Class<?> messageClass, STUNMessageType type, byte[] transactionId) throws Exception
    {
        STUNMessage probe;
        try
        {
            probe = (STUNMessage)messageClass.getDeclaredConstructor(byte[].class).newInstance(transactionId);
        }
        catch (ReflectiveOperationException e)
        {
            probe = (STUNMessage)messageClass.getDeclaredConstructor(byte[].class, boolean.class).newInstance(transactionId, true);
        }
        return create(probe.getMethod(), type, transactionId);
    }

    // attributes

    @SuppressWarnings("unchecked")
    <T extends STUNAttribute> T get(Class<T> type) { return (T)_attributes.get(type); }

    void set(Class<?> type, STUNAttribute value)
    {
        if (value == null) _attributes.remove(type); else _attributes.put(type, value);
    }

    public ArrayList<STUNAttribute> getAttributes() { return new ArrayList<STUNAttribute>(_attributes.values()); }

    public STUNAlternateServerAttribute getAlternateServer() { return get(STUNAlternateServerAttribute.class); }
    public void setAlternateServer(STUNAlternateServerAttribute value) { set(STUNAlternateServerAttribute.class, value); }
    public STUNChannelNumberAttribute getChannelNumber() { return get(STUNChannelNumberAttribute.class); }
    public void setChannelNumber(STUNChannelNumberAttribute value) { set(STUNChannelNumberAttribute.class, value); }
    public STUNConnectionIdAttribute getConnectionId() { return get(STUNConnectionIdAttribute.class); }
    public void setConnectionId(STUNConnectionIdAttribute value) { set(STUNConnectionIdAttribute.class, value); }
    public STUNDataAttribute getData() { return get(STUNDataAttribute.class); }
    public void setData(STUNDataAttribute value) { set(STUNDataAttribute.class, value); }
    public STUNDontFragmentAttribute getDontFragment() { return get(STUNDontFragmentAttribute.class); }
    public void setDontFragment(STUNDontFragmentAttribute value) { set(STUNDontFragmentAttribute.class, value); }
    public STUNErrorCodeAttribute getErrorCode() { return get(STUNErrorCodeAttribute.class); }
    public void setErrorCode(STUNErrorCodeAttribute value) { set(STUNErrorCodeAttribute.class, value); }
    public STUNEvenPortAttribute getEvenPort() { return get(STUNEvenPortAttribute.class); }
    public void setEvenPort(STUNEvenPortAttribute value) { set(STUNEvenPortAttribute.class, value); }
    public STUNFingerprintAttribute getFingerprint() { return get(STUNFingerprintAttribute.class); }
    public void setFingerprint(STUNFingerprintAttribute value) { set(STUNFingerprintAttribute.class, value); }
    public STUNIceControlledAttribute getIceControlled() { return get(STUNIceControlledAttribute.class); }
    public void setIceControlled(STUNIceControlledAttribute value) { set(STUNIceControlledAttribute.class, value); }
    public STUNIceControllingAttribute getIceControlling() { return get(STUNIceControllingAttribute.class); }
    public void setIceControlling(STUNIceControllingAttribute value) { set(STUNIceControllingAttribute.class, value); }
    public STUNLifetimeAttribute getLifetime() { return get(STUNLifetimeAttribute.class); }
    public void setLifetime(STUNLifetimeAttribute value) { set(STUNLifetimeAttribute.class, value); }
    public STUNMappedAddressAttribute getMappedAddress() { return get(STUNMappedAddressAttribute.class); }
    public void setMappedAddress(STUNMappedAddressAttribute value) { set(STUNMappedAddressAttribute.class, value); }
    public STUNMessageIntegrityAttribute getMessageIntegrity() { return get(STUNMessageIntegrityAttribute.class); }
    public void setMessageIntegrity(STUNMessageIntegrityAttribute value) { set(STUNMessageIntegrityAttribute.class, value); }
    public STUNNonceAttribute getNonce() { return get(STUNNonceAttribute.class); }
    public void setNonce(STUNNonceAttribute value) { set(STUNNonceAttribute.class, value); }
    public STUNPriorityAttribute getPriority() { return get(STUNPriorityAttribute.class); }
    public void setPriority(STUNPriorityAttribute value) { set(STUNPriorityAttribute.class, value); }
    public STUNRealmAttribute getRealm() { return get(STUNRealmAttribute.class); }
    public void setRealm(STUNRealmAttribute value) { set(STUNRealmAttribute.class, value); }
    public STUNRequestedAddressFamilyAttribute getRequestedAddressFamily() { return get(STUNRequestedAddressFamilyAttribute.class); }
    public void setRequestedAddressFamily(STUNRequestedAddressFamilyAttribute value) { set(STUNRequestedAddressFamilyAttribute.class, value); }
    public STUNRequestedTransportAttribute getRequestedTransport() { return get(STUNRequestedTransportAttribute.class); }
    public void setRequestedTransport(STUNRequestedTransportAttribute value) { set(STUNRequestedTransportAttribute.class, value); }
    public STUNReservationTokenAttribute getReservationToken() { return get(STUNReservationTokenAttribute.class); }
    public void setReservationToken(STUNReservationTokenAttribute value) { set(STUNReservationTokenAttribute.class, value); }
    public STUNUnknownAttributesAttribute getUnknownAttributes() { return get(STUNUnknownAttributesAttribute.class); }
    public void setUnknownAttributes(STUNUnknownAttributesAttribute value) { set(STUNUnknownAttributesAttribute.class, value); }
    public STUNUseCandidateAttribute getUseCandidate() { return get(STUNUseCandidateAttribute.class); }
    public void setUseCandidate(STUNUseCandidateAttribute value) { set(STUNUseCandidateAttribute.class, value); }
    public STUNUsernameAttribute getUsername() { return get(STUNUsernameAttribute.class); }
    public void setUsername(STUNUsernameAttribute value) { set(STUNUsernameAttribute.class, value); }
    public STUNXorMappedAddressAttribute getXorMappedAddress() { return get(STUNXorMappedAddressAttribute.class); }
    public void setXorMappedAddress(STUNXorMappedAddressAttribute value) { set(STUNXorMappedAddressAttribute.class, value); }
    public STUNXorPeerAddressAttribute getXorPeerAddress() { return get(STUNXorPeerAddressAttribute.class); }
    public void setXorPeerAddress(STUNXorPeerAddressAttribute value) { set(STUNXorPeerAddressAttribute.class, value); }
    public STUNXorRelayedAddressAttribute getXorRelayedAddress() { return get(STUNXorRelayedAddressAttribute.class); }
    public void setXorRelayedAddress(STUNXorRelayedAddressAttribute value) { set(STUNXorRelayedAddressAttribute.class, value); }

    // encoding

    private int getTypeField()
    {
        int m = getMethod(), c = _messageType.getClassBits();
        return (m & 0x000F) | ((c & 1) << 4) | ((m & 0x0070) << 1) | ((c & 2) << 7) | ((m & 0x0F80) << 2);
    }

    private static void writeAttribute(java.io.ByteArrayOutputStream out, int type, byte[] value)
    {
        if (value == null) value = new byte[0];
        out.write(type >>> 8); out.write(type);
        out.write(value.length >>> 8); out.write(value.length);
        out.write(value, 0, value.length);
        for (int i = value.length; i % 4 != 0; i++) out.write(0);
    }

    private byte[] header(int length)
    {
        byte[] h = new byte[20];
        int t = getTypeField();
        h[0] = (byte)(t >>> 8); h[1] = (byte)t;
        h[2] = (byte)(length >>> 8); h[3] = (byte)length;
        h[4] = 0x21; h[5] = 0x12; h[6] = (byte)0xA4; h[7] = 0x42;
        System.arraycopy(_transactionId, 0, h, 8, 12);
        return h;
    }

    public byte[] getBytes()
    {
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        for (STUNAttribute a : _attributes.values())
        {
            if (a instanceof STUNMessageIntegrityAttribute || a instanceof STUNFingerprintAttribute) continue;
            writeAttribute(body, a.getTypeValue(), a.getValueBytes());
        }
        STUNMessageIntegrityAttribute integrity = getMessageIntegrity();
        if (integrity != null)
        {
            byte[] signed = concat(header(body.size() + 24), body.toByteArray());
            writeAttribute(body, 0x0008, integrity.sign(signed));
        }
        if (getFingerprint() != null)
        {
            byte[] signed = concat(header(body.size() + 8), body.toByteArray());
            writeAttribute(body, 0x8028, STUNFingerprintAttribute.compute(signed));
        }
        return concat(header(body.size()), body.toByteArray());
    }

    private static byte[] concat(byte[] a, byte[] b)
    {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static long crc32(byte[] data)
    {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    // decoding

    /** True when the bytes begin like a STUN message (top bits zero, magic cookie). */
    public static boolean isSTUN(byte[] buffer)
    {
        return buffer != null && buffer.length >= 20 && (buffer[0] & 0xC0) == 0
            && buffer[4] == 0x21 && buffer[5] == 0x12 && buffer[6] == (byte)0xA4 && buffer[7] == 0x42;
    }

    public static STUNMessage parseBytes(byte[] buffer) throws Exception
    {
        return parseBytes(buffer, new IntegerHolder(0));
    }

    /**
     * Decodes the message at the start of buffer and reports its size; null when the buffer does
     * not hold a whole STUN message.
     */
    public static STUNMessage parseBytes(byte[] buffer, IntegerHolder totalSize) throws Exception
    {
        totalSize.setValue(0);
        if (!isSTUN(buffer)) return null;
        int length = BitAssistant.toIntegerFromShortNetwork(buffer, 2);
        if (length % 4 != 0 || buffer.length < 20 + length) return null;
        int t = BitAssistant.toIntegerFromShortNetwork(buffer, 0);
        int method = (t & 0x000F) | ((t >>> 1) & 0x0070) | ((t >>> 2) & 0x0F80);
        int c = ((t >>> 4) & 1) | ((t >>> 7) & 2);
        byte[] transactionId = BitAssistant.subArray(buffer, 8, 12);
        STUNMessage message = create(method, STUNMessageType.fromClassBits(c), transactionId);
        int pos = 20;
        while (pos + 4 <= 20 + length)
        {
            int type = BitAssistant.toIntegerFromShortNetwork(buffer, pos);
            int size = BitAssistant.toIntegerFromShortNetwork(buffer, pos + 2);
            if (pos + 4 + size > 20 + length) return null;
            byte[] value = BitAssistant.subArray(buffer, pos + 4, size);
            STUNAttribute attribute = STUNAttribute.parse(type, value, transactionId);
            if (attribute instanceof STUNMessageIntegrityAttribute)
            {
                byte[] signed = Arrays.copyOf(buffer, pos);
                signed[2] = (byte)((pos + 24 - 20) >>> 8); signed[3] = (byte)(pos + 24 - 20);
                ((STUNMessageIntegrityAttribute)attribute).setSignedBytes(signed);
            }
            if (attribute != null && message.get(attribute.getClass()) == null) message.set(attribute.getClass(), attribute);
            pos += 4 + ((size + 3) / 4) * 4;
        }
        totalSize.setValue(20 + length);
        return message;
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + " " + _messageType + " " + getAttributes();
    }
}
