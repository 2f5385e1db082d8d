/*
 * Base for payload-specific feedback packets, with a factory that maps a feedback message type
 * byte to a concrete subclass by comparing it against each subclass's static type byte.
 */
package fm.icelink;

public abstract class RTCPPsPacket extends RTCPFeedbackPacket {
	public RTCPPsPacket(byte feedbackMessageTypeBytes) {
		super(feedbackMessageTypeBytes);
	}
	
	public static RTCPPsPacket createPacket(byte feedbackMessageType) {
		RTCPPsPacket packet = null;
		
		if (feedbackMessageType == RTCPPliPacket.getFeedbackMessageTypeByte()) {
			packet = new RTCPPliPacket();
		}
		else if (feedbackMessageType == RTCPSliPacket.getFeedbackMessageTypeByte()) {
			packet = new RTCPSliPacket();
		}
		else if (feedbackMessageType == RTCPRpsiPacket.getFeedbackMessageTypeByte()) {
			packet = new RTCPRpsiPacket();
		}
		else if (feedbackMessageType == RTCPAfbPacket.getFeedbackMessageTypeByte()) {
			packet = new RTCPAfbPacket();
		}
		
		// Null when the byte matches none of the four checked types, so callers must check before
		// use.
		return packet;
	}
}
