// Stand-in for fm.icelink.SCTPMessage of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** A data-channel message: its payload bytes. */
public class SCTPMessage
{
    private byte[] _payload;

    public SCTPMessage(byte[] payload) { _payload = payload; }

    public byte[] getPayload() { return _payload; }
    public void setPayload(byte[] value) { _payload = value; }
}
