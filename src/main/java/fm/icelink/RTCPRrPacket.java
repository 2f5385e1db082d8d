/*
 * Receiver report packet that converts between its fields and payload bytes: a 4-byte
 * network-order synchronization source followed by 24-byte report blocks, with the block count
 * carried in the header's first byte.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.ByteCollection;

import java.util.ArrayList;

public class RTCPRrPacket extends RTCPReportPacket {
	public RTCPRrPacket() {
	}
	
	public RTCPRrPacket(long synchronizationSource) {
		super.setSynchronizationSource(synchronizationSource);
	}
	
	@Override
	protected void deserialize() {
		super.setSynchronizationSource(BitAssistant.toLongFromIntegerNetwork(super.getPayload(), 0));
		// The first header byte is read as the reception report count and caps how many blocks are
		// parsed.
		byte receptionReportCount = super.getFirstByte();
		
		if (4 < ArrayExtensions.getLength(super.getPayload())) {
			ArrayList<RTCPReportBlock> reportBlocks = new ArrayList<RTCPReportBlock>();
			int index = 4;
			int payloadLength = ArrayExtensions.getLength(super.getPayload());
			// Stops at the count or when fewer than 24 bytes remain; e.g. count 3 with a 52-byte
			// payload parses blocks at offsets 4 and 28 only.
			for (int i = 0; i < receptionReportCount && index + 24 <= payloadLength; i++) {
				RTCPReportBlock reportBlock = RTCPReportBlock.parseBytes(BitAssistant.subArray(super.getPayload(), index, 24));
				// A block that fails to parse is dropped but still consumes its 24 bytes.
				if (reportBlock != null) {
					reportBlocks.add(reportBlock);
				}
				index += 24;
			}
			
			super.setReportBlocks(reportBlocks.toArray(new RTCPReportBlock[0]));
		}
		else {
			super.setReportBlocks(new RTCPReportBlock[0]);
		}
	}
	
	@Override
	protected void serialize() {
		if (super.getReportBlocks() != null) {
			// The count comes from the array length, narrowed to a byte.
			super.setFirstByte((byte)ArrayExtensions.getLength(super.getReportBlocks()));
		}
		
		ByteCollection payloadBytes = new ByteCollection();
		payloadBytes.addRange(BitAssistant.getIntegerBytesFromLongNetwork(super.getSynchronizationSource()));
		
		if (super.getReportBlocks() != null) {
			RTCPReportBlock[] reportBlocks = super.getReportBlocks();
			for (RTCPReportBlock reportBlock : reportBlocks) {
				payloadBytes.addRange(reportBlock.getBytes());
			}
		}
		
		super.setPayload(payloadBytes.toArray());
	}
}
