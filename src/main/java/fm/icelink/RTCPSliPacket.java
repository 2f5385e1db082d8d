/*
 * Payload-specific feedback packet with message type byte 2 that holds an array of
 * RTCPSliceLossIndication values; its FCI serialization sets an empty payload.
 */
package fm.icelink;

public class RTCPSliPacket extends RTCPPsPacket {
	public RTCPSliPacket() {
		super(RTCPSliPacket.getFeedbackMessageTypeByte());
	}
	
	private RTCPSliceLossIndication[] _sliceLossIndications;
	public RTCPSliceLossIndication[] getSliceLossIndications() {
		return _sliceLossIndications;
	}
	public void setSliceLossIndications(RTCPSliceLossIndication[] value) {
		_sliceLossIndications = value;
	}
	
	/**
	 * Compared against by RTCPPsPacket.createPacket to select this class.
	 */
	public static byte getFeedbackMessageTypeByte() {
		return 2;
	}
	
	@Override
	protected void deserializeFCI() {
	}
	
	@Override
	protected void serializeFCI() {
		byte[] fciPayload = new byte[0];
		super.setFCIPayload(fciPayload);
	}
}
