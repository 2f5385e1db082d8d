/*
 * A queued outgoing message, its payload identifier and bytes, held in a channel's buffer until a
 * peer's open request is answered.
 */
package fm.icelink.webrtc;

class ReliableMessage {
    private long _ppi;
    public long getPPI() {
        return _ppi;
    }
    public void setPPI(long ppi) {
        _ppi = ppi;
    }

    private byte[] _payload;
    public byte[] getPayload() {
        return _payload;
    }
    public void setPayload(byte[] payload) {
        _payload = payload;
    }

    public ReliableMessage(long ppi, byte[] payload) {
        this.setPPI(ppi);
        this.setPayload(payload);
    }
}
