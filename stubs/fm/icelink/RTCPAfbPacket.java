// Stand-in for fm.icelink.RTCPAfbPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** Application layer feedback (RFC 4585, section 6.4): the FCI is the application's. */
public class RTCPAfbPacket extends RTCPPsPacket
{
    private byte[] _data = new byte[0];

    public RTCPAfbPacket() { super(getFeedbackMessageTypeByte()); }

    public static byte getFeedbackMessageTypeByte() { return 15; }

    public byte[] getData() { return _data; }
    public void setData(byte[] value) { _data = value == null ? new byte[0] : value; }

    @Override
    protected void serializeFCI() { setFCIPayload(_data); }

    @Override
    protected void deserializeFCI() { _data = getFCIPayload(); }
}
