// Stand-in for fm.icelink.RTCPRpsiPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** Reference picture selection indication (RFC 4585, section 6.3.3). */
public class RTCPRpsiPacket extends RTCPPsPacket
{
    private RTCPReferencePictureSelectionIndication _referencePictureSelectionIndication;

    public RTCPRpsiPacket() { super(getFeedbackMessageTypeByte()); }

    public static byte getFeedbackMessageTypeByte() { return 3; }

    public RTCPReferencePictureSelectionIndication getReferencePictureSelectionIndication() { return _referencePictureSelectionIndication; }
    public void setReferencePictureSelectionIndication(RTCPReferencePictureSelectionIndication value) { _referencePictureSelectionIndication = value; }

    @Override
    protected void serializeFCI() { setFCIPayload(_referencePictureSelectionIndication == null ? new byte[0] : _referencePictureSelectionIndication.getBytes()); }

    @Override
    protected void deserializeFCI() { _referencePictureSelectionIndication = RTCPReferencePictureSelectionIndication.parseBytes(getFCIPayload()); }
}
