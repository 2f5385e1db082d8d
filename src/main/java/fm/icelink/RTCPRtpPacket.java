/*
 * Base for transport-layer feedback packets; createPacket returns an RTCPGenericNackPacket for
 * type byte 1 and null otherwise.
 */
package fm.icelink;

public abstract class RTCPRtpPacket extends RTCPFeedbackPacket {
	public RTCPRtpPacket(byte feedbackMessageTypeBytes) {
		super(feedbackMessageTypeBytes);
	}
	
	public static RTCPRtpPacket createPacket(byte feedbackMessageType) {
		RTCPRtpPacket packet = null;
		
		if (feedbackMessageType == 1) {
			packet = new RTCPGenericNackPacket();
		}
		
		return packet;
	}
}
