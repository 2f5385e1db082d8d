/*
 * Serialization helpers for reference picture selection indication data; the instance getBytes
 * delegates to the static form.
 */
package fm.icelink;

import fm.ByteCollection;

public class RTCPReferencePictureSelectionIndication {
	public static byte[] getBytes(RTCPReferencePictureSelectionIndication self) {
		// A null argument yields an empty array rather than an exception, so callers can append
		// the result without a null check.
		if (self == null) { return new byte[0]; }
		
		ByteCollection referencePictureSelectionIndicationBytes = new ByteCollection();
		
		return referencePictureSelectionIndicationBytes.toArray();
	}
	
	public static RTCPReferencePictureSelectionIndication parseBytes(byte[] referencePictureSelectionIndicationBytes) {
		RTCPReferencePictureSelectionIndication referencePictureSelectionIndication = null;
		
		return referencePictureSelectionIndication;
	}
	
	public byte[] getBytes() {
		return RTCPReferencePictureSelectionIndication.getBytes(this);
	}
}
