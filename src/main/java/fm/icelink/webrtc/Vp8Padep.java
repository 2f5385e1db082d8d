/*
 * Splits encoded VP8 frames into RTP packets that share one timestamp, with the marker set on the
 * last one, and turns received packets back into frames through a Vp8Accumulator. Static helpers
 * read the frame size from a key frame header.
 */
package fm.icelink.webrtc;

import fm.icelink.RTPPacket;

import app.strings.NativeBridge;

/**
	
    VP8 packetizer and depacketizer.

*/
public class Vp8Padep extends VideoPadep {
	
	public static int getHeight(byte[] payload) {
		return getDimension(payload, false);
	}
	
	public static int getWidth(byte[] payload) {
		return getDimension(payload, true);
	}
	
	/**
	 * Key frame when there are at least 10 bytes, the low bit of byte 0 is clear and bytes 3 to 5
	 * hold the VP8 start code 9d 01 2a.
	 */
	public static boolean isKeyFrame(byte[] payload) {
		return
			payload != null
			&& fm.ArrayExtensions.getLength(payload) >= 10
			&& (payload[0] & 1) == 0
			&& payload[3] == fm.BitAssistant.castByte(0x9d)
			&& payload[4] == fm.BitAssistant.castByte(0x01)
			&& payload[5] == fm.BitAssistant.castByte(0x2a);
	}
	
	private static int getDimension(byte[] payload, boolean width) {
		int out = 0;
		boolean keyFrame = isKeyFrame(payload);
		
		// Non-key frames and short payloads leave the result at 0.
		if (keyFrame && (fm.ArrayExtensions.getLength(payload) >= 10)) {
			// In a key frame the width is read from byte 6 and the height from byte 8;
			// the top two bits of the following byte hold the scale.
			int byteIndex = 0;
			if (width) {
				byteIndex = 6;
			}
			else {
				byteIndex = 8;
			}
			
			// Example: bytes 0x80 then 0x02 give dimension 128 + 2*256 = 640 with scale 0, so 640;
			// scale 1 gives 1280, scale 2 gives 800, and scale 3 gives 1066 after integer
			// division.
			int scale = (payload[byteIndex+1] >> 6 & 0x03);
			// The first byte plus the low six bits of the next byte times 256.
			int dimension = ((int)payload[byteIndex] & 0xff) + ((payload[byteIndex+1] & 0x3f) * 256);
			
			if (scale == 0) {
				out = dimension * 1 / 1;
			}
			else if (scale == 1) {
				out = dimension * 2 / 1;
			}
			else if (scale == 2) {
				out = dimension * 5 / 4;
			}
			else if (scale == 3) {
				out = dimension * 5 / 3;
			}
		}
		
		return out;
	}
	
	private Vp8Accumulator _accumulator = new Vp8Accumulator();
	
	private boolean _sequenceNumberingViolated;
	public boolean getSequenceNumberingViolated() {
		return _sequenceNumberingViolated;
	}
	private void setSequenceNumberingViolated(boolean value) {
		_sequenceNumberingViolated = value;
	}
	
	public Vp8Padep() {
		
	}

	@Override
	public RTPPacket[] packetize(byte[] payload, int clockRate) {
		RTPPacket[] rtpPackets;
		try {
			Vp8Packet[] packets = Vp8Packet.packetize(payload);
			rtpPackets = new RTPPacket[fm.ArrayExtensions.getLength(packets)];
			
			// One timestamp per frame, shared by all its packets, which is what the receiver's
			// accumulator groups on.
			long timestamp = super.getNextTimestamp(clockRate);
			for (int i=0; i<fm.ArrayExtensions.getLength(packets); i++) {
				Vp8Packet packet = packets[i];
				RTPPacket rtpPacket = new RTPPacket(packet.getBytes());
				// Only the final packet gets the marker; the accumulator reads that bit as the end
				// of the frame.
				rtpPacket.setMarker(i == (fm.ArrayExtensions.getLength(packets) - 1));
				rtpPacket.setTimestamp(timestamp);
				rtpPackets[i] = rtpPacket;
			}
		}
		catch (Exception ex) {
            fm.Log.error(NativeBridge.lookupString(17121), ex);
            rtpPackets = null;
		}
		return rtpPackets;
	}
	
	@Override
	public byte[] depacketize(RTPPacket packet) {
		// Null until a whole frame has been gathered.
		byte[] data = _accumulator.add(packet);
		if (data != null) {
			if (isKeyFrame(data)) {
				setSequenceNumberingViolated(false);
			}
			// Aging runs only when a frame completes, so pending groups age once per finished
			// frame rather than once per packet.
			int cleared = _accumulator.clearAged();
			if (cleared > 0) {
				fm.Log.debugFormat(NativeBridge.lookupString(17120), new String[] { fm.IntegerExtensions.toString(cleared) });
			}
		}
		return data;
	}
	
}
