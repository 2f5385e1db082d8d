/*
 * A payload-specific feedback packet identified by feedback message type byte 1, whose FCI
 * serialization sets an empty payload.
 */
package fm.icelink;

public class RTCPPliPacket extends RTCPPsPacket {
	public RTCPPliPacket() {
		super(RTCPPliPacket.getFeedbackMessageTypeByte());
	}
	
	/**
	 * Compared against by RTCPPsPacket.createPacket to select this class.
	 */
	public static byte getFeedbackMessageTypeByte() {
		return 1;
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
