/*
 * Serialization helpers for slice loss indication data; the instance getBytes delegates to the
 * static form.
 */
package fm.icelink;

import fm.ByteCollection;

public class RTCPSliceLossIndication {
	public static byte[] getBytes(RTCPSliceLossIndication self) {
		// A null argument yields an empty array instead of throwing.
		if (self == null) { return new byte[0]; }
		
		ByteCollection sliceLossIndicationBytes = new ByteCollection();
		
		return sliceLossIndicationBytes.toArray();
	}
	
	public static RTCPSliceLossIndication parseBytes(byte[] sliceLossIndicationBytes) {
		RTCPSliceLossIndication sliceLossIndication = null;
		
		return sliceLossIndication;
	}
	
	public byte[] getBytes() {
		return RTCPSliceLossIndication.getBytes(this);
	}
}
