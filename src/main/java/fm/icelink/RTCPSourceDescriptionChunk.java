package fm.icelink;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;

import java.util.ArrayList;

public class RTCPSourceDescriptionChunk {
	private RTCPSourceDescriptionItem[] _sourceDescriptionItems;
	public RTCPSourceDescriptionItem[] getSourceDescriptionItems() {
		return _sourceDescriptionItems;
	}
	public void setSourceDescriptionItems(RTCPSourceDescriptionItem[] value) {
		_sourceDescriptionItems = value;
	}
	private long _synchronizationSource;
	public long getSynchronizationSource() {
		return _synchronizationSource;
	}
	public void setSynchronizationSource(long value) {
		_synchronizationSource = value;
	}
	
	/** 
	 * Gets the byte representation of an rtcp source description chunk.
	 * @return The byte representation of the rtcp source description chunk.
	 */
	
	public static byte[] getBytes(RTCPSourceDescriptionChunk self) throws Exception {
		if (self == null) {
			return new byte[0];
		}
		else {
			ByteCollection sourceDescriptionChunkBytes = new ByteCollection();
			
			sourceDescriptionChunkBytes.addRange(BitAssistant.getIntegerBytesFromLongNetwork(self.getSynchronizationSource()));
			
			if (self.getSourceDescriptionItems() != null) {
				for (RTCPSourceDescriptionItem sourceDescriptionItem : self.getSourceDescriptionItems()) {
					sourceDescriptionChunkBytes.addRange(sourceDescriptionItem.getBytes());
				}
			}
			
			// The terminator is always written, even with no items, so a chunk is at least 8
			// bytes: 4 SSRC, 1 terminator, 3 padding.
			sourceDescriptionChunkBytes.add((byte)0x00);
			
			// Example: 4 SSRC bytes plus 6 item bytes plus the terminator is 11, so one pad byte
			// brings it to 12.
			while ((sourceDescriptionChunkBytes.getCount() % 4) != 0) {
				sourceDescriptionChunkBytes.add((byte)0x00);
			}
			
			return sourceDescriptionChunkBytes.toArray();
		}
	}
	/** 
	 * Gets the byte representation of this rtcp source description chunk.
	 * @return The byte representation of this rtcp source description chunk.
	 */
	
	public byte[] getBytes() throws Exception {
		return RTCPSourceDescriptionChunk.getBytes(this);
	}
	
	/** 
	 * Parses bytes into a rtcp source description chunk.
	 * @param sourceDescriptionChunkBytes The bytes containing the rtcp source description chunk data.
	 * @return The rtcp source description chunk.
	 */
	
	public static RTCPSourceDescriptionChunk parseBytes(byte[] sourceDescriptionChunkBytes, int startIndex, IntegerHolder positionHolder/*out*/) {
		RTCPSourceDescriptionChunk sourceDescriptionChunk = null;
		
		// Null or fewer than 4 bytes from startIndex returns null and reports startIndex unchanged
		// as the position.
		if (sourceDescriptionChunkBytes == null || ArrayExtensions.getLength(sourceDescriptionChunkBytes) - startIndex < 4) {
			positionHolder.setValue(startIndex);
		}
		else {
			sourceDescriptionChunk = new RTCPSourceDescriptionChunk();
			sourceDescriptionChunk.setSynchronizationSource(BitAssistant.toLongFromIntegerNetwork(sourceDescriptionChunkBytes, startIndex));
			
			int index = startIndex + 4;
			ArrayList<RTCPSourceDescriptionItem> sourceDescriptionItems = new ArrayList<RTCPSourceDescriptionItem>();
			while (index < ArrayExtensions.getLength(sourceDescriptionChunkBytes)) {
				if (sourceDescriptionChunkBytes[index] == 0x00) {
					index++;
					// A zero byte is skipped together with the padding after it, up to the next
					// multiple of 4. Alignment uses the absolute index, so it lines up with the
					// chunk only when startIndex is a multiple of 4.
					while ((index % 4) != 0) {
						index++;
					}
					break;
				}
				else {
					IntegerHolder reportItemPositionHolder = new IntegerHolder(index);
					RTCPSourceDescriptionItem sourceDescriptionItem = RTCPSourceDescriptionItem.parseBytes(sourceDescriptionChunkBytes, index, reportItemPositionHolder);
					index = reportItemPositionHolder.getValue();
					
					// When an item fails to parse, the loop stops. Items read so far are kept, and
					// index is the position the item parser reported.
					if (sourceDescriptionItem == null) {
						break;
					}
					else {
						sourceDescriptionItems.add(sourceDescriptionItem);
					}
				}
			}
			
			sourceDescriptionChunk.setSourceDescriptionItems(sourceDescriptionItems.toArray(new RTCPSourceDescriptionItem[0]));
			// Reports where parsing stopped so the caller can continue from there.
			positionHolder.setValue(index);
		}
		
		return sourceDescriptionChunk;
	}
}
