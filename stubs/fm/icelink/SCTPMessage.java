// Stand-in for fm.icelink.SCTPMessage of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** A data-channel message: its payload bytes. */
public class SCTPMessage
{
    private byte[] _payload;
    private long _payloadType = 51;
    private boolean _unordered;

    public SCTPMessage(byte[] payload) { _payload = payload; }

    /** The payload protocol identifier; 51 is WebRTC string (RFC 8831). */
    public long getPayloadType() { return _payloadType; }
    public void setPayloadType(long value) { _payloadType = value; }

    public boolean getUnordered() { return _unordered; }
    public void setUnordered(boolean value) { _unordered = value; }

    public byte[] getPayload() { return _payload; }
    public void setPayload(byte[] value) { _payload = value; }
}
